// Stand-in for NeoForge's ModifiableBiomeInfo.
package net.neoforged.neoforge.common.world;

import net.minecraft.world.level.biome.Biome;

public final class ModifiableBiomeInfo {
    public static final class BiomeInfo {
        public static final class Builder {
            private final Biome biome;

            public Builder(Biome biome) {
                this.biome = biome;
            }

            /** The biome's own features, to which addFeature adds. */
            public Biome getGenerationSettings() {
                // Returns the biome itself, where NeoForge returns a separate generation settings
                // builder.
                return biome;
            }
        }
    }
}
