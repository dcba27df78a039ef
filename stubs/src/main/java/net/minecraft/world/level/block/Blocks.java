// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block DIAMOND_BLOCK = register("diamond_block");
    public static final Block DIAMOND_ORE = register("diamond_ore");
    public static final Block DEEPSLATE_DIAMOND_ORE = register("deepslate_diamond_ore");
    public static final Block IRON_BLOCK = register("iron_block");
    public static final Block RAW_IRON_BLOCK = register("raw_iron_block");
    public static final Block IRON_ORE = register("iron_ore");
    public static final Block DEEPSLATE_IRON_ORE = register("deepslate_iron_ore");
    public static final Block QUARTZ_PILLAR = register("quartz_pillar");
    public static final Block SEA_LANTERN = register("sea_lantern");
    public static final Block REDSTONE_LAMP = register("redstone_lamp");
    public static final Block STONE_BRICKS = register("stone_bricks");
    public static final Block NETHER_BRICKS = register("nether_bricks");
    public static final Block SMOOTH_QUARTZ = register("smooth_quartz");

    private static Block register(String path) {
        // Every entry is a plain Block with default properties, unlike the game, where the ores
        // are DropExperienceBlock, the quartz pillar a RotatedPillarBlock and the lamp a
        // RedstoneLampBlock.
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(path),
                new Block(new BlockBehaviour.Properties()));
    }
}
