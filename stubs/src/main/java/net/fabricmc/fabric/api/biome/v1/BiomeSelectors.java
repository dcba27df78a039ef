// Stand-in for Fabric API's BiomeSelectors.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public final class BiomeSelectors {
    private static final TagKey<Biome> IS_OVERWORLD =
            TagKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("is_overworld"));

    public static Predicate<Biome> foundInOverworld() {
        // Tests for an is_overworld tag, whereas Fabric API asks whether the overworld can
        // generate the biome.
        return biome -> biome.tags.contains(IS_OVERWORLD);
    }
}
