/*
 * Checks what loading the mod and using a table produce: the registered menu type, recipe type and
 * serializer, the right-click handling on server and client, and the screen bound to the menu
 * type.
 */
package com.bradanex;

import static org.junit.jupiter.api.Assertions.*;

import com.bradanex.gui.FletchingTableMenu;
import com.bradanex.gui.FletchingTableScreen;
import com.bradanex.init.ModMenuTypes;
import com.bradanex.init.ModRecipes;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class FletchingTableModTest {
    /**
     * Translation key that the opened menu's title is expected to carry.
     */
    private static final Component TITLE = Component.translatable("container.fletching_table.fletching_table");

    @Test
    void loadingBindsMenuTypeRecipeTypeAndSerializer() {
        // Touching Host first makes sure the mod has loaded before any registration is read.
        assertNotNull(Host.MOD_BUS);
        assertNotNull(ModMenuTypes.FLETCHING_TABLE_MENU.get());
        assertEquals("fletching_table:fletching", ModRecipes.FLETCHING_TYPE.get().toString());
        assertInstanceOf(ModRecipes.FletchingRecipeSerializer.class, ModRecipes.FLETCHING_SERIALIZER.get());
    }

    @Test
    void rightClickOnServerOpensMenuAndCoolsDownHeldItem() {
        Player player = Host.playerAtTable(false);
        player.getInventory().setItem(0, new ItemStack(Items.FLINT, 3));
        // A canceled event means the click was handled; the flint in slot 0 is the item put on
        // cooldown.
        assertTrue(Host.rightClick(player).isCanceled());
        assertSame(ModMenuTypes.FLETCHING_TABLE_MENU.get(), assertInstanceOf(FletchingTableMenu.class, player.containerMenu).getType());
        assertEquals(TITLE, player.containerTitle);
        assertTrue(player.getCooldowns().isOnCooldown(Items.FLINT));
    }

    @Test
    void sneakingAnotherBlockOrTheClientOpensNoMenu() {
        Player sneaking = Host.playerAtTable(false);
        sneaking.setShiftKeyDown(true);
        Player atCraftingTable = Host.playerAtTable(false);
        atCraftingTable.level().setBlockAndUpdate(Host.POS, Blocks.CRAFTING_TABLE.defaultBlockState());
        // Sneaking, or a crafting table at the position, leaves the event uncanceled and opens
        // nothing.
        assertFalse(Host.rightClick(sneaking).isCanceled());
        assertFalse(Host.rightClick(atCraftingTable).isCanceled());

        Player client = Host.playerAtTable(true);
        // The client side cancels the click as well, yet no menu opens there.
        assertTrue(Host.rightClick(client).isCanceled());
        assertNull(sneaking.containerMenu);
        assertNull(atCraftingTable.containerMenu);
        assertNull(client.containerMenu);
    }

    @Test
    void registeredScreenRendersClientMenuWithItsTexture() {
        Player player = Host.playerAtTable(true);
        AbstractContainerScreen<?> screen = MenuScreens.create(ModMenuTypes.FLETCHING_TABLE_MENU.get(), 1,
                player.getInventory(), TITLE);
        assertInstanceOf(FletchingTableMenu.class, assertInstanceOf(FletchingTableScreen.class, screen).getMenu());
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0f);
        // The screen's own texture is the only thing recorded as drawn.
        assertEquals("[fletching_table:textures/gui/fletching_table.png]", graphics.drawn.toString());
    }
}
