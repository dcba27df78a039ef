// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.item.component.ItemAttributeModifiers;

public class Item {
    public final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public static class Properties {
        public int durability;
        public ItemAttributeModifiers attributes;

        /**
         * Only records the number, while the game's durability also caps the stack size at one.
         */
        public Properties durability(int durability) {
            this.durability = durability;
            return this;
        }

        public Properties attributes(ItemAttributeModifiers attributes) {
            this.attributes = attributes;
            return this;
        }
    }
}
