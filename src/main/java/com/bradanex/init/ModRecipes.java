/*
 * Defines a data-pack recipe type for fletching and its serializer, each held in a deferred
 * register that the mod constructor attaches to the mod event bus. FletchingRecipe stores three
 * required ingredients, an optional extra ingredient and a result stack. FletchingRecipeSerializer
 * reads and writes these from data files through CODEC and over the network through STREAM_CODEC.
 * getSerializer and getType look up the registered entries, so they work only after registration
 * has run.
 */
package com.bradanex.init;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRecipes {
    /**
     * The namespace is the literal "fletching_table", the same string as FletchingTableMod.MODID,
     * so both entries are named fletching_table:fletching.
     */
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister
            .create(Registries.RECIPE_SERIALIZER, "fletching_table");
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister
            .create(Registries.RECIPE_TYPE, "fletching_table");

    public static final Supplier<RecipeType<ModRecipes.FletchingRecipe>> FLETCHING_TYPE = RECIPE_TYPES.register(
            "fletching",
            () -> new RecipeType<ModRecipes.FletchingRecipe>() {
                @Override
                public String toString() {
                    // Without this override, toString would fall back to Object's identity string.
                    return "fletching_table:fletching";
                }
            });
    /**
     * The constructor reference creates the serializer only when the register resolves the entry.
     */
    public static final Supplier<RecipeSerializer<ModRecipes.FletchingRecipe>> FLETCHING_SERIALIZER = RECIPE_SERIALIZERS
            .register("fletching", ModRecipes.FletchingRecipeSerializer::new);

    public static class FletchingRecipe implements Recipe<RecipeInput> {
        private final Ingredient feather;
        private final Ingredient stick;
        private final Ingredient flint;
        /**
         * Empty when the data has no extra field.
         */
        private final Optional<Ingredient> extra;
        private final ItemStack result;

        public FletchingRecipe(Ingredient feather, Ingredient stick, Ingredient flint, Optional<Ingredient> extra,
                ItemStack result) {
            this.feather = feather;
            this.stick = stick;
            this.flint = flint;
            this.extra = extra;
            this.result = result;
        }

        public Ingredient getFeather() {
            return feather;
        }

        public Ingredient getStick() {
            return stick;
        }

        public Ingredient getFlint() {
            return flint;
        }

        public Optional<Ingredient> getExtra() {
            return extra;
        }

        public ItemStack getResult() {
            return result;
        }

        @Override
        public boolean matches(RecipeInput input, Level level) {
            return true;
        }

        @Override
        public ItemStack assemble(RecipeInput input, HolderLookup.Provider registries) {
            // A copy is handed out so callers may change it, whereas getResultItem below returns
            // the stored stack itself, which must not be modified.
            return result.copy();
        }

        @Override
        public boolean canCraftInDimensions(int width, int height) {
            return true;
        }

        @Override
        public ItemStack getResultItem(HolderLookup.Provider registries) {
            return result;
        }

        @Override
        public RecipeSerializer<?> getSerializer() {
            return FLETCHING_SERIALIZER.get();
        }

        @Override
        public RecipeType<?> getType() {
            return FLETCHING_TYPE.get();
        }
    }

    public static class FletchingRecipeSerializer implements RecipeSerializer<ModRecipes.FletchingRecipe> {
        /**
         * In data files, feather, stick and flint must be non-empty ingredients, and result is a
         * full item stack. Extra may be absent, and it uses the codec that also allows an empty
         * ingredient. For example, an entry with feather, stick, flint and result but no extra
         * decodes with extra as Optional.empty(). The getter order in group must match the
         * constructor's parameter order.
         */
        private static final MapCodec<ModRecipes.FletchingRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
                .group(
                        Ingredient.CODEC_NONEMPTY.fieldOf("feather")
                                .forGetter(ModRecipes.FletchingRecipe::getFeather),
                        Ingredient.CODEC_NONEMPTY.fieldOf("stick")
                                .forGetter(ModRecipes.FletchingRecipe::getStick),
                        Ingredient.CODEC_NONEMPTY.fieldOf("flint")
                                .forGetter(ModRecipes.FletchingRecipe::getFlint),
                        Ingredient.CODEC.optionalFieldOf("extra")
                                .forGetter(ModRecipes.FletchingRecipe::getExtra),
                        ItemStack.CODEC.fieldOf("result")
                                .forGetter(ModRecipes.FletchingRecipe::getResult))
                .apply(instance, ModRecipes.FletchingRecipe::new));
        /**
         * The network form uses the same field order, and the optional extra is written with a
         * presence flag ahead of its contents. Encoding and decoding share this one order, so
         * reordering the composite changes the wire format and must stay aligned with the
         * constructor.
         */
        private static final StreamCodec<RegistryFriendlyByteBuf, ModRecipes.FletchingRecipe> STREAM_CODEC = StreamCodec
                .composite(
                        Ingredient.CONTENTS_STREAM_CODEC, ModRecipes.FletchingRecipe::getFeather,
                        Ingredient.CONTENTS_STREAM_CODEC, ModRecipes.FletchingRecipe::getStick,
                        Ingredient.CONTENTS_STREAM_CODEC, ModRecipes.FletchingRecipe::getFlint,
                        ByteBufCodecs.optional(Ingredient.CONTENTS_STREAM_CODEC),
                        ModRecipes.FletchingRecipe::getExtra,
                        ItemStack.STREAM_CODEC, ModRecipes.FletchingRecipe::getResult,
                        ModRecipes.FletchingRecipe::new);

        @Override
        public MapCodec<ModRecipes.FletchingRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, ModRecipes.FletchingRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
