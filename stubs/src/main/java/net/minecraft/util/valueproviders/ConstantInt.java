// Stand-in for Minecraft's ConstantInt.
package net.minecraft.util.valueproviders;

/**
 * Unlike Minecraft's ConstantInt, it has no sample method.
 */
public record ConstantInt(int getMinValue, int getMaxValue) implements IntProvider {
    public static ConstantInt of(int value) {
        return new ConstantInt(value, value);
    }
}
