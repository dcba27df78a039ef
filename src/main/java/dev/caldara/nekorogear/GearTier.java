package dev.caldara.nekorogear;

import java.util.function.Supplier;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

/**
 * A {@link Tier} with fixed values from {@link GearConfig}: durability,
 * mining speed, incorrect blocks and enchantability; the repair ingredient is resolved when
 * asked for. It adds no attack damage of its own.
 */
public record GearTier(int uses, float speed, TagKey<Block> incorrect,
                       int enchantment, Supplier<Ingredient> repair)
        implements Tier {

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
    public TagKey<Block> getIncorrectBlocksForDrops() {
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
    public Ingredient getRepairIngredient() {
        return repair.get();
    }
}
