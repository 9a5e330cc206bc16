// Stand-in of Minecraft's Ingredient: the items a recipe input accepts.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

public record Ingredient(List<Item> items) {
    public static final Codec<Ingredient> CODEC = json -> {
        List<Item> items = new ArrayList<>();
        for (JsonElement entry : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            // Decodes only item entries; Minecraft's ingredient codec also accepts tag entries.
            items.add(Items.byId(Codec.STRING.fieldOf("item").decode(entry.getAsJsonObject())));
        }
        return new Ingredient(List.copyOf(items));
    };
    public static final Codec<Ingredient> CODEC_NONEMPTY = json -> {
        Ingredient ingredient = CODEC.decode(json);
        if (ingredient.isEmpty()) {
            throw new JsonParseException("Item array cannot be empty, at least one item must be defined");
        }
        return ingredient;
    };
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of(
            (buf, ingredient) -> {
                buf.writeInt(ingredient.items.size());
                ingredient.items.forEach(item -> buf.writeUtf(item.toString()));
            },
            buf -> {
                Item[] items = new Item[buf.readInt()];
                for (int i = 0; i < items.length; i++) {
                    items[i] = Items.byId(buf.readUtf());
                }
                return of(items);
            });

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList());
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
