/*
 * Connects the fletching table to JEI. JEI finds the class through @JeiPlugin and calls its
 * register methods. These add the category, fill it with the list from FletchingRecipeMaker, mark
 * the fletching table block as the catalyst, and make two areas on FletchingTableScreen open the
 * category when clicked. Every registration uses the same RECIPE_TYPE, which links them together.
 */
package com.bradanex.jei;

import com.bradanex.gui.FletchingTableScreen;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.NotNull;

/**
 * JEI 集成插件
 */
@JeiPlugin
public class FletchingTableJEIPlugin implements IModPlugin {

    /**
     * Id that JEI uses to tell this plugin apart from others.
     */
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath(
            "fletching_table", "jei_plugin");

    @Override
    @NotNull
    public ResourceLocation getPluginUid() {
        return ID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // The category gets JEI's gui helper here so it can build its background and icon
        // drawables.
        registration.addRecipeCategories(
                new FletchingRecipeCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // A new list is built each time JEI calls this method.
        registration.addRecipes(
                FletchingRecipeCategory.RECIPE_TYPE,
                FletchingRecipeMaker.getRecipes()
        );
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(
                new ItemStack(Blocks.FLETCHING_TABLE),
                FletchingRecipeCategory.RECIPE_TYPE
        );
    }

    /**
     * Both click areas are 18x18 boxes on the row at y 36, one at x 80 and one at x 116, so they
     * sit 36 pixels apart; clicking either one opens the fletching recipes.
     */
    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // 注册左侧箭头点击区域（第一个箭头）
        registration.addRecipeClickArea(
            FletchingTableScreen.class,
            80,  // 左侧箭头 X 坐标
            36,  // Y 坐标
            18,  // 宽度
            18,  // 高度
            FletchingRecipeCategory.RECIPE_TYPE
        );
        // 注册右侧箭头点击区域（第二个箭头）
        registration.addRecipeClickArea(
            FletchingTableScreen.class,
            116, // 右侧箭头 X 坐标
            36,  // Y 坐标
            18,  // 宽度
            18,  // 高度
            FletchingRecipeCategory.RECIPE_TYPE
        );
    }

}
