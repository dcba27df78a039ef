package dev.caldara.nekorogear;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The shared {@code nekoro:nekoro} creative tab, which may already be registered by another mod.
 */
public final class NekoroTab {
    private NekoroTab() {
    }

    /**
     * The namespace is "nekoro" and not MOD_ID, so that other mods can use the same key.
     */
    public static final ResourceKey<CreativeModeTab> KEY =
            ResourceKey.create(Registries.CREATIVE_MODE_TAB,
                    ResourceLocation.fromNamespaceAndPath("nekoro", "nekoro"));
    public static final String TITLE = "itemGroup.nekoro";
    public static final String ICON_NAME = "nekoro_icon";
    /** Fallback icon, set by {@link NekoroGear#registerAll(Registrar)}. */
    public static Supplier<Item> ICON;

    /** True when the shared tab is already registered. */
    public static boolean registered() {
        // This only checks whether the id is present; the tab's title and contents aren't
        // compared.
        return BuiltInRegistries.CREATIVE_MODE_TAB.containsKey(KEY.location());
    }

    /** The {@code nekorocoins:coin111} icon, falling back to ours when that item isn't registered. */
    public static ItemStack icon() {
        // ICON is dereferenced only when the coin item is absent. registerAll must have run by
        // then, or ICON is still null.
        return BuiltInRegistries.ITEM.getOptional(ResourceLocation.fromNamespaceAndPath("nekorocoins", "coin111"))
                .map(ItemStack::new)
                .orElseGet(() -> new ItemStack(ICON.get()));
    }
}
