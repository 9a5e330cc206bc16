// Stand-in of Minecraft's player Inventory: 36 slots, the first 9 the hotbar.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player player;
    public int selected;

    public Inventory(Player player) {
        // Holds only the 36 main slots; Minecraft's inventory also has armor and offhand slots.
        super(36);
        this.player = player;
    }

    public boolean add(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < getContainerSize() && !stack.isEmpty(); i++) {
                ItemStack there = getItem(i);
                if (pass == 0 && !there.isEmpty() && ItemStack.isSameItemSameComponents(there, stack)) {
                    int moved = Math.min(stack.getCount(), stack.getMaxStackSize() - there.getCount());
                    there.grow(moved);
                    stack.shrink(moved);
                } else if (pass == 1 && there.isEmpty()) {
                    setItem(i, stack.split(stack.getMaxStackSize()));
                }
            }
        }
        return stack.isEmpty();
    }
}
