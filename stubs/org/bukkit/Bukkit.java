// Bukkit stand-in.
package org.bukkit;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
    public static World world;
    public static Listener listener;

    /**
     * Ignores the name and returns the one static world, unlike Bukkit, which looks the name up
     * and gives null when it is unknown.
     */
    public static World getWorld(String name) { return world; }

    public static PluginManager getPluginManager() { return (l, plugin) -> listener = l; }
}
