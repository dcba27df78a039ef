// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final Holder<SoundEvent> ARMOR_EQUIP_GOLD = sound("item.armor.equip_gold");
    public static final Holder<SoundEvent> ARMOR_EQUIP_IRON = sound("item.armor.equip_iron");
    public static final Holder<SoundEvent> ARMOR_EQUIP_DIAMOND = sound("item.armor.equip_diamond");

    private static Holder<SoundEvent> sound(String path) {
        // A Direct holder entered in no registry, unlike the game's registered references.
        return new Holder.Direct<>(new SoundEvent(ResourceLocation.withDefaultNamespace(path)));
    }
}
