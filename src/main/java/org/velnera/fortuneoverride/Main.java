/*
 * Enables the plugin: keeps the config and data folder in static fields, ensures the folder and
 * log.dat exist, then registers a BlockBreak listener.
 */
package org.velnera.fortuneoverride;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.velnera.fortuneoverride.events.BlockBreak;

public class Main extends JavaPlugin {

    public static FileConfiguration config;
    private static File folder;

    public static File getPluginFolder() {
        return folder;
    }

    @Override
    public void onEnable() {

        config = getConfig();
        folder = getDataFolder();
        folder.mkdirs();

        try {
            // createNewFile leaves an existing log untouched, so earlier entries persist across
            // restarts.
            new File(folder, "log.dat").createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bukkit.getPluginManager().registerEvents(new BlockBreak(), this);
    }
}
