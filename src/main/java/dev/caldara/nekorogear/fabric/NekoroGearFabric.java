package dev.caldara.nekorogear.fabric;

import dev.caldara.nekorogear.GearConfig;
import dev.caldara.nekorogear.GearMaterials;
import dev.caldara.nekorogear.NekoroGear;
import dev.caldara.nekorogear.NekoroTab;
import dev.caldara.nekorogear.OreAmount;
import dev.caldara.nekorogear.Registrar;

import java.util.function.Supplier;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Fabric entrypoint — the thin platform glue. Wires the
 * {@link Registrar} bridge into the shared content registration, registers the NekoroGear
 * creative tab if it is not there yet, and adds the ore features to the overworld behind the
 * config switch.
 */
public final class NekoroGearFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        // Settings are read before anything that depends on them.
        GearConfig.load(FabricLoader.getInstance().getConfigDir());

        class_2378.method_10230(class_7923.field_41148,
                NekoroGear.id("ore_amount"), OreAmount.TYPE);

        NekoroGear.registerAll(new Registrar() {
            @Override
            public Supplier<class_2248> block(String path, Supplier<class_2248> factory) {
                // factory.get() runs once, right here, so the returned supplier always hands back
                // this one registered block, never a fresh instance.
                class_2248 block = class_2378.method_10230(
                        class_7923.field_41175, NekoroGear.id(path), factory.get());
                return () -> block;
            }

            @Override
            public Supplier<class_1792> item(String path, Supplier<class_1792> factory) {
                class_1792 item = class_2378.method_10230(
                        class_7923.field_41178, NekoroGear.id(path), factory.get());
                return () -> item;
            }

            @Override
            public class_6880<class_1741> armorMaterial(String path, Supplier<class_1741> factory) {
                return class_2378.method_47985(
                        class_7923.field_48976, NekoroGear.id(path), factory.get());
            }
        });

        // Registered at most once: skipped when NekoroTab.registered() already reports the key, so
        // the shared tab is not registered twice.
        if (!NekoroTab.registered()) {
            class_2378.method_39197(class_7923.field_44687, NekoroTab.KEY,
                    FabricItemGroup.builder()
                            .method_47321(class_2561.method_43471("itemGroup.nekoro"))
                            .method_47320(NekoroTab::icon)
                            .method_47324());
        }
        // Entries are added whether or not this class created the tab. item.get() runs only when
        // the event fires, after registerAll has filled TAB_ITEMS.
        ItemGroupEvents.modifyEntriesEvent(NekoroTab.KEY)
                .register(entries -> NekoroGear.TAB_ITEMS.forEach(item -> entries.method_45421(item.get())));

        // The switch is read once at startup, so changing it takes effect only after a restart.
        if (GearConfig.oreGeneration()) {
            for (String ore : GearMaterials.ORE_FEATURES) {
                BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(),
                        class_2893.class_2895.field_13176,
                        class_5321.method_29179(class_7924.field_41245, NekoroGear.id(ore)));
            }
        }
    }
}
