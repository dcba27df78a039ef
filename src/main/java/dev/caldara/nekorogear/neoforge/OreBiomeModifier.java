/*
 * Defines a data-driven biome modifier that adds a set of placed features to the underground ore
 * step of selected biomes. It runs only during the ADD phase and only while ore generation is
 * enabled in GearConfig. Its codec is what the "ores" biome modifier serializer decodes from data
 * files.
 */
package dev.caldara.nekorogear.neoforge;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.caldara.nekorogear.GearConfig;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;

public record OreBiomeModifier(
        HolderSet< Biome > biomes,
        HolderSet< PlacedFeature > features ) implements BiomeModifier {

    /**
     * Both "biomes" and "features" are required fields, and each is decoded as a holder set of
     * registry entries.
     */
    public static final MapCodec< OreBiomeModifier > CODEC =
            RecordCodecBuilder.mapCodec( i -> i.group(
                    Biome.LIST_CODEC.fieldOf( "biomes" ).forGetter( OreBiomeModifier::biomes ),
                    PlacedFeature.LIST_CODEC.fieldOf( "features" ).forGetter( OreBiomeModifier::features )
            ).apply( i, OreBiomeModifier::new ) );

    @Override
    public void modify(
            Holder< Biome > biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder ) {
        // The config is checked on every call rather than at decode time, so turning ore
        // generation off skips every biome without changing the data files.
        if ( phase != Phase.ADD
                || !GearConfig.oreGeneration()
                || !this.biomes.contains( biome ) ) return;
        // Each listed feature goes into UNDERGROUND_ORES for a matching biome.
        for ( var feature : this.features )
            builder.getGenerationSettings().addFeature(
                    GenerationStep.Decoration.UNDERGROUND_ORES, feature );
    }

    @Override
    public MapCodec< ? extends BiomeModifier > codec() {
        // Returning the shared CODEC ties this instance back to the "ores" serializer registered
        // by the NeoForge entry point.
        return CODEC;
    }
}
