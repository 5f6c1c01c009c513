/*
 * Drives Main.onEnable through the Bukkit stubs, passes a mocked break event to the registered
 * listener and counts items dropped in the stub world, covering fortune rolls and logged
 * locations.
 */
package org.velnera.fortuneoverride;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;
import org.velnera.fortuneoverride.events.BlockBreak;

public class BlockBreakTest {

    private final File log = new File("target/plugin/log.dat");
    private int dropped;
    /**
     * Sums the amounts of dropped items; breakBlock zeroes it before each break.
     */
    private final World world = (location, item) -> dropped += item.amount;

    // Plays the server; returns what one break drops.
    private int breakBlock(int id, int fortune, boolean cancelled) {
        dropped = 0;
        // Bukkit.getWorld ignores its name and returns this world, so any world name resolves to
        // it.
        Bukkit.world = world;
        Main main = new Main();
        main.dataFolder = log.getParentFile();
        main.onEnable();
        ItemStack pickaxe = new ItemStack(Material.DIAMOND_PICKAXE, 1);
        pickaxe.enchantments.put(Enchantment.LOOT_BONUS_BLOCKS, fortune);
        // Deep stubs let chained calls such as getPlayer().getItemInHand() be stubbed without
        // Player or Block mocks.
        BlockBreakEvent event = mock(BlockBreakEvent.class, RETURNS_DEEP_STUBS);
        when(event.isCancelled()).thenReturn(cancelled);
        when(event.getPlayer().getItemInHand()).thenReturn(pickaxe);
        when(event.getBlock().getTypeId()).thenReturn(id);
        when(event.getBlock().getWorld()).thenReturn(world);
        when(event.getBlock().getLocation()).thenReturn(new Location(world, 1, 2, 3));
        when(event.getBlock().getDrops()).thenReturn(Arrays.asList(new ItemStack(Material.DIAMOND, 1)));
        ((BlockBreak) Bukkit.listener).onBlockBreak(event);
        return dropped;
    }

    @Test
    public void fortuneAddsOneItemForEachPassingRoll() {
        Set<Integer> drops = new TreeSet<>();
        for (int i = 0; i < 100; i++) {
            drops.add(breakBlock(56, 1, false));
        }
        // Across 100 breaks of block 56 at fortune 1, only totals of 1 and 2 appear.
        assertEquals("[1, 2]", drops.toString());
        assertTrue(breakBlock(56, 4, false) < 5);
        // A different block id, no fortune, or a cancelled event each yields no drop.
        assertEquals(0, breakBlock(1, 1, false));
        assertEquals(0, breakBlock(56, 0, false));
        assertEquals(0, breakBlock(56, 1, true));
    }

    @Test
    public void loggedLocationDropsNothingAndLeavesTheLog() throws Exception {
        log.getParentFile().mkdirs();
        // Block location 1,2,3 matches the first entry; afterwards only the other entry remains,
        // blank line gone.
        Files.write(log.toPath(), Arrays.asList("world,1,2,3", "", "world,4,5,6"));
        assertEquals(0, breakBlock(56, 3, false));
        assertEquals(Arrays.asList("world,4,5,6"), Files.readAllLines(log.toPath()));
    }
}
