package dev.caldara.nekorogear;

/**
 * A {@link net.minecraft.world.item.Tier} with fixed values from {@link GearConfig}: durability,
 * mining speed, incorrect blocks and enchantability; the repair ingredient is resolved when
 * asked for. It adds no attack damage of its own.
 */
public record GearTier(int uses, float speed, net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> incorrect,
                       int enchantment, java.util.function.Supplier<net.minecraft.world.item.crafting.Ingredient> repair)
        implements net.minecraft.world.item.Tier {

    @Override
    public int getUses() {
        return uses;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    /**
     * Attack damage comes entirely from the modifiers built in NekoroGear.gear from the configured
     * attack_damage.
     */
    @Override
    public float getAttackDamageBonus() {
        return 0.0f;
    }

    @Override
    public net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> getIncorrectBlocksForDrops() {
        return incorrect;
    }

    @Override
    public int getEnchantmentValue() {
        return enchantment;
    }

    /**
     * The repair ingredient is looked up on every call through the supplier, not when the tier is
     * built.
     */
    @Override
    public net.minecraft.world.item.crafting.Ingredient getRepairIngredient() {
        return repair.get();
    }
}
