// Stand-in for the Bukkit API's BukkitScheduler: repeating tasks run on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private static class Task {
        final Runnable runnable;
        final long period;
        long next;

        Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }

    private final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
    private int lastId;
    private long tick;

    /** Runs the task on the main thread after delay ticks, then every period ticks; ids start at 1. */
    public synchronized int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.put(++lastId, new Task(task, tick + delay, period));
        return lastId;
    }

    public synchronized void cancelTask(int id) {
        tasks.remove(id);
    }

    /** One tick of the server's main thread: runs each task that is due; a failure is printed. */
    public void tick() {
        List<Runnable> now = new ArrayList<Runnable>();
        synchronized (this) {
            tick++;
            for (Task task : tasks.values()) {
                if (task.next <= tick) {
                    task.next += task.period;
                    now.add(task.runnable);
                }
            }
        }
        for (Runnable task : now) {
            try {
                task.run();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
