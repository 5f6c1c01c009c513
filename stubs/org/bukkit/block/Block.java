// Bukkit stand-in.
package org.bukkit.block;

import java.util.Collection;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

/**
 * Declares just five of the many methods on Bukkit's Block.
 */
public interface Block {
    World getWorld();
    Location getLocation();
    int getTypeId();
    void setType(Material type);
    Collection<ItemStack> getDrops();
}
