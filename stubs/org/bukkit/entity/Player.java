// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * Declares only getItemInHand, unlike Bukkit's much larger Player.
 */
public interface Player {
    ItemStack getItemInHand();
}
