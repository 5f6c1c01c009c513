// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.List;

/**
 * An interface here, so a method reference fits; Bukkit's is an abstract class.
 */
public interface FileConfiguration {
    List<Integer> getIntegerList(String path);
}
