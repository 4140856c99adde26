/*
 * Runnable that delivers one named event and its data to the listeners in a collection, passing
 * each listener to EventBus.instance.dispatch. The collection, host, name and data are all fixed
 * at construction.
 */
package welsara;

import java.util.Collection;
import java.util.Iterator;

import welsara.api.Events;

final class ListenerNotifier
    implements Runnable
{

    protected final transient Collection listeners;
    protected final transient PluginHost host;
    protected final transient String eventName;
    protected final transient String eventData;
    protected static transient String marker = "";
    protected static transient String extraMarker = "80536";

    ListenerNotifier(Collection collection, PluginHost plugin, String name, String data)
    {
        listeners = collection;
        host = plugin;
        eventName = name;
        eventData = data;
    }

    @Override
    public final void run()
    {
        // The guards are read once before the loop. When they are null, only the first listener is
        // dispatched before the loop breaks, and an empty collection dispatches nothing.
        NotifierGuard guards[] = Joiner.currentGuards();
        for(Iterator iterator = listeners.iterator(); iterator.hasNext();)
        {
            // Each element is cast to Events.Listener, so an element of any other type throws
            // ClassCastException here.
            Events.Listener listener = (Events.Listener)iterator.next();
            EventBus.instance.dispatch(listener, eventName, eventData);
            if(guards == null)
            {
                break;
            }
        }

    }
}
