/*
 * The stand-in Bukkit server's scheduler: a main thread ("Server thread") that runs the sync tasks and the
 * sync events, and a small pool of daemon threads for the async tasks. A tick is 50 ms.
 */
package standin.bukkit;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

final class StandInBukkitScheduler implements BukkitScheduler {
    static final long TICK_MILLIS = 50L;

    private final Logger logger;
    private volatile Thread mainThread;
    private final ScheduledExecutorService main = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "Server thread");
        thread.setDaemon(true);
        this.mainThread = thread;
        return thread;
    });
    private final ScheduledExecutorService async = Executors.newScheduledThreadPool(4, task -> {
        Thread thread = new Thread(task, "stand-in async task");
        thread.setDaemon(true);
        return thread;
    });
    private final AtomicInteger ids = new AtomicInteger();
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();

    StandInBukkitScheduler(Logger logger) {
        this.logger = logger;
    }

    private final class Task implements BukkitTask {
        private final int id = ids.incrementAndGet();
        private final Plugin owner;
        private final Runnable task;
        private volatile ScheduledFuture<?> future;

        Task(Plugin owner, Runnable task) {
            this.owner = owner;
            this.task = task;
        }

        public void cancel() {
            tasks.remove(id);
            if (future != null) {
                future.cancel(false);
            }
        }

        void run(boolean once) {
            try {
                task.run();
            } catch (Throwable t) {
                logger.log(Level.WARNING, "Task #" + id + " for " + owner.getName() + " generated an exception", t);
            }
            if (once) {
                tasks.remove(id);
            }
        }
    }

    private BukkitTask schedule(Plugin plugin, Runnable runnable, boolean sync, long delay, long period) {
        if (plugin == null || !plugin.isEnabled()) {
            throw new IllegalStateException("the plugin is not enabled: " + plugin);
        }
        Task task = new Task(plugin, runnable);
        tasks.put(task.id, task);
        ScheduledExecutorService executor = sync ? main : async;
        long start = Math.max(delay, 0L) * TICK_MILLIS;
        task.future = period < 0
                ? executor.schedule(() -> task.run(true), start, TimeUnit.MILLISECONDS)
                : executor.scheduleAtFixedRate(() -> task.run(false), start, Math.max(period, 1L) * TICK_MILLIS, TimeUnit.MILLISECONDS);
        return task;
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(plugin, task, true, 0L, -1L);
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, true, delay, -1L);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, true, delay, period);
    }

    @Override
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, false, delay, period);
    }

    @Override
    public <T> Future<T> callSyncMethod(Plugin plugin, Callable<T> task) {
        if (plugin == null || !plugin.isEnabled()) {
            throw new IllegalStateException("the plugin is not enabled: " + plugin);
        }
        return main.submit(task);
    }

    @Override
    public void cancelTasks(Plugin plugin) {
        for (Task task : tasks.values()) {
            if (task.owner == plugin) {
                task.cancel();
            }
        }
    }

    boolean isPrimaryThread() {
        return Thread.currentThread() == mainThread;
    }

    /** Runs the work on the main thread and gives its result: here when this is the main thread. */
    <T> T onMain(Callable<T> work) {
        try {
            return isPrimaryThread() ? work.call() : main.submit(work).get();
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void shutdown() {
        main.shutdownNow();
        async.shutdownNow();
    }
}
