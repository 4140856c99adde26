package welsara;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The settings file on a Bukkit server, read and written through the Bukkit YAML configuration (the twin of
 * the proxy's ConfigLoader); its sections are ConfigSections. A file that is absent, or a path that is no
 * file, gives an empty configuration: every value takes its default.
 */
final class ParentConfig extends ResourceHandler {
    private YamlConfiguration config = new YamlConfiguration();

    ParentConfig(PluginHost host) {
        super(host);
    }

    public final ResourceHandler load(File file) {
        setFile(file);
        return reload();
    }

    @Override
    public final ResourceHandler loadFrom(File file) {
        YamlConfiguration loaded = new YamlConfiguration();
        try {
            loaded.load(file);
            this.config = loaded;
            setError(null);
        } catch (IOException | InvalidConfigurationException e) {
            setError(e);
        }
        return this;
    }

    @Override
    public final ResourceHandler loadFrom(InputStream is) {
        YamlConfiguration loaded = new YamlConfiguration();
        try {
            loaded.load(new InputStreamReader(is, StandardCharsets.UTF_8));
            this.config = loaded;
            setError(null);
        } catch (IOException | InvalidConfigurationException e) {
            setError(e);
        }
        return this;
    }

    @Override
    public final ResourceHandler clear() {
        this.config = new YamlConfiguration();
        return this;
    }

    @Override
    public final ResourceHandler reload() {
        File file = getFile();
        return file != null && file.isFile() ? loadFrom(file) : clear();
    }

    @Override
    public final ResourceHandler save() {
        return saveTo(getFile());
    }

    @Override
    public final ResourceHandler saveTo(File target) {
        try {
            this.config.save(target);
        } catch (IOException e) {
            setError(e);
        }
        return this;
    }

    @Override
    public final SettingsSection named(String name) {
        return new ConfigSection(this, this.config.getConfigurationSection(name));
    }

    @Override
    public final ResourceHandler set(String key, Object value) {
        this.config.set(key, value);
        return this;
    }

    @Override
    public final Object get(String key) {
        return this.config.get(key);
    }

    @Override
    public final boolean getBoolean(String key) {
        return this.config.getBoolean(key);
    }

    @Override
    public final boolean getBoolean(String key, boolean defaultValue) {
        return this.config.getBoolean(key, defaultValue);
    }

    @Override
    public final int getInt(String key, int defaultValue) {
        return this.config.getInt(key, defaultValue);
    }

    @Override
    public final long getLong(String key, long defaultValue) {
        return this.config.getLong(key, defaultValue);
    }

    /**
     * The text under the key, or the default when the value there is no text (as the proxy's ConfigLoader
     * reads it).
     */
    @Override
    public final String getString(String key, String defaultValue) {
        Object value = this.config.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Override
    public final List getList(String key) {
        return this.config.getStringList(key);
    }

    @Override
    public final Collection getKeys(boolean deep) {
        return this.config.getKeys(deep);
    }
}
