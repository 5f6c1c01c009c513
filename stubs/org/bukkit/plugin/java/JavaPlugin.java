// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.List;
import java.util.Map;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    public File dataFolder;

    public void onEnable() {}

    public File getDataFolder() { return dataFolder; }

    public FileConfiguration getConfig() {
        // Reparses the bundled /config.yml on every call, and a missing path gives null, whereas
        // Bukkit loads once and getIntegerList returns an empty list.
        Map<String, List<Integer>> config = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
        return config::get;
    }
}
