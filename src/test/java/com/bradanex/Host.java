/*
 * Shared test setup: loads the mod once for all tests and makes players standing at a fletching
 * table.
 */
package com.bradanex;

import com.bradanex.example.FletchingTableExample;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/** Loads the mod once, as the example does for the host, and has players right-click a fletching table. */
public final class Host {
    /**
     * Static initialisation runs the example's loading the first time Host is used, once per JVM.
     */
    public static final IEventBus MOD_BUS = FletchingTableExample.load();
    public static final BlockPos POS = new BlockPos(0, 64, 0);

    public static Player playerAtTable(boolean clientSide) {
        // Each player gets its own level, so changing one table leaves other tests' tables alone.
        Level level = new Level(clientSide);
        level.setBlockAndUpdate(POS, Blocks.FLETCHING_TABLE.defaultBlockState());
        return new Player(level);
    }

    public static PlayerInteractEvent.RightClickBlock rightClick(Player player) {
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, POS));
    }
}
