package welsara;

import java.util.Collection;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;

final class ConfigSection implements SettingsSection {
   private final transient ParentConfig parent;
   private final transient ConfigurationSection section;
   protected static transient String filler = "8629";

   @Override
   public final SettingsSection named(String name) {
      return new ConfigSection(this.parent, this.section.getConfigurationSection(name));
   }

   @Override
   public final ResourceHandler set(String key, Object value) {
      this.section.set(key, value);
      return this.parent;
   }

   @Override
   public final Object get(String key) {
      return this.section.get(key);
   }

   @Override
   public final boolean getBoolean(String key) {
      return this.section.getBoolean(key);
   }

   @Override
   public final boolean getBoolean(String key, boolean defaultValue) {
      return this.section.getBoolean(key, defaultValue);
   }

   @Override
   public final int getInt(String key, int defaultValue) {
      return this.section.getInt(key, defaultValue);
   }

   @Override
   public final Collection getKeys(boolean deep) {
      return this.section.getKeys(deep);
   }

   @Override
   public final long getLong(String key, long defaultValue) {
      return this.section.getLong(key, defaultValue);
   }

   @Override
   public final String getString(String key, String defaultValue) {
      return this.section.getString(key, defaultValue);
   }

   @Override
   public final List getList(String key) {
      return this.section.getStringList(key);
   }

   @Override
   public final boolean isSet(String key) {
      return this.section.isSet(key);
   }

   @Override
   public final boolean contains(String key) {
      return this.section.get(key) != null;
   }

   public ConfigSection(ParentConfig parent, ConfigurationSection section) {
      this.parent = parent;
      this.section = section;
   }
}
