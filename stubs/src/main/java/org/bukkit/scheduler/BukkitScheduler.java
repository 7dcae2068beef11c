package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in of Bukkit's scheduler: repeating tasks on the server's thread, counted in ticks. */
public class BukkitScheduler {
    private final List<Runnable> tasks = new ArrayList<>();
    private final List<long[]> dueAndPeriod = new ArrayList<>();
    private long currentTick;

    /** The first run comes delay ticks from now, then one every period ticks. */
    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.add(task);
        dueAndPeriod.add(new long[] {currentTick + delay, period});
        return tasks.size();
    }

    /** Runs the tasks that are due in this tick. */
    public void tick() {
        for (int i = 0; i < tasks.size(); i++) {
            long[] timing = dueAndPeriod.get(i);
            if (timing[0] <= currentTick) {
                timing[0] += timing[1];
                tasks.get(i).run();
            }
        }
        currentTick++;
    }
}
