package dev.caldara.nekorogear;

/**
 * A {@link net.minecraft.class_1832} with fixed values from {@link GearConfig}: durability,
 * mining speed, incorrect blocks and enchantability; the repair ingredient is resolved when
 * asked for. It adds no attack damage of its own.
 */
public record GearTier(int uses, float speed, net.minecraft.class_6862<net.minecraft.class_2248> incorrect,
                       int enchantment, java.util.function.Supplier<net.minecraft.class_1856> repair)
        implements net.minecraft.class_1832 {

    @Override
    public int method_8025() {
        return uses;
    }

    @Override
    public float method_8027() {
        return speed;
    }

    /**
     * Attack damage comes entirely from the modifiers built in NekoroGear.gear from the configured
     * attack_damage.
     */
    @Override
    public float method_8028() {
        return 0.0f;
    }

    @Override
    public net.minecraft.class_6862<net.minecraft.class_2248> method_58419() {
        return incorrect;
    }

    @Override
    public int method_8026() {
        return enchantment;
    }

    /**
     * The repair ingredient is looked up on every call through the supplier, not when the tier is
     * built.
     */
    @Override
    public net.minecraft.class_1856 method_8023() {
        return repair.get();
    }
}
