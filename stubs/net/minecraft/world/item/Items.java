// Stand-in of Minecraft's Items: the items the mod names, plus cobblestone, looked up by id.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public final class Items {
    private static final Map<ResourceLocation, Item> BY_ID = new HashMap<>();
    public static final Item FLINT = register("flint", 64),
            STICK = register("stick", 64),
            FEATHER = register("feather", 64),
            GLOWSTONE_DUST = register("glowstone_dust", 64),
            POTION = register("potion", 1),
            SPLASH_POTION = register("splash_potion", 1),
            LINGERING_POTION = register("lingering_potion", 1),
            ARROW = register("arrow", 64),
            SPECTRAL_ARROW = register("spectral_arrow", 64),
            TIPPED_ARROW = register("tipped_arrow", 64),
            COBBLESTONE = register("cobblestone", 64);

    private static Item register(String name, int maxStackSize) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("minecraft", name);
        BY_ID.put(id, new Item(id, maxStackSize));
        return BY_ID.get(id);
    }

    /**
     * Unknown ids throw IllegalArgumentException here; Minecraft's item registry returns air for
     * an unknown id.
     */
    public static Item byId(String id) {
        return Optional.ofNullable(BY_ID.get(ResourceLocation.parse(id)))
                .orElseThrow(() -> new IllegalArgumentException("Unknown item: " + id));
    }
}
