// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;
import java.util.function.Supplier;

public interface MapCodec<A> {
    /**
     * Decodes a JsonObject straight to the value, without DynamicOps or a DataResult.
     */
    A decode(JsonObject json);

    static <A> MapCodec<A> unit(Supplier<A> value) {
        return json -> value.get();
    }

    /** Decoding only: the getter would serve encoding, which nothing here does. */
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this);
    }
}
