// Stand-in of Mojang's RecordCodecBuilder: one field of a record, and a record of five fields (decoding only).
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function5;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;

    public RecordCodecBuilder(MapCodec<F> field) {
        this.field = field;
    }

    /**
     * Mojang's version also encodes through each field's getter; the codec built here only
     * decodes, and the getters given to forGetter are dropped.
     */
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        public <A, B, C, D, E> Group5<O, A, B, C, D, E> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) {
            return new Group5<>(a, b, c, d, e);
        }
    }

    public record Group5<O, A, B, C, D, E>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
            RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) {
        public MapCodec<O> apply(Instance<O> instance, Function5<A, B, C, D, E, O> constructor) {
            return (JsonObject object) -> constructor.apply(a.field.decode(object), b.field.decode(object),
                    c.field.decode(object), d.field.decode(object), e.field.decode(object));
        }
    }
}
