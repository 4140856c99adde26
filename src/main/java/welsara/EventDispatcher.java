package welsara;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import com.google.gson.Gson;

import welsara.api.Events;

/**
 * Posts a new entry to the listeners of the API, on the host's executor.
 */
final class EventDispatcher {
    static final EventDispatcher INSTANCE = new EventDispatcher();

    private EventDispatcher() {
    }

    public final void post(PluginHost host, PunishmentEntry entry) {
        if (Events.getListeners().isEmpty()) {
            return;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", entry.id);
        data.put("uuid", entry.uuid);
        data.put("ip", entry.ip);
        data.put("reason", entry.reason);
        data.put("server", entry.server);
        data.put("executor", entry.executorName);
        data.put("time", entry.time);
        data.put("until", entry.until);
        data.put("silent", entry.silent);
        host.runAsync(new ListenerNotifier(Events.getListeners(), host, entry.type.name().toLowerCase(Locale.ROOT), new Gson().toJson(data)));
    }
}
