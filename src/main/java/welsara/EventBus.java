package welsara;

import java.util.logging.Level;
import java.util.logging.Logger;

import welsara.api.Events;

/**
 * Hands an event to a listener of the API; what the listener throws is logged, not passed on.
 */
final class EventBus {
    static final EventBus instance = new EventBus();

    private EventBus() {
    }

    public final void dispatch(Events.Listener listener, String name, String data) {
        try {
            listener.onEvent(name, data);
        } catch (RuntimeException e) {
            Logger.getLogger(EventBus.class.getName()).log(Level.WARNING, "listener " + listener + " failed on " + name, e);
        }
    }
}
