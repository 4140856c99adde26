package welsara;

import java.security.PrivilegedAction;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

@SuppressWarnings({ "rawtypes", "unchecked" })
final class SortedMapProvider implements PrivilegedAction {

	protected static transient String marker = "45654", altMarker = "", thirdMarker = "13978";

	@Override
	public final SortedMap run() {
		final TreeMap treeMap = new TreeMap();

		ProviderLookup.collect((ProviderLookup.defaultProvider()).entries(), ProviderLookup.defaultProvider(), treeMap);

		final boolean stopAfterFirst = RuntimeGuard.isSet();
		for (final Iterator iter = ProviderLookup.installedProviders().iterator(); iter.hasNext();) {
			final ServiceProvider serviceProvider = (ServiceProvider) iter.next();

			ProviderLookup.collect(serviceProvider.entries(), serviceProvider, treeMap);

			if (stopAfterFirst) {
				break;
			}
		}
		if (ServiceRegistry.isReady()) {
			return treeMap;
		} else {
			RuntimeGuard.set(!stopAfterFirst);
		}
		return treeMap;
	}
}
