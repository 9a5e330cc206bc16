// Stand-in of Minecraft's Player: inventory, held item, sneaking, cooldowns, the open menu and dropped stacks.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    private final Level level;
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final List<ItemStack> dropped = new ArrayList<>();
    public AbstractContainerMenu containerMenu;
    public Component containerTitle;
    private boolean shiftKeyDown;
    private int containerCounter;

    public Player(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void drop(ItemStack stack, boolean includeThrowerName) {
        // Records the stack instead of spawning an item entity as Minecraft does;
        // includeThrowerName is ignored.
        dropped.add(stack);
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public ItemStack getMainHandItem() {
        return inventory.getItem(inventory.selected);
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public void openMenu(MenuProvider provider) {
        if (containerMenu != null) {
            closeContainer();
        }
        containerMenu = provider.createMenu(++containerCounter, inventory, this);
        containerTitle = provider.getDisplayName();
    }

    public void closeContainer() {
        containerMenu.removed(this);
        // Becomes null here; Minecraft switches back to the player's own inventory menu.
        containerMenu = null;
    }
}
