package welsara;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;

/**
 * The charset providers: the default one gives every charset that the runtime knows, its installed
 * providers included, so no further provider is listed.
 */
final class ProviderLookup {
    private static final ServiceProvider DEFAULT = () -> Charset.availableCharsets().values().iterator();

    public static final ServiceProvider defaultProvider() {
        return DEFAULT;
    }

    public static final List installedProviders() {
        return Collections.emptyList();
    }

    public static final void collect(Iterator entries, ServiceProvider provider, SortedMap map) {
        while (entries.hasNext()) {
            Charset charset = (Charset) entries.next();
            map.putIfAbsent(charset.name(), charset);
        }
    }
}
