/*
 * Sets up the mod on Fabric in a fixed order. It loads the config, registers the custom ore
 * placement modifier type, and then hands shared registration a bridge that writes blocks, items
 * and armor materials straight into the vanilla registries. After that it makes sure the creative
 * tab exists and fills it. If ore generation is switched on in the config, it adds the ore placed
 * features to overworld biomes.
 */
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
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.GenerationStep;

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

        // Registers OreAmount.TYPE in the placement modifier registry under the mod's own id,
        // built from OreAmount.NAME.
        Registry.register(BuiltInRegistries.PLACEMENT_MODIFIER_TYPE,
                NekoroGear.id(OreAmount.NAME), OreAmount.TYPE);

        NekoroGear.registerAll(new Registrar() {
            @Override
            public Supplier<Block> block(String path, Supplier<Block> factory) {
                // The factory runs once, right here, and the block is registered at that point.
                // The returned supplier always hands back that same registered instance.
                Block block = Registry.register(
                        BuiltInRegistries.BLOCK, NekoroGear.id(path), factory.get());
                return () -> block;
            }

            @Override
            public Supplier<Item> item(String path, Supplier<Item> factory) {
                Item item = Registry.register(
                        BuiltInRegistries.ITEM, NekoroGear.id(path), factory.get());
                return () -> item;
            }

            @Override
            public Holder<ArmorMaterial> armorMaterial(String path, Supplier<ArmorMaterial> factory) {
                // registerForHolder returns the Holder for the registered entry, which is the type
                // this bridge method must hand back for armor materials.
                return Registry.registerForHolder(
                        BuiltInRegistries.ARMOR_MATERIAL, NekoroGear.id(path), factory.get());
            }
        });

        // The tab is only created when NekoroTab reports it is not registered yet, so the same key
        // is never registered twice.
        if (!NekoroTab.registered()) {
            Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, NekoroTab.KEY,
                    FabricItemGroup.builder()
                            .title(Component.translatable(NekoroTab.TITLE))
                            .icon(NekoroTab::icon)
                            .build());
        }
        // Entries are added through the event whether or not this code created the tab. Each item
        // supplier is resolved only when the event fires.
        ItemGroupEvents.modifyEntriesEvent(NekoroTab.KEY)
                .register(entries -> NekoroGear.TAB_ITEMS.forEach(item -> entries.accept(item.get())));

        // Only resource keys are built here. Each name in ORE_FEATURES becomes a placed-feature
        // key in the mod namespace, added at the underground-ores step.
        if (GearConfig.oreGeneration()) {
            for (String ore : GearMaterials.ORE_FEATURES) {
                BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(),
                        GenerationStep.Decoration.UNDERGROUND_ORES,
                        ResourceKey.create(Registries.PLACED_FEATURE, NekoroGear.id(ore)));
            }
        }
    }
}
