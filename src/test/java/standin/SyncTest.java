package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.scheduler.ScheduledTask;

/** The cross-server poll, the API's listeners and the cache tasks, on the plugin's schedule. */
class SyncTest {
    private static final ClassLoader LOADER = PluginRun.plugin.getClass().getClassLoader();

    private static void await(BooleanSupplier condition, String what) throws InterruptedException {
        for (int wait = 0; wait < 100 && !condition.getAsBoolean(); wait++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean(), what);
    }

    /** A database session of another server on the plugin's database; the caller closes it. */
    private static Object otherServer() throws Exception {
        Object pool = PluginRun.call(PluginRun.module("DataSource"), "getPool");
        return PluginRun.create("H2Database", PluginRun.plugin, null, PluginRun.call(pool, "getConnection"), pool, "server-b");
    }

    /** An object of the plugin's interface whose method of that name gives what the answer gives; itself alone is equal to it. */
    private static Object implement(Class<?> type, String name, Function<Object[], Object> answer) {
        return Proxy.newProxyInstance(LOADER, new Class<?>[] {type}, (proxy, method, args) -> switch (method.getName()) {
            case "equals" -> proxy == args[0];
            case "hashCode" -> System.identityHashCode(proxy);
            default -> method.getName().equals(name) ? answer.apply(args) : null;
        });
    }

    /** A subscriber that keeps each message's kind and text. */
    private static Object subscriber(List<String> seen) throws Exception {
        return implement(PluginRun.type("CheckHandler"), "matches", args -> seen.add(args[1] + " " + args[2]) && false);
    }

    private static List<Runnable> scheduled() throws Exception {
        List<Runnable> tasks = new ArrayList<>();
        for (Object task : ((Map<?, ?>) PluginRun.field(PluginRun.proxy.getScheduler(), "tasks")).values()) {
            tasks.add(((ScheduledTask) task).getTask());
        }
        return tasks;
    }

    private static Runnable scheduled(String simpleName) throws Exception {
        return scheduled().stream().filter(task -> task.getClass().getSimpleName().equals(simpleName)).findFirst().orElseThrow();
    }

    @Test
    void aMessageThatAnotherServerWritesIsHandedToTheSubscribersByThePoll() throws Exception {
        PluginRun.proxy.join("Xena", "10.0.5.1");
        List<String> seen = new CopyOnWriteArrayList<>();
        PluginRun.call(PluginRun.module("PeriodicTask"), "addListener", subscriber(seen));
        Object other = otherServer();
        try {
            PluginRun.call(other, "publish", PluginRun.constant("MessageKind", "PLAIN"), "hello from b");
            PluginRun.call(other, "publish", PluginRun.constant("MessageKind", "REQUEST"), "42");
            PluginRun.call(other, "publish", PluginRun.constant("MessageKind", "LOOKUP"), "server-b|Staff|Xena|spam|0|0");
            await(() -> seen.size() == 3, "the poll hands all on: " + seen);
            assertEquals(List.of("PLAIN hello from b", "REQUEST 42", "LOOKUP server-b|Staff|Xena|spam|0|0"), seen);
            assertTrue(PluginRun.proxy.received("Xena").contains("hello from b"), "the text is relayed to the players here");
            Object kind = PluginRun.constant("EntryFilter", "WARNING");
            List<?> warnings = (List<?>) PluginRun.withDatabase(database -> PluginRun.call(database, "findEntries", PluginRun.uuid("Xena").toString(), null, kind, null, false));
            assertEquals(1, warnings.size(), "the player searched for is warned here");
            assertEquals("10.0.5.1", PluginRun.field(warnings.get(0), "ip"), "with the player's address");

            List<String> replies = new ArrayList<>();
            PluginRun.call(other, "processEntries", List.of(subscriber(replies)), 0L);
            assertTrue(replies.contains("NAMED 42"), "the request is answered: " + replies);
        } finally {
            PluginRun.call(other, "close");
        }
    }

    @Test
    void thePollEndsWhenItsModuleUnloads() throws Exception {
        Object sync = PluginRun.create("PeriodicTask", PluginRun.plugin);
        PluginRun.call(sync, "register");
        PluginRun.call(sync, "onUnload");
        Thread.sleep(1500);
        assertEquals(0, PluginRun.call(sync, "getCompleted"), "no poll runs after the unload");
        List<?> modules = List.of((Object[]) PluginRun.call(PluginRun.plugin, "getLoadedPlugins"));
        assertTrue(modules.indexOf(PluginRun.module("PeriodicTask")) < modules.indexOf(PluginRun.module("DataSource")), "which is before the database closes");
    }

