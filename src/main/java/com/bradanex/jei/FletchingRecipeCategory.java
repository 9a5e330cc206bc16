/*
 * Tells JEI how to draw a fletching recipe: a 176x90 background cut from the mod's texture, the
 * fletching table block as the icon, a translated title, and a fixed slot layout. JEI reads the
 * type, title, background and icon from the category. It then calls setRecipe once for each recipe
 * to place input and output slots at pixel positions on that background.
 */
package com.bradanex.jei;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.NotNull;

/**
 * JEI 配方类别
 */
public class FletchingRecipeCategory implements IRecipeCategory<FletchingRecipe> {

    /**
     * Shared key that ties this category to the recipes, the catalyst and the click areas the
     * plugin registers under it.
     */
    public static final RecipeType<FletchingRecipe> RECIPE_TYPE = RecipeType.create(
            "fletching_table", "fletching", FletchingRecipe.class);

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "fletching_table", "textures/gui/jei_background.png");

    private final IDrawable background;
    private final IDrawable icon;
    private final Component title;

    public FletchingRecipeCategory(IGuiHelper guiHelper) {
        // Takes the region from texture pixel (0,0) that is 176 wide and 90 high; the slot
        // coordinates in setRecipe are laid out on this area.
        this.background = guiHelper.createDrawable(TEXTURE, 0, 0, 176, 90);
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(Blocks.FLETCHING_TABLE));
        this.title = Component.translatable("jei.category.fletching_table.fletching");
    }

    @Override
    @NotNull
    public RecipeType<FletchingRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    @NotNull
    public Component getTitle() {
        return title;
    }

    @Override
    @NotNull
    public IDrawable getBackground() {
        return background;
    }

    @Override
    @NotNull
    public IDrawable getIcon() {
        return icon;
    }

    /**
     * Flint, stick and feather each step 18 pixels down and to the left (62,18 → 44,36 → 26,54),
     * forming a diagonal. The extra input and the result sit on the stick's row at x 98 and x 134.
     */
    @Override
    public void setRecipe(@NotNull IRecipeLayoutBuilder builder, @NotNull FletchingRecipe recipe,
                         @NotNull IFocusGroup focuses) {
        // 燧石（第1行，最右侧）
        builder.addSlot(RecipeIngredientRole.INPUT, 62, 18)
                .addItemStack(recipe.getFlint())
                .setSlotName("flint");

        // 木棍（第2行中间）
        builder.addSlot(RecipeIngredientRole.INPUT, 44, 36)
                .addItemStack(recipe.getStick())
                .setSlotName("stick");

        // 羽毛（第3行左侧）
        builder.addSlot(RecipeIngredientRole.INPUT, 26, 54)
                .addItemStack(recipe.getFeather())
                .setSlotName("feather");

        // 额外输入（第2行右侧）
        if (recipe.getExtra() != null && !recipe.getExtra().isEmpty()) {
            // The null check runs before isEmpty, so a recipe with no extra stack never calls a
            // method on null. The plain arrow recipe therefore shows four slots and every other
            // recipe shows five.
            builder.addSlot(RecipeIngredientRole.INPUT, 98, 36)
                    .addItemStack(recipe.getExtra())
                    .setSlotName("extra");
        }

        // 结果（中间右侧）
        builder.addSlot(RecipeIngredientRole.OUTPUT, 134, 36)
                .addItemStack(recipe.getResult())
                .setSlotName("result");
    }
}
