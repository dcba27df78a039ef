/*
 * A placement modifier that turns one ore position into a configurable number of positions. The
 * configured count's fractional part acts as the chance of one extra placement, and extra
 * positions are scattered within the same 16 by 16 chunk column at the original height.
 */
package dev.caldara.nekorogear;

import com.mojang.serialization.MapCodec;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;

public final class OreAmount extends PlacementModifier {
    public static final OreAmount INSTANCE = new OreAmount();
    /**
     * The modifier has no fields, so it decodes to the singleton.
     */
    public static final MapCodec<OreAmount> CODEC = MapCodec.unit(() -> INSTANCE);
    public static final String NAME = "ore_amount";
    public static final PlacementModifierType<OreAmount> TYPE = () -> CODEC;

    private OreAmount() {
    }

    @Override
    public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
        // Positions below y 0 use the deepslate rate, others the stone rate.
        double factor = pos.getY() < 0 ? GearConfig.oresInDeepslate() : GearConfig.oresInStone();
        int base = (int) factor;
        // With a factor of 2.3 the count is 2, or 3 with 30% chance; 0.4 gives 0 or 1.
        int count = base + (random.nextDouble() < (factor - base) ? 1 : 0);
        if (count == 0) {
            return Stream.empty();
        }
        if (count == 1) {
            return Stream.of(pos);
        }
        Stream.Builder<BlockPos> out = Stream.builder();
        out.add(pos);
        // Clearing the low four bits rounds down to the chunk origin, also for negatives: -5
        // becomes -16.
        int chunkX = pos.getX() & ~15;
        int chunkZ = pos.getZ() & ~15;
        for (int i = 1; i < count; i++) {
            out.add(new BlockPos(chunkX + random.nextInt(16), pos.getY(), chunkZ + random.nextInt(16)));
        }
        return out.build();
    }

    @Override
    public PlacementModifierType<?> type() {
        return TYPE;
    }
}
