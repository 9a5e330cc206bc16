/*
 * Decodes data-pack style fletching recipe JSON through the registered serializer, then checks the
 * decoded fields, the refusal of bad base inputs and a network round trip.
 */
package com.bradanex.init;

import static org.junit.jupiter.api.Assertions.*;

import com.bradanex.Host;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

import org.junit.jupiter.api.Test;

class ModRecipesTest {
    /**
     * Kept separate so that a test can delete the feather key by replacing this text.
     */
    private static final String FEATHER = "\"feather\": {\"item\": \"minecraft:feather\"}, ";
    /**
     * The stick is given as a one-element array and the others as objects; both forms decode to
     * the same single-item ingredient.
     */
    private static final String SPECTRAL = "{" + FEATHER + """
            "stick": [{"item": "minecraft:stick"}], "flint": {"item": "minecraft:flint"},
             "extra": {"item": "minecraft:glowstone_dust"}, "result": {"id": "minecraft:spectral_arrow", "count": 8}}""";
    /**
     * No extra and no result count; the expected values show that a missing count becomes 1 and a
     * two-item array becomes one ingredient of both items.
     */
    private static final String PLAIN = "{" + FEATHER + """
            "stick": {"item": "minecraft:stick"}, "result": {"id": "minecraft:arrow"},
             "flint": [{"item": "minecraft:flint"}, {"item": "minecraft:cobblestone"}]}""";

    private static ModRecipes.FletchingRecipe decode(String json) {
        // Forces the mod to load before the serializer is fetched.
        assertNotNull(Host.MOD_BUS);
        return ModRecipes.FLETCHING_SERIALIZER.get().codec().decode(JsonParser.parseString(json).getAsJsonObject());
    }

    private static List<Object> fields(ModRecipes.FletchingRecipe recipe) {
        // assemble gets nulls, and only its result text is compared.
        return List.of(recipe.getFeather(), recipe.getStick(), recipe.getFlint(), recipe.getExtra(),
                recipe.assemble(null, null).toString());
    }

    @Test
    void dataPackRecipesDecode() {
        ModRecipes.FletchingRecipe spectral = decode(SPECTRAL);
        assertEquals(List.of(Ingredient.of(Items.FEATHER), Ingredient.of(Items.STICK), Ingredient.of(Items.FLINT),
                Optional.of(Ingredient.of(Items.GLOWSTONE_DUST)), "8 minecraft:spectral_arrow"), fields(spectral));
        assertSame(ModRecipes.FLETCHING_TYPE.get(), spectral.getType());
        assertSame(ModRecipes.FLETCHING_SERIALIZER.get(), spectral.getSerializer());
        assertEquals(List.of(Ingredient.of(Items.FEATHER), Ingredient.of(Items.STICK),
                Ingredient.of(Items.FLINT, Items.COBBLESTONE), Optional.empty(), "1 minecraft:arrow"), fields(decode(PLAIN)));
    }

    @Test
    void missingOrEmptyBaseInputsAreRefused() {
        assertThrows(JsonParseException.class, () -> decode(PLAIN.replace(FEATHER, "")));
        // An empty stick array is refused, just like a missing key.
        assertThrows(JsonParseException.class, () -> decode(PLAIN.replace("{\"item\": \"minecraft:stick\"}", "[]")));
    }

    @Test
    void streamCodecRoundTrips() {
        for (String json : new String[] {SPECTRAL, PLAIN}) {
            ModRecipes.FletchingRecipe recipe = decode(json);
            // Encodes into a fresh buffer and decodes from the same one; equal field lists mean
            // nothing was lost.
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
            ModRecipes.FLETCHING_SERIALIZER.get().streamCodec().encode(buf, recipe);
            assertEquals(fields(recipe), fields(ModRecipes.FLETCHING_SERIALIZER.get().streamCodec().decode(buf)));
        }
    }
}
