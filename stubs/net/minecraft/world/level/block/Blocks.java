// Stand-in of Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;

public final class Blocks {
    /**
     * Built without any registry, unlike Minecraft's Blocks.
     */
    public static final Block AIR = new Block(ResourceLocation.fromNamespaceAndPath("minecraft", "air"));
    public static final Block FLETCHING_TABLE = new Block(ResourceLocation.fromNamespaceAndPath("minecraft", "fletching_table"));
    public static final Block CRAFTING_TABLE = new Block(ResourceLocation.fromNamespaceAndPath("minecraft", "crafting_table"));
}
