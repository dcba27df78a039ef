// Stand-in for Minecraft's IntProvider.
package net.minecraft.util.valueproviders;

public interface IntProvider {
    int getMinValue();

    int getMaxValue();
}