    @Test
    void delaysAndPeriodsAreCountedInTicksOfFiftyMilliseconds() throws Exception {
        AtomicInteger later = new AtomicInteger();
        AtomicInteger repeated = new AtomicInteger();
        Runnable tick = repeated::incrementAndGet;
        PluginRun.call(PluginRun.plugin, "runLater", (Runnable) later::incrementAndGet, 10L);
        PluginRun.call(PluginRun.plugin, "runRepeating", tick, 0L, 4L);
        Thread.sleep(300);
        assertEquals(0, later.get(), "ten ticks are half a second");
        Thread.sleep(600);
        assertEquals(1, later.get());
        assertTrue(repeated.get() >= 3, "four ticks repeat five times a second: " + repeated);
        for (Object task : ((Map<?, ?>) PluginRun.field(PluginRun.proxy.getScheduler(), "tasks")).values()) {
            if (((ScheduledTask) task).getTask() == tick) {
                ((ScheduledTask) task).cancel();
            }
        }
    }

    @Test
    void theDatabaseStatusAsksTheOtherServersAndListsThoseThatAnswer() throws Exception {
        Object config = PluginRun.call(PluginRun.module("Settings"), "getConfig");
        Field sync = config.getClass().getDeclaredField("syncEnabled");
        sync.setAccessible(true);
        sync.set(config, true);
        Object other = otherServer();
        try {
            Object console = PluginRun.source(PluginRun.proxy.getConsole());
            ((Runnable) PluginRun.create("DatabaseInfoTask", PluginRun.field(PluginRun.command("WelsaRaCommand"), "command"), PluginRun.module("DataSource"),
                    console, PluginRun.module("Settings"), PluginRun.module("PeriodicTask"), PluginRun.plugin)).run();
            List<String> requests = new ArrayList<>();
            PluginRun.call(other, "processEntries", List.of(subscriber(requests)), 0L);
            requests.removeIf(message -> !message.startsWith("REQUEST "));
            assertEquals(1, requests.size(), "the ping");

            Collection<?> subscribers = (Collection<?>) PluginRun.field(PluginRun.module("PeriodicTask"), "subscribers");
            Object filter = subscribers.stream().filter(each -> each.getClass().getSimpleName().equals("ListenerFilter")).findFirst().orElseThrow();
            PluginRun.call(other, "publish", PluginRun.constant("MessageKind", "NAMED"), requests.get(0).substring("REQUEST ".length()));
            await(() -> ((List<?>) fieldOf(filter, "results")).size() == 2, "the answer of server-b is collected");

            List<String> received = PluginRun.proxy.received("CONSOLE");
            scheduled("DelayedTask").run();
            assertTrue(ChatColor.stripColor(received.get(received.size() - 1)).matches("servers: .+, server-b"), received.toString());
            assertFalse(subscribers.contains(filter), "the listener is removed");
        } finally {
            sync.set(config, false);
            PluginRun.call(other, "close");
        }
    }

    private static Object fieldOf(Object target, String name) {
        try {
            return PluginRun.field(target, name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    void anApiListenerGetsTheEventOfAMuteUntilItIsRemoved() throws Exception {
        PluginRun.known("Yuri", "10.0.5.2");
        List<String> events = new CopyOnWriteArrayList<>();
        Class<?> listenerType = PluginRun.type("api.Events$Listener");
        Object listener = implement(listenerType, "onEvent", args -> events.add(args[0] + " " + args[1]));
        PluginRun.type("api.Events").getMethod("register", listenerType).invoke(null, listener);
        PluginRun.run(PluginRun.command("MuteCommand"), PluginRun.proxy.getConsole(), "Yuri", "1h", "spam");
        await(() -> events.size() == 1, "the mute's event");
        assertTrue(events.get(0).startsWith("mute {") && events.get(0).contains("\"reason\":\"spam\""), events.toString());

        PluginRun.type("api.Events").getMethod("unregister", listenerType).invoke(null, listener);
        PluginRun.run(PluginRun.command("MuteCommand"), PluginRun.proxy.getConsole(), "Yuri", "1h", "again");
        Thread.sleep(300);
        assertEquals(1, events.size());
    }

    @Test
    void theCacheTasksClearTheUnmutedAndDropTheBansNoLongerInForce() throws Exception {
        Object handle = PluginRun.module("PunishmentService");
        PluginRun.proxy.join("Zack", "10.0.5.3");
        PluginRun.proxy.chat("Zack", "hi");
        Set<?> unmuted = (Set<?>) PluginRun.field(handle, "unmuted");
        assertTrue(unmuted.contains(PluginRun.uuid("Zack").toString()));
        scheduled("SetClearTask").run();
        assertTrue(unmuted.isEmpty());

        @SuppressWarnings("unchecked")
        Map<Object, Object> bans = (Map<Object, Object>) PluginRun.field(handle, "bans");
        Object gone = PluginRun.create("PunishmentEntry");
        Field id = PluginRun.type("PunishmentEntry").getDeclaredField("id");
        id.setAccessible(true);
        id.set(gone, 999999L);
        bans.put(UUID.randomUUID(), gone);
        scheduled("ScopedRunnable").run();
        assertFalse(bans.containsValue(gone));
    }
}
