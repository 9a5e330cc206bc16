/*
 * Bootstraps the mod and takes over the vanilla fletching table's right-click. The constructor
 * attaches the menu-type, recipe-type and recipe-serializer registers to the mod event bus, then
 * subscribes this instance to the game event bus so onRightClickBlock receives clicks. A plain
 * right-click on a fletching table is cancelled and, on the server, opens a FletchingTableMenu
 * bound to the clicked position. Sneaking skips all of this.
 */
package com.bradanex;

import com.bradanex.gui.FletchingTableMenu;
import com.bradanex.init.ModMenuTypes;
import com.bradanex.init.ModRecipes;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(FletchingTableMod.MODID)
public class FletchingTableMod {
    public static final String MODID = "fletching_table";
    public static final Logger LOGGER = LogManager.getLogger(MODID);

    public FletchingTableMod(IEventBus modEventBus) {
        // Register menu types
        ModMenuTypes.MENU_TYPES.register(modEventBus);
        // Register the data-pack recipe type and its serializer
        ModRecipes.RECIPE_TYPES.register(modEventBus);
        ModRecipes.RECIPE_SERIALIZERS.register(modEventBus);

        // Register events
        NeoForge.EVENT_BUS.register(this);

        LOGGER.info("Fletching Table Mod loaded!");
    }

    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getLevel().getBlockState(event.getPos()).is(Blocks.FLETCHING_TABLE)) {
            // Sneak-clicks return before cancelling, so the game's normal handling still runs,
            // such as placing a held block against the table.
            if (event.getEntity().isShiftKeyDown()) {
                return;
            }

            // Cancelling on both sides stops the vanilla handling of the click. Below, the menu is
            // opened on the server only, with a ContainerLevelAccess for this level and position,
            // so the menu's validity check and result updates refer to this table. The client
            // builds its copy through the registered menu type.
            event.setCanceled(true);

            // Add cooldown to the held item if it exists
            ItemStack heldItem = event.getEntity().getMainHandItem();
            if (!heldItem.isEmpty()) {
                // A one-tick cooldown on the held item's type, set on both sides, keeps that item
                // from also being used during this tick.
                event.getEntity().getCooldowns().addCooldown(heldItem.getItem(), 1);
            }

            // Only open the menu on the server side
            if (!event.getLevel().isClientSide()) {
                // Create a menu provider that will open our custom menu
                MenuProvider menuProvider = new SimpleMenuProvider(
                        (windowId, playerInventory, player) -> new FletchingTableMenu(windowId, playerInventory,
                                ContainerLevelAccess.create(event.getLevel(), event.getPos())),
                        Component.translatable("container.fletching_table.fletching_table"));

                // Open the menu
                event.getEntity().openMenu(menuProvider);
            }
        }
    }
}
