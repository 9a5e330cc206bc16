// Stand-in of Mojang's Codec: decodes a value from JSON (Gson); a malformed value throws JsonParseException.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.util.Optional;

public interface Codec<A> {
    Codec<String> STRING = JsonElement::getAsString;
    Codec<Integer> INT = JsonElement::getAsInt;

    A decode(JsonElement json);

    /**
     * Mojang's fieldOf returns an error DataResult for a missing key; this stub throws.
     */
    default MapCodec<A> fieldOf(String name) {
        return object -> {
            if (!object.has(name)) {
                throw new JsonParseException("No key " + name + " in " + object);
            }
            return decode(object.get(name));
        };
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return object -> object.has(name) ? Optional.of(decode(object.get(name))) : Optional.empty();
    }
}
