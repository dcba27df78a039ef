// Stand-in for Minecraft's DiggerItem.
package net.minecraft.world.item;

import net.minecraft.world.item.component.ItemAttributeModifiers;

public class DiggerItem extends TieredItem {
    public DiggerItem(Tier tier, Properties properties) {
        super(tier, properties);
    }

    /** As in the game: attack damage of damage plus the tier's bonus, attack speed of speed. */
    public static ItemAttributeModifiers createAttributes(Tier tier, float damage, float speed) {
        // Plain numbers here, where the game builds modifiers added to the player's base
        // attributes.
        return new ItemAttributeModifiers(damage + tier.getAttackDamageBonus(), speed);
    }
}
