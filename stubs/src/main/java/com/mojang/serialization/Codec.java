// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    A decode(JsonElement json);

    /** The field of that name in an object; a missing field fails decoding with a message naming it. */
    default MapCodec<A> fieldOf(String name) {
        return json -> {
            if (!json.has(name)) {
                // Throws at once, while DataFixerUpper's field codec instead returns an error
                // DataResult naming the missing key.
                throw new IllegalArgumentException("No key " + name + " in " + json);
            }
            return decode(json.get(name));
        };
    }
}
