// Stand-in for Minecraft's RedstoneLampBlock.
package net.minecraft.world.level.block;

/**
 * This stub has no LIT state and no redstone response.
 */
public class RedstoneLampBlock extends Block {
    public RedstoneLampBlock(Properties properties) {
        super(properties);
    }
}
