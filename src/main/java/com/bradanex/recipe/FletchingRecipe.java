/*
 * Game-side fletching recipe. It stores Ingredient inputs (feather, stick, flint and an optional
 * extra) along with a result stack. It links itself to the serializer and recipe type held in
 * ModRecipes. The crafted output comes from the stored result and does not depend on the input
 * passed in.
 */
package com.bradanex.recipe;

import com.bradanex.init.ModRecipes;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 弓箭台配方
 *
 * F (羽毛)    - 左侧
 * S (木棍)    - 中间
 * 打火石      - 右侧
 * 额外输入    - 右侧
 * 结果        - 中间右侧
 */
public class FletchingRecipe implements Recipe<RecipeInput> {

    private final Ingredient feather;       // 羽毛（左侧）
    private final Ingredient stick;         // 木棍（中间）
    private final Ingredient flint;         // 打火石（右侧）
    @Nullable
    private final Ingredient extra;         // 额外输入
    private final ItemStack result;

    public FletchingRecipe(Ingredient feather, Ingredient stick, Ingredient flint,
                          @Nullable Ingredient extra, ItemStack result) {
        this.feather = feather;
        this.stick = stick;
        this.flint = flint;
        this.extra = extra;
        this.result = result;
    }

    @Override
    public boolean matches(@NotNull RecipeInput container, @NotNull Level level) {
        return true;
    }

    @Override
    public @NotNull ItemStack assemble(@NotNull RecipeInput container, @NotNull HolderLookup.Provider registryAccess) {
        // Returns a copy so a caller that changes or uses up the crafted stack leaves the stored
        // result unchanged; getResultItem below returns the stored stack itself.
        return result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return true;
    }

    @Override
    public @NotNull ItemStack getResultItem(@NotNull HolderLookup.Provider registryAccess) {
        return result;
    }

    @Override
    public @NotNull RecipeSerializer<?> getSerializer() {
        // Both the serializer and the type are looked up through ModRecipes when these methods are
        // called, not when the recipe is built.
        return ModRecipes.FLETCHING_SERIALIZER.get();
    }

    @Override
    public @NotNull RecipeType<?> getType() {
        return ModRecipes.FLETCHING_TYPE.get();
    }

}
