/*
 * Holds the deferred register for the mod's menu type and, on the client only, links that type to
 * its screen. The type's factory ignores the extra data sent when a menu opens and builds the
 * client copy with ContainerLevelAccess.NULL. That copy has no level position and leaves result
 * computing to the server. MENU_TYPES must be attached to the mod event bus, as the mod
 * constructor does, before FLETCHING_TABLE_MENU.get() is called.
 */
package com.bradanex.init;

import com.bradanex.FletchingTableMod;
import com.bradanex.gui.FletchingTableMenu;
import com.bradanex.gui.FletchingTableScreen;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(
            Registries.MENU,
            FletchingTableMod.MODID);

    public static final Supplier<MenuType<FletchingTableMenu>> FLETCHING_TABLE_MENU = MENU_TYPES.register(
            "fletching_table_menu",
            () -> IMenuTypeExtension.create((windowId, inv, data) -> new FletchingTableMenu(windowId, inv,
                    ContainerLevelAccess.NULL)));

    @EventBusSubscriber(modid = FletchingTableMod.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientEventHandler {
        @SubscribeEvent
        public static void registerScreens(RegisterMenuScreensEvent event) {
            event.register(ModMenuTypes.FLETCHING_TABLE_MENU.get(),
                    (menu, inv, title) -> new FletchingTableScreen(menu, inv, title));
        }
    }
}
