/*
 * Immutable holder for one fletching recipe as JEI displays it: three base ingredient stacks, an
 * optional extra stack and the result stack. All of them are set once in the constructor and read
 * back through getters when the category lays out its slots.
 */
package com.bradanex.jei;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * 弓箭台配方
 */
public class FletchingRecipe {
    private final ItemStack feather;
    private final ItemStack stick;
    private final ItemStack flint;
    /**
     * Null when the recipe needs no extra input; the category also leaves the extra slot out when
     * this stack is empty.
     */
    @Nullable
    private final ItemStack extra;
    private final ItemStack result;

    public FletchingRecipe(ItemStack feather, ItemStack stick, ItemStack flint,
                          @Nullable ItemStack extra, ItemStack result) {
        this.feather = feather;
        this.stick = stick;
        this.flint = flint;
        this.extra = extra;
        this.result = result;
    }

    public ItemStack getFeather() {
        return feather;
    }

    public ItemStack getStick() {
        return stick;
    }

    public ItemStack getFlint() {
        return flint;
    }

    @Nullable
    public ItemStack getExtra() {
        return extra;
    }

    public ItemStack getResult() {
        return result;
    }
}
