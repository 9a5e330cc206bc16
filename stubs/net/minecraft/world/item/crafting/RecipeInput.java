// Stand-in of Minecraft's RecipeInput.
package net.minecraft.world.item.crafting;

/**
 * Lacks getItem and size, unlike Minecraft's.
 */
public interface RecipeInput {
}
