// Stand-in for Fabric API's BiomeModifications.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BiomeModifications {
    public static final List<Added> ADDED = new ArrayList<>();

    public static void addFeature(Predicate<Biome> selector, GenerationStep.Decoration step,
                                  ResourceKey<PlacedFeature> feature) {
        // Only records the request; Fabric API applies it to matching biomes when a world loads.
        ADDED.add(new Added(selector, step, feature));
    }

    public record Added(Predicate<Biome> selector, GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
    }
}
