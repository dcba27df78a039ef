// Stand-in for Minecraft's UniformInt.
package net.minecraft.util.valueproviders;

/**
 * Unlike Minecraft's UniformInt, it has no sample method.
 */
public record UniformInt(int getMinValue, int getMaxValue) implements IntProvider {
    public static UniformInt of(int min, int max) {
        return new UniformInt(min, max);
    }
}
