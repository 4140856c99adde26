package welsara;

import java.util.Iterator;
import java.util.List;

abstract class ModuleCollector implements PluginHost {
	
    private static transient ModuleBase[] cachedItems;
    protected static transient String tag = "45625";

	static {
		if (getCachedItems() != null) {
			setCachedItems(new ModuleBase[1]);
		}
	}
	
    public static final ModuleBase[] collectModules(final PluginHost pluginHost) {
        final ModuleBase[] cachedItems = getCachedItems();
        final List list = pluginHost.getClassScanner().createInstances(ModuleBase.class, new Class[] { PluginHost.class }, pluginHost);
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final ModuleBase module = (ModuleBase) iterator.next();
            try {
                if (!pluginHost.acceptModule(module)) {
                    iterator.remove();
                }
            } catch (RuntimeException ex) {
                throw unwrap(ex);
            }
            if (cachedItems != null) {
                int counter = ModuleBase.getState();
                counter++;
                ModuleBase.setState(counter);
                break;
            }
        }
        return (ModuleBase[]) list.toArray(new ModuleBase[list.size()]);
    }
    
    public static final void setCachedItems(final ModuleBase... cachedItems) {
        ModuleCollector.cachedItems = cachedItems;
    }
    
    public static final ModuleBase[] getCachedItems() {
        return ModuleCollector.cachedItems;
    }
    
    private static final RuntimeException unwrap(final RuntimeException ex) {
        return ex;
    }
}
