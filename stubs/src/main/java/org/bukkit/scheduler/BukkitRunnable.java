// Stand-in for the Bukkit API's BukkitRunnable: a task that the scheduler or a thread can run.
package org.bukkit.scheduler;

public abstract class BukkitRunnable implements Runnable {
}
