// Stand-in for Minecraft's Biome.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class Biome {
    /** "#tag": the world's biomes carrying that tag. */
    public static final Codec<HolderSet<Biome>> LIST_CODEC = json -> {
        Registry<Biome> biomes = Registry.byKey(Registries.BIOME);
        // Reads only the tag form and drops the first character unread, while the game's codec
        // also takes a single id or a list.
        TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse(json.getAsString().substring(1)));
        return new HolderSet<>(biomes.entrySet().stream().filter(e -> e.getValue().tags.contains(tag))
                .map(e -> biomes.getHolderOrThrow(e.getKey())).toList());
    };

    public final Set<TagKey<Biome>> tags;
    public final Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features =
            new EnumMap<>(GenerationStep.Decoration.class);

    public Biome(Set<TagKey<Biome>> tags) {
        this.tags = tags;
    }

    public void addFeature(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
        features.computeIfAbsent(step, s -> new ArrayList<>()).add(feature);
    }
}
