// Stand-in of Minecraft's Potions: the potions the mod lists, looked up by name.
package net.minecraft.world.item.alchemy;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;

public final class Potions {
    private static final Map<String, Holder<Potion>> BY_NAME = new HashMap<>();
    public static final Holder<Potion> WATER = register("water"),
            MUNDANE = register("mundane"),
            THICK = register("thick"),
            AWKWARD = register("awkward"),
            NIGHT_VISION = register("night_vision"),
            INVISIBILITY = register("invisibility"),
            LEAPING = register("leaping"),
            FIRE_RESISTANCE = register("fire_resistance"),
            SWIFTNESS = register("swiftness"),
            SLOWNESS = register("slowness"),
            WATER_BREATHING = register("water_breathing"),
            HEALING = register("healing"),
            HARMING = register("harming"),
            POISON = register("poison"),
            REGENERATION = register("regeneration"),
            STRENGTH = register("strength"),
            WEAKNESS = register("weakness"),
            LUCK = register("luck"),
            TURTLE_MASTER = register("turtle_master"),
            SLOW_FALLING = register("slow_falling");

    private static Holder<Potion> register(String name) {
        // Each potion carries only its name here; Minecraft's potions also hold their mob effects.
        BY_NAME.put(name, new Holder<>(new Potion(name)));
        return BY_NAME.get(name);
    }

    public static Holder<Potion> byName(String name) {
        return Optional.ofNullable(BY_NAME.get(name))
                .orElseThrow(() -> new IllegalArgumentException("Unknown potion: " + name));
    }
}
