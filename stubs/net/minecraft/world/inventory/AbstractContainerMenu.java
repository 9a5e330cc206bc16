// Stand-in of Minecraft's AbstractContainerMenu: its slots and moving a stack into a range of them.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public void slotsChanged(Container container) {
    }

    public void removed(Player player) {
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /**
     * Checks only the block; Minecraft also requires the player to be within reach of the
     * position.
     */
    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        boolean[] valid = {true};
        access.execute((level, pos) -> valid[0] = level.getBlockState(pos).is(block));
        return valid[0];
    }

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        int before = stack.getCount();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < end - start && !stack.isEmpty(); i++) {
                Slot slot = slots.get(reverse ? end - 1 - i : start + i);
                ItemStack there = slot.getItem();
                int room = slot.getMaxStackSize(stack) - there.getCount();
                if (pass == 0 && !there.isEmpty() && ItemStack.isSameItemSameComponents(there, stack) && room > 0) {
                    int moved = Math.min(room, stack.getCount());
                    there.grow(moved);
                    stack.shrink(moved);
                    slot.setChanged();
                } else if (pass == 1 && there.isEmpty() && slot.mayPlace(stack)) {
                    slot.setByPlayer(stack.split(room));
                }
            }
        }
        return stack.getCount() < before;
    }
}
