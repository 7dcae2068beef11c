package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** Stand-in of Bukkit's Server: its worlds by name, its plug-in manager and its scheduler. */
public class Server {
    protected final Map<String, World> worlds = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /** Null when no world of that name is loaded. */
    public World getWorld(String name) {
        return worlds.get(name);
    }
}
