package welsara;

import java.util.Collection;
import java.util.List;

/**
 * The SettingsStore interface represents a storage for key-value config or settings.
 * It defines methods to retrieve and manage settings of several data types.
 */
interface SettingsStore {
    /**
     * Returns a boolean value associated with the given key or the default value if the key
     * is not present.
     *
     * @param key          The key to look up the boolean value.
     * @param defaultValue The default boolean value to return if the key is not found.
     * @return The boolean value associated with the key or the default value.
     */
    boolean getBoolean(String key, boolean defaultValue);

    /**
     * Checks whether the given key is set.
     *
     * @param key The key to check.
     * @return true if the key is set, false otherwise.
     */
    boolean isSet(String key);

    /**
     * Returns a long value associated with the given key or the default value if the key is not present.
     *
     * @param key          The key to look up the long value.
     * @param defaultValue The default long value to return if the key is not found.
     * @return The long value associated with the key or the default value.
     */
    long getLong(String key, long defaultValue);

    /**
     * Returns an integer value associated with the given key or the default value if the key
     * is not present.
     *
     * @param key          The key to look up the integer value.
     * @param defaultValue The default integer value to return if the key is not found.
     * @return The integer value associated with the key or the default value.
     */
    int getInt(String key, int defaultValue);

    /**
     * Returns the keys of the settings.
     *
     * @param deep Whether the keys of nested sections are included too, where the store supports it.
     * @return The keys.
     */
    Collection getKeys(boolean deep);

    /**
     * Stores a key-value pair in the settings store.
     *
     * @param key   The key to set.
     * @param value The value to associate with the key.
     * @return The resulting handler.
     */
    ResourceHandler set(String key, Object value);

    /**
     * Checks if a key exists in the settings store.
     *
     * @param key The key to check.
     * @return true if the key exists, false otherwise.
     */
    boolean contains(String key);

    /**
     * Returns the value associated with the given key.
     *
     * @param key The key to look up.
     * @return The value associated with the key.
     */
    Object get(String key);

    /**
     * Returns a list of objects associated with the given key.
     *
     * @param key The key to look up.
     * @return The list of objects associated with the key.
     */
    List getList(String key);

    /**
     * Returns the string value associated with the given key or the default value if
     * the key is not present.
     *
     * @param key          The key to look up the string value.
     * @param defaultValue The default string value to return if the key is not found.
     * @return The string value associated with the key or the default value.
     */
    String getString(String key, String defaultValue);

    /**
     * Returns the boolean value associated with the given key, or false if the key is not present.
     *
     * @param key The key to look up the boolean value.
     * @return The boolean value associated with the key.
     */
    boolean getBoolean(String key);
}
