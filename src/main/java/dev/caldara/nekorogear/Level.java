package dev.caldara.nekorogear;

/** Stat tier of a material's tools and armor, near a vanilla tier. */
public enum Level {
    /**
     * LEVELS in GearConfig needs an entry for every constant.
     */
    WEAK, STONE, IRON, DIAMOND
}
