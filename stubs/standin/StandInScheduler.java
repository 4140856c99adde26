/*
 * The stand-in proxy's TaskScheduler: runs the tasks that plugins schedule on a small pool of daemon threads.
 */
package standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.scheduler.ScheduledTask;
import net.md_5.bungee.api.scheduler.TaskScheduler;

final class StandInScheduler implements TaskScheduler {
    private final ScheduledExecutorService pool = Executors.newScheduledThreadPool(4, task -> {
        Thread thread = new Thread(task, "stand-in scheduler");
        thread.setDaemon(true);
        return thread;
    });
    private final AtomicInteger ids = new AtomicInteger();
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();

    private final class Task implements ScheduledTask {
        private final int id = ids.incrementAndGet();
        private final Plugin owner;
        private final Runnable task;
        private volatile ScheduledFuture<?> future;

        Task(Plugin owner, Runnable task) {
            this.owner = owner;
            this.task = task;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public Plugin getOwner() {
            return owner;
        }

        @Override
        public Runnable getTask() {
            return task;
        }

        @Override
        public void cancel() {
            tasks.remove(id);
            future.cancel(false);
        }

        void run(boolean once) {
            try {
                task.run();
            } catch (Throwable t) {
                owner.getLogger().log(java.util.logging.Level.WARNING, "Task " + id + " threw", t);
            }
            if (once) {
                tasks.remove(id);
            }
        }
    }

    @Override
    public void cancel(int id) {
        Task task = tasks.get(id);
        if (task != null) {
            task.cancel();
        }
    }

    @Override
    public void cancel(ScheduledTask task) {
        task.cancel();
    }

    @Override
    public int cancel(Plugin plugin) {
        int count = 0;
        for (Task task : tasks.values()) {
            if (task.owner == plugin) {
                task.cancel();
                count++;
            }
        }
        return count;
    }

    @Override
    public ScheduledTask runAsync(Plugin owner, Runnable task) {
        return schedule(owner, task, 0, TimeUnit.MILLISECONDS);
    }

    @Override
    public ScheduledTask schedule(Plugin owner, Runnable task, long delay, TimeUnit unit) {
        Task scheduled = new Task(owner, task);
        tasks.put(scheduled.id, scheduled);
        scheduled.future = pool.schedule(() -> scheduled.run(true), delay, unit);
        return scheduled;
    }

    @Override
    public ScheduledTask schedule(Plugin owner, Runnable task, long delay, long period, TimeUnit unit) {
        Task scheduled = new Task(owner, task);
        tasks.put(scheduled.id, scheduled);
        scheduled.future = pool.scheduleWithFixedDelay(() -> scheduled.run(false), delay, Math.max(period, 1), unit);
        return scheduled;
    }

    @Override
    public Unsafe unsafe() {
        throw new UnsupportedOperationException();
    }

    void shutdown() {
        pool.shutdownNow();
    }
}
