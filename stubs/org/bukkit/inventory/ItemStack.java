// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {
    private final Material type;
    /**
     * Public field here; Bukkit exposes the count through getAmount and setAmount.
     */
    public int amount;
    /**
     * Filled directly with no level check, whereas Bukkit's addEnchantment rejects levels the
     * enchantment does not allow.
     */
    public Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Material type, int amount) {
        this.type = type; this.amount = amount;
    }

    public Material getType() { return type; }

    public int getEnchantmentLevel(Enchantment e) { return enchantments.getOrDefault(e, 0); }
}
