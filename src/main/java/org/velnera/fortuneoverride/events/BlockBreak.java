/*
 * Gives extra drops for configured block types broken with a Fortune tool, except at locations
 * listed in the plugin's log file. On each uncancelled break the log is read as world,x,y,z lines.
 * An unlisted block gets a rolled stack dropped and is set to air. A listed block instead has its
 * entries removed from the file, so a later break at that spot is eligible again.
 */
package org.velnera.fortuneoverride.events;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.velnera.fortuneoverride.Main;

public class BlockBreak implements Listener {

    /**
     * Each nonblank line holds a world name and three integer block coordinates, separated by
     * commas.
     */
    private File log = new File(Main.getPluginFolder(), "log.dat");

    @EventHandler
    public void onBlockBreak(BlockBreakEvent e) {

        if (!e.isCancelled()) {

            Player player = e.getPlayer();
            Block block = e.getBlock();

            Integer level = player.getItemInHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS);
            List<Integer> blocks = Main.config.getIntegerList("blocks");
            // Roll i succeeds with chances.get(i) percent, so at most three rolls happen whatever
            // the enchantment level.
            List<Integer> chances = new ArrayList<Integer>();
            chances.add(33);
            chances.add(25);
            chances.add(20);
            Integer amount = 1;

            List<Location> locs = new ArrayList<Location>();
            List<String> lines = new ArrayList<String>();

            // A missing or unreadable log only prints a stack trace and leaves locs empty, so the
            // block counts as unlisted.
            try {
                BufferedReader reader = new BufferedReader(new FileReader(log));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.isEmpty()) {
                        String[] vars = line.split(",");
                        // lines and locs grow together, so index i in both names the same entry,
                        // which the rewrite below relies on.
                        lines.add(line);
                        locs.add(new Location(Bukkit.getWorld(vars[0]), Integer.parseInt(vars[1]), Integer.parseInt(vars[2]), Integer.parseInt(vars[3])));
                    }
                }
                reader.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            if (!locs.contains(block.getLocation())) {

                if ((level > 0) && (blocks.contains(block.getTypeId()))) { //level at least 1 and block in blocks list

                    // Level 2 rolls against 33 and then 25; if both hit, amount becomes 3. Level 3
                    // or higher can reach 4.
                    for (int i = 0; i < level && i < chances.size(); i++) {

                        Integer random = new SecureRandom().nextInt(100);

                        if (random < chances.get(i)) {
                            amount++;
                        }
                    }

                    // The stack takes its material from the block's first default drop.
                    block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(((ItemStack)block.getDrops().toArray()[0]).getType(), amount));
                    block.setType(Material.AIR);

                }

            } else {
                try {
                    // Opening the writer empties the file, and the loop writes back every other
                    // line, dropping all copies of this location.
                    PrintWriter writer = new PrintWriter(log);

                    for (int i = 0; i < lines.size(); i++) {
                        if (!block.getLocation().equals(locs.get(i))) {
                            writer.println(lines.get(i));
                        }
                    }

                    writer.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
}
