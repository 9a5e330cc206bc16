/*
 * Loads the JEI plugin into a JeiRuntime and checks what it registered: one category, its recipes,
 * the table as catalyst, click areas on the screen's arrows, and the slot layout of a recipe.
 */
package com.bradanex.jei;

import static org.junit.jupiter.api.Assertions.*;

import com.bradanex.gui.FletchingTableScreen;

import java.util.List;

import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.library.JeiRuntime;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class FletchingTableJEIPluginTest {
    /**
     * A new runtime per test, since load adds to the runtime's collections.
     */
    private final FletchingTableJEIPlugin plugin = new FletchingTableJEIPlugin();
    private final JeiRuntime jei = new JeiRuntime();

    @Test
    void pluginRegistersCategoryRecipesCatalystAndClickAreas() {
        jei.load(plugin);
        assertEquals("fletching_table:jei_plugin", plugin.getPluginUid().toString());
        assertEquals(1, jei.categories.size());
        IRecipeCategory<?> category = jei.categories.get(0);
        assertEquals("fletching_table:fletching", category.getRecipeType().uid().toString());
        assertEquals(Component.translatable("jei.category.fletching_table.fletching"), category.getTitle());
        assertEquals("176x90", category.getBackground().getWidth() + "x" + category.getBackground().getHeight());
        // The icon is built from a fletching table stack.
        assertEquals("1 minecraft:fletching_table", ((JeiRuntime.Drawable) category.getIcon()).source().toString());

        List<Object> recipes = jei.recipes.get(FletchingRecipeCategory.RECIPE_TYPE);
        // There are 62 recipes: plain arrows, spectral arrows, then 60 tipped ones in entries 2 to
        // 61.
        assertEquals(62, recipes.size());
        assertEquals("8 minecraft:arrow", ((FletchingRecipe) recipes.get(0)).getResult().toString());
        assertEquals("8 minecraft:spectral_arrow", ((FletchingRecipe) recipes.get(1)).getResult().toString());
        for (Object entry : recipes.subList(2, 62)) {
            FletchingRecipe recipe = (FletchingRecipe) entry;
            assertEquals("8 minecraft:tipped_arrow", recipe.getResult().toString());
            // Each tipped recipe's arrows carry exactly the potion contents of its extra bottle.
            assertEquals(recipe.getExtra().getComponents().get(DataComponents.POTION_CONTENTS),
                    recipe.getResult().getComponents().get(DataComponents.POTION_CONTENTS));
        }

        assertEquals("[1 minecraft:fletching_table]", jei.catalysts.get(FletchingRecipeCategory.RECIPE_TYPE).toString());
        // Filtered to this screen and recipe type, this gives two 18 by 18 areas, one per arrow.
        assertEquals(List.of("80,36 18x18", "116,36 18x18"), jei.clickAreas.stream()
                .filter(a -> a.screenClass() == FletchingTableScreen.class
                        && a.recipeTypes().equals(List.of(FletchingRecipeCategory.RECIPE_TYPE)))
                .map(a -> a.x() + "," + a.y() + " " + a.width() + "x" + a.height()).toList());
    }

    @Test
    void layoutPutsEachInputInItsSlotAndNoExtraSlotWithoutExtra() {
        jei.load(plugin);
        @SuppressWarnings("unchecked")
        IRecipeCategory<FletchingRecipe> category = (IRecipeCategory<FletchingRecipe>) jei.categories.get(0);
        List<FletchingRecipe> recipes = FletchingRecipeMaker.getRecipes();
        // Recipe 1 is the spectral one: flint, stick and feather step down-left diagonally by 18,
        // extra sits at 98,36 and the result at 134,36.
        assertEquals(List.of("INPUT flint 62,18 1 minecraft:flint", "INPUT stick 44,36 1 minecraft:stick",
                "INPUT feather 26,54 1 minecraft:feather", "INPUT extra 98,36 1 minecraft:glowstone_dust",
                "OUTPUT result 134,36 8 minecraft:spectral_arrow"), jei.layOut(category, recipes.get(1)).stream()
                        .map(s -> s.role + " " + s.name + " " + s.x + "," + s.y + " " + s.stacks.get(0)).toList());
        // Recipe 0 has no extra ingredient, so no extra slot is added at all.
        assertEquals(List.of("flint", "stick", "feather", "result"),
                jei.layOut(category, recipes.get(0)).stream().map(s -> s.name).toList());
    }
}
