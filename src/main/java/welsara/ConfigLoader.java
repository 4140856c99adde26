package welsara;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

/**
 * The settings file on the proxy, read and written through the proxy's YAML configuration API. A file
 * that is absent, or a path that is no file, gives an empty configuration: every value takes its default.
 */
final class ConfigLoader extends ResourceHandler {
    private static final ConfigurationProvider YAML = ConfigurationProvider.getProvider(YamlConfiguration.class);

    private final ConfigLoader root;
    private Configuration config = new Configuration();

    ConfigLoader(PluginHost host) {
        super(host);
        this.root = this;
    }

    private ConfigLoader(ConfigLoader root, Configuration section) {
        super(root.host);
        this.root = root;
        this.config = section;
    }

    public final ResourceHandler load(File file) {
        setFile(file);
        return reload();
    }

    @Override
    public final ResourceHandler loadFrom(File file) {
        try {
            this.config = YAML.load(file);
            setError(null);
        } catch (IOException e) {
            setError(e);
        }
        return this;
    }

    @Override
    public final ResourceHandler loadFrom(InputStream is) {
        this.config = YAML.load(is);
        setError(null);
        return this;
    }

    @Override
    public final ResourceHandler clear() {
        this.config = new Configuration();
        return this;
    }

    @Override
    public final ResourceHandler reload() {
        File file = this.root.getFile();
        return file != null && file.isFile() ? this.root.loadFrom(file) : this.root.clear();
    }

    @Override
    public final ResourceHandler save() {
        return saveTo(this.root.getFile());
    }

    @Override
    public final ResourceHandler saveTo(File target) {
        try {
            YAML.save(this.root.config, target);
        } catch (IOException e) {
            this.root.setError(e);
        }
        return this.root;
    }

    @Override
    public final SettingsSection named(String name) {
        return new ConfigLoader(this.root, this.config.getSection(name));
    }

    @Override
    public final ResourceHandler set(String key, Object value) {
        this.config.set(key, value);
        return this.root;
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

    @Override
    public final String getString(String key, String defaultValue) {
        return this.config.getString(key, defaultValue);
    }

    @Override
    public final List getList(String key) {
        return this.config.getStringList(key);
    }

    @Override
    public final Collection getKeys(boolean deep) {
        return this.config.getKeys();
    }
}
