// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public record CreativeModeTab(Component title, Supplier<ItemStack> icon) {
    public static Builder builder() {
        return new Builder();
    }

    public ItemStack getIconItem() {
        // The supplier runs on every call, while the game builds the icon once and keeps it.
        return icon.get();
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(title, icon);
        }
    }
}
