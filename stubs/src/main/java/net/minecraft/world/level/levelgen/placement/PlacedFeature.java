// Stand-in for Minecraft's PlacedFeature.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Holds a block list where the game's holds a configured feature.
 */
public record PlacedFeature(List<Block> targets, List<PlacementModifier> placement) {
    /** A list of ids, each a holder of that placed feature of the world. */
    public static final Codec<HolderSet<PlacedFeature>> LIST_CODEC = json -> new HolderSet<>(
            json.getAsJsonArray().asList().stream().map(id -> Registry.byKey(Registries.PLACED_FEATURE)
                    .getHolderOrThrow(ResourceLocation.parse(id.getAsString()))).toList());
}
