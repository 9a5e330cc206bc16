/*
 * Checks the fletching table menu on a server-side level: each test gets a fresh player beside a
 * table, opens the menu by right-clicking and seeds the input slots, then reads slots, inventory
 * and dropped items as strings. Menu slots 0 to 4 belong to the table, and 5 onward to the
 * inventory.
 */
package com.bradanex;

import static org.junit.jupiter.api.Assertions.*;

import com.bradanex.gui.FletchingTableMenu;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class FletchingTableMenuTest {
    private static final int FLINT = 0, STICK = 1, FEATHER = 2, EXTRA = 3, RESULT = 4;
    private final Player player = Host.playerAtTable(false);
    private final Inventory inventory = player.getInventory();
    private FletchingTableMenu menu;

    /**
     * A base of n puts n flint, sticks and feathers in; 0 leaves them empty.
     */
    private void open(int base) {
        Host.rightClick(player);
        menu = (FletchingTableMenu) player.containerMenu;
        if (base > 0) {
            put(FLINT, new ItemStack(Items.FLINT, base));
            put(STICK, new ItemStack(Items.STICK, base));
            put(FEATHER, new ItemStack(Items.FEATHER, base));
        }
    }

    private void put(int slot, ItemStack stack) {
        // The tests read the result right after this, relying on the menu recomputing it here.
        menu.slots.get(slot).setByPlayer(stack);
    }

    private String in(int slot) {
        return menu.slots.get(slot).getItem().toString();
    }

    private static ItemStack swiftness(Item bottle) {
        ItemStack stack = new ItemStack(bottle);
        stack.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.SWIFTNESS));
        return stack;
    }

    @Test
    void resultFollowsTheInputs() {
        open(1);
        assertEquals("8 minecraft:arrow", in(RESULT));
        // Glowstone in the extra slot turns the 8 arrows spectral; each potion bottle kind below
        // gives tipped arrows carrying that potion.
        put(EXTRA, new ItemStack(Items.GLOWSTONE_DUST));
        assertEquals("8 minecraft:spectral_arrow", in(RESULT));
        for (Item bottle : new Item[] {Items.POTION, Items.SPLASH_POTION, Items.LINGERING_POTION}) {
            put(EXTRA, swiftness(bottle));
            assertEquals("8 minecraft:tipped_arrow", in(RESULT));
            assertEquals(new PotionContents(Potions.SWIFTNESS),
                    menu.slots.get(RESULT).getItem().getComponents().get(DataComponents.POTION_CONTENTS));
        }
        // Taking the stick away leaves no result, even with a potion in the extra slot.
        put(STICK, ItemStack.EMPTY);
        assertTrue(menu.slots.get(RESULT).getItem().isEmpty());
    }

    @Test
    void eachSlotTakesOnlyItsItems() {
        open(0);
        StringBuilder accepted = new StringBuilder();
        for (int slot = 0; slot <= RESULT; slot++) {
            for (Item item : new Item[] {Items.FLINT, Items.STICK, Items.FEATHER, Items.GLOWSTONE_DUST, Items.POTION,
                    Items.SPLASH_POTION, Items.LINGERING_POTION, Items.ARROW}) {
                accepted.append(menu.slots.get(slot).mayPlace(new ItemStack(item)) ? "x" : ".");
            }
            accepted.append(' ');
        }
        // One group per slot, with one mark per item in the order above: each base slot takes only
        // its own item, extra takes glowstone and the three potion kinds, and the result slot
        // takes nothing.
        assertEquals("x....... .x...... ..x..... ...xxxx. ........ ", accepted.toString());
    }

    @Test
    void shiftClickMovesInputsInAndTheResultOutUsingOneOfEach() {
        open(0);
        inventory.setItem(0, new ItemStack(Items.FLINT, 2));
        inventory.setItem(1, new ItemStack(Items.STICK, 2));
        inventory.setItem(9, new ItemStack(Items.FEATHER, 2));
        inventory.setItem(10, new ItemStack(Items.GLOWSTONE_DUST));
        inventory.setItem(11, new ItemStack(Items.COBBLESTONE));
        // Menu slots 32 and 33 are hotbar slots 0 and 1 (5 + 27 + i), and 5 to 7 are inventory
        // slots 9 to 11; the cobblestone, moved from 7, fits nowhere and gives empty.
        for (int slot : new int[] {32, 33, 5, 6}) {
            menu.quickMoveStack(player, slot);
        }
        assertTrue(menu.quickMoveStack(player, 7).isEmpty());
        assertEquals("1 minecraft:cobblestone", inventory.getItem(11).toString());
        assertEquals("2 minecraft:feather", in(FEATHER));
        assertEquals("8 minecraft:spectral_arrow", in(RESULT));

        assertEquals("8 minecraft:spectral_arrow", menu.quickMoveStack(player, RESULT).toString());
        // Inventory slot 8 is menu slot 40, so the result fills from the end; the inputs drop from
        // 2 to 1, the glowstone is used up, and plain arrows follow.
        assertEquals("8 minecraft:spectral_arrow", inventory.getItem(8).toString());
        assertEquals("1 minecraft:flint 1 minecraft:stick 1 minecraft:feather 0 minecraft:air 8 minecraft:arrow",
                String.join(" ", in(FLINT), in(STICK), in(FEATHER), in(EXTRA), in(RESULT)));
    }

    @Test
    void aPartlyMovedResultIsPaidOnceAndItsRestKeptThenReturned() {
        open(2);
        for (int i = 0; i < 36; i++) {
            inventory.setItem(i, new ItemStack(Items.ARROW, i == 8 ? 61 : 64));
        }
        // Slot 8 holds 61, so 3 of the 8 arrows move, the inputs drop from 2 to 1 and 5 arrows
        // stay; the next click moves 2 more at no cost, and closing drops the 3 left along with
        // the inputs, because the inventory is full.
        menu.quickMoveStack(player, RESULT);
        inventory.setItem(8, new ItemStack(Items.ARROW, 62));
        menu.quickMoveStack(player, RESULT);
        player.closeContainer();
        assertEquals("[1 minecraft:flint, 1 minecraft:stick, 1 minecraft:feather, 3 minecraft:arrow]",
                player.dropped.toString());
    }

    @Test
    void closingGivesTheInputsBackDropsWhatDoesNotFitAndClearsTheResult() {
        open(10);
        for (int i = 1; i < 36; i++) {
            inventory.setItem(i, new ItemStack(Items.COBBLESTONE, 64));
        }
        inventory.setItem(0, new ItemStack(Items.FLINT, 60));
        inventory.setItem(35, new ItemStack(Items.STICK, 1));
        // Flint 10 tops slot 0 up from 60 to 64 and drops 6, stick 10 merges into slot 35 to make
        // 11, the feathers find no room and drop, and the result is cleared, not dropped.
        player.closeContainer();
        assertEquals("64 minecraft:flint", inventory.getItem(0).toString());
        assertEquals("11 minecraft:stick", inventory.getItem(35).toString());
        assertEquals("[6 minecraft:flint, 10 minecraft:feather]", player.dropped.toString());
        assertTrue(menu.slots.get(RESULT).getItem().isEmpty());
    }

    @Test
    void menuIsInvalidOnceTheTableIsGone() {
        open(0);
        assertTrue(menu.stillValid(player));
        // Validity follows the block at the table's position.
        player.level().setBlockAndUpdate(Host.POS, Blocks.AIR.defaultBlockState());
        assertFalse(menu.stillValid(player));
    }
}
