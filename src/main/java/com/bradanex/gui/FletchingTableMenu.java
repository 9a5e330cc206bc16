/*
 * Runs an arrow-crafting menu whose results are decided by the server. Four restricted input slots
 * (flint, stick, feather, and an optional glowstone dust or potion) feed a result slot, followed
 * by 27 main-inventory slots and 9 hotbar slots. Every slot or container change is routed to
 * slotsChanged, which calls updateRecipeOutput on the server for a menu bound to a real table.
 * That method fills the result with 8 plain, spectral or tipped arrows. Taking the result charges
 * one of each input, and resultPaid lets a result taken in parts be charged once; closing hands
 * inputs back through returnItemsToPlayer.
 */
package com.bradanex.gui;

import com.bradanex.init.ModMenuTypes;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class FletchingTableMenu extends AbstractContainerMenu {

    private final ContainerLevelAccess access;
    private final Level level;
    private final Player player;
    /**
     * The isUpdating and isReturning flags declared below silence every setChanged override and
     * slotsChanged while the menu writes slots itself, so those writes never recurse into a
     * recompute.
     */
    private final Container container;

    // Flag to prevent recursion
    private boolean isUpdating = false;
    // Flag to prevent event handling during item return
    private boolean isReturning = false;
    // Set while the result holds the paid rest of a partly taken stack
    private boolean resultPaid = false;

    /**
     * Container indices 0–4 equal the menu slot indices because these slots are added first;
     * quickMoveStack relies on this, with player slots at menu indices 5–40.
     */
    private static final int FLINT_SLOT = 0;
    private static final int STICK_SLOT = 1;
    private static final int FEATHER_SLOT = 2;
    private static final int EXTRA_SLOT = 3;
    private static final int RESULT_SLOT = 4;

    public FletchingTableMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        super(ModMenuTypes.FLETCHING_TABLE_MENU.get(), containerId);
        this.access = access;
        this.level = playerInventory.player.level();
        this.player = playerInventory.player;

        // Writes that bypass a Slot, such as removeItem in onTake or setItem in
        // updateRecipeOutput, still reach slotsChanged through this container hook unless a flag
        // is set.
        this.container = new SimpleContainer(5) {
            @Override
            public void setChanged() {
                super.setChanged();
                if (!isUpdating && !isReturning) {
                    FletchingTableMenu.this.slotsChanged(this);
                }
            }
        };

        // Input slots for recipe components
        this.addSlot(new Slot(container, FLINT_SLOT, 62, 18) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(Items.FLINT);
            }

            @Override
            public void setChanged() {
                // Slot.setChanged also calls the container's setChanged, so one slot edit can run
                // slotsChanged twice. The second run finds the result unchanged and writes
                // nothing.
                super.setChanged();
                if (!isUpdating && !isReturning) {
                    FletchingTableMenu.this.slotsChanged(container);
                }
            }
        });
        this.addSlot(new Slot(container, STICK_SLOT, 44, 36) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(Items.STICK);
            }

            @Override
            public void setChanged() {
                super.setChanged();
                if (!isUpdating && !isReturning) {
                    FletchingTableMenu.this.slotsChanged(container);
                }
            }
        });
        this.addSlot(new Slot(container, FEATHER_SLOT, 26, 54) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(Items.FEATHER);
            }

            @Override
            public void setChanged() {
                super.setChanged();
                if (!isUpdating && !isReturning) {
                    FletchingTableMenu.this.slotsChanged(container);
                }
            }
        });
        this.addSlot(new Slot(container, EXTRA_SLOT, 98, 36) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                // These are the only items updateRecipeOutput turns into a special result.
                return stack.is(Items.GLOWSTONE_DUST) || stack.is(Items.POTION) ||
                        stack.is(Items.SPLASH_POTION) || stack.is(Items.LINGERING_POTION);
            }

            @Override
            public void setChanged() {
                super.setChanged();
                if (!isUpdating && !isReturning) {
                    FletchingTableMenu.this.slotsChanged(container);
                }
            }
        });

        // Result slot
        this.addSlot(new Slot(container, RESULT_SLOT, 134, 36) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }

            @Override
            public void onTake(Player player, ItemStack stack) {
                isUpdating = true;

                // Payment is skipped when this result was already paid for, so a result taken in
                // parts costs one set of inputs. Potions stack to one, so removing one empties the
                // extra slot.
                if (!resultPaid) {
                    container.removeItem(FLINT_SLOT, 1);
                    container.removeItem(STICK_SLOT, 1);
                    // One of each base input pays for 8 arrows, taken at once or in parts.
                    container.removeItem(FEATHER_SLOT, 1);

                    // Handle extra slot - remove the item regardless of type
                    ItemStack extraItem = container.getItem(EXTRA_SLOT);
                    if (!extraItem.isEmpty()) {
                        // For any item (glowstone dust or potion), just remove one
                        container.removeItem(EXTRA_SLOT, 1);
                    }
                }
                // The taken amount has already left the slot here. Taking all 8 leaves 0, so
                // resultPaid is false and the next result costs again. Taking 4 of 8 leaves 4, so
                // resultPaid becomes true and the remaining 4 come free; after that take, left is
                // 0 and payment resumes.
                int left = container.getItem(RESULT_SLOT).getCount();
                resultPaid = left > 0 && left < 8;

                // The flag is cleared before the recompute below, so an emptied result refills
                // with 8 while inputs remain, and a paid rest under 8 is kept.
                isUpdating = false;
                super.onTake(player, stack);

                // After taking the result, check if we can still craft
                FletchingTableMenu.this.slotsChanged(container);
            }

            @Override
            public void setChanged() {
                super.setChanged();
                if (!isUpdating && !isReturning) {
                    FletchingTableMenu.this.slotsChanged(container);
                }
            }
        });

        // Player inventory
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Main inventory uses player indices 9–35 in 18-pixel rows. For example, i=1, j=2
                // gives index 20 at x=44, y=102.
                this.addSlot(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        // Player hotbar
        for (int i = 0; i < 9; ++i) {
            // The hotbar uses indices 0–8 on its own row at y=142; with the rows above, these
            // become menu indices 5–40.
            this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }

    /**
     * Sends every input and a paid rest of the result back to the player and clears an unpaid result
     * so crafted output cannot be kept without paying.
     */
    private void returnItemsToPlayer() {
        if (isReturning)
            return;
        isReturning = true;

        for (int i = 0; i < 5; i++) {
            // The result goes back only when resultPaid is set, so a paid rest is kept. An unpaid
            // result is cleared by the block further down instead of being handed out.
            if (i != RESULT_SLOT || resultPaid) {
                ItemStack stack = container.getItem(i);
                if (!stack.isEmpty()) {
                    ItemStack returned = stack.copy();
                    // add gets a copy because it shrinks the stack it is given by what fits; when
                    // it reports that not everything fit, the remainder is dropped at the player.
                    if (!player.getInventory().add(returned)) {
                        player.drop(returned, false);
                    }
                    // isReturning keeps each cleared slot from recomputing the result partway
                    // through the loop.
                    container.setItem(i, ItemStack.EMPTY);
                }
            }
        }

        // Also remove any result item when closing
        ItemStack resultStack = container.getItem(RESULT_SLOT);
        if (!resultStack.isEmpty()) {
            container.setItem(RESULT_SLOT, ItemStack.EMPTY);
        }

        isReturning = false;
    }

    @Override
    public void removed(Player player) {
        // Only the server copy hands items back; the client copy, built without a level position,
        // moves nothing itself.
        if (!player.level().isClientSide) {
            returnItemsToPlayer();
        }
        super.removed(player);
    }

    @Override
    public void slotsChanged(Container inventory) {
        if (isUpdating || isReturning) {
            return;
        }
        super.slotsChanged(inventory);
        // The client's menu uses ContainerLevelAccess.NULL, whose execute runs nothing, so results
        // are computed on the server and synced.
        access.execute((level, pos) -> {
            if (!level.isClientSide) {
                updateRecipeOutput();
            }
        });
    }

    private boolean isAnyPotion(ItemStack stack) {
        return stack.is(Items.POTION) ||
                stack.is(Items.SPLASH_POTION) ||
                stack.is(Items.LINGERING_POTION);
    }

    /**
     * The potion's contents component is copied so the arrow carries the same effects; a potion
     * without it gives a tipped arrow with no contents. Splash and lingering potions give the same
     * arrow as a drinkable one.
     */
    private ItemStack createTippedArrowFromPotion(ItemStack potionStack, int count) {
        ItemStack result = new ItemStack(Items.TIPPED_ARROW, count);

        // Get potion contents from item components
        PotionContents potionContents = potionStack.getComponents()
                .get(DataComponents.POTION_CONTENTS);

        if (potionContents != null) {
            result.set(DataComponents.POTION_CONTENTS, potionContents);
        }

        return result;
    }

    private void updateRecipeOutput() {
        if (isUpdating || isReturning) {
            return;
        }

        isUpdating = true;
        ItemStack flint = container.getItem(FLINT_SLOT);
        ItemStack stick = container.getItem(STICK_SLOT);
        ItemStack feather = container.getItem(FEATHER_SLOT);
        ItemStack extra = container.getItem(EXTRA_SLOT);

        ItemStack result = ItemStack.EMPTY;
        // All three base inputs are needed. The extra slot then picks the kind, and an extra
        // matching none of the branches leaves the result empty.
        boolean hasBaseMaterials = !feather.isEmpty() && !stick.isEmpty() && !flint.isEmpty();

        if (hasBaseMaterials) {
            if (extra.isEmpty()) {
                result = new ItemStack(Items.ARROW, 8);
            } else if (extra.is(Items.GLOWSTONE_DUST)) {
                result = new ItemStack(Items.SPECTRAL_ARROW, 8);
            } else if (isAnyPotion(extra)) {
                result = createTippedArrowFromPotion(extra, 8);
            }
        }

        // Only update if the result has actually changed
        ItemStack currentResult = container.getItem(RESULT_SLOT);
        // Skipping an unchanged write avoids needless slot updates being sent to the client. The
        // paid rest of a partly taken result (under 8) stays.
        if (!ItemStack.matches(currentResult, result) && (currentResult.isEmpty() || currentResult.getCount() >= 8)) {
            // For example, with 8 arrows showing and glowstone added, the count is 8 ≥ 8 and the
            // stacks differ, so 8 spectral arrows are written. Removing a feather instead writes
            // EMPTY.
            container.setItem(RESULT_SLOT, result);
        }

        isUpdating = false;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack original = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);

        if (slot.hasItem()) {
            ItemStack slotStack = slot.getItem();
            original = slotStack.copy();

            // Moving to slots 5–40 from the end fills the hotbar first.
            if (index == RESULT_SLOT) {
                if (!this.moveItemStackTo(slotStack, 5, 41, true)) {
                    return ItemStack.EMPTY;
                }
                slot.onQuickCraft(slotStack, original);
            } else if (index >= 5 && index < 41) { // Moving from player inventory
                if (slotStack.is(Items.FLINT) && !this.moveItemStackTo(slotStack, FLINT_SLOT, FLINT_SLOT + 1, false)) {
                    return ItemStack.EMPTY;
                }
                if (slotStack.is(Items.STICK)
                        && !this.moveItemStackTo(slotStack, STICK_SLOT, STICK_SLOT + 1, false)) {
                    return ItemStack.EMPTY;
                }
                if (slotStack.is(Items.FEATHER)
                        && !this.moveItemStackTo(slotStack, FEATHER_SLOT, FEATHER_SLOT + 1, false)) {
                    return ItemStack.EMPTY;
                }
                if ((slotStack.is(Items.GLOWSTONE_DUST) || slotStack.is(Items.POTION) ||
                        slotStack.is(Items.SPLASH_POTION) || slotStack.is(Items.LINGERING_POTION))
                        && !this.moveItemStackTo(slotStack, EXTRA_SLOT, EXTRA_SLOT + 1, false)) {
                    return ItemStack.EMPTY;
                }
            } else {
                // Items in input slots 0–3 go to any player slot.
                if (!this.moveItemStackTo(slotStack, 5, 41, false)) {
                    return ItemStack.EMPTY;
                }
            }

            if (slotStack.isEmpty()) {
                slot.setByPlayer(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }

            // An unchanged count means nothing moved, and returning EMPTY ends the quick move.
            if (slotStack.getCount() == original.getCount()) {
                return ItemStack.EMPTY;
            }

            // For the result slot this runs the payment in onTake, after the moved items have left
            // the slot.
            slot.onTake(player, slotStack);
        }

        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        // Closes the menu once the block at the access position is no longer a fletching table or
        // the player is out of reach. With ContainerLevelAccess.NULL on the client, this check
        // passes.
        return stillValid(access, player, Blocks.FLETCHING_TABLE);
    }
}
