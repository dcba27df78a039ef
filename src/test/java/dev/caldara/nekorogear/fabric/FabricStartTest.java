/*
 * Boots the Fabric side through Launcher with a prepared config in the working directory, then
 * checks through the game registries what the mod created. It covers ore experience, stairs, the
 * shared creative tab, tool and armor stats, and ore features placed in biomes. The config files
 * are written before Launcher.start so that initialization reads them; the ruby_sword edit in
 * items.json feeds the attack damage check. Registries are static, so all tests share this one
 * start.
 */
package dev.caldara.nekorogear.fabric;

import static org.junit.jupiter.api.Assertions.*;

import dev.caldara.nekorogear.GearMaterials;
import dev.caldara.nekorogear.NekoroGear;
import dev.caldara.nekorogear.NekoroTab;
import dev.caldara.nekorogear.OreAmount;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import launcher.Launcher;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FabricStartTest {
    @BeforeAll
    static void start() throws Exception {
        // The config folder is config under the working directory, where FabricLoader.getConfigDir
        // points. An empty options object sets no option.
        Files.createDirectories(Path.of("config/Nekoro/Gear"));
        Files.writeString(Path.of("config/Nekoro/Gear/options.json"), "{}");
        Files.writeString(Path.of("config/Nekoro/Gear/items.json"), "{\"ruby_sword\": {\"attack_damage\": 12}}");
        Launcher.start("fabric");
    }

    static Item item(String name) {
        return BuiltInRegistries.ITEM.get(NekoroGear.id(name));
    }

    static Block block(String name) {
        return BuiltInRegistries.BLOCK.get(NekoroGear.id(name));
    }

    /**
     * Gathers uses, speed, incorrect-blocks tag, enchantability, repair items and the item's
     * attribute modifiers, in the order the expected lists use.
     */
    static List<Object> stats(String tool) {
        var tier = ((TieredItem) item(tool)).getTier();
        return List.of(tier.getUses(), tier.getSpeed(), tier.getIncorrectBlocksForDrops(), tier.getEnchantmentValue(),
                tier.getRepairIngredient().items(), item(tool).properties.attributes);
    }

    static ArmorMaterial armor(String name) {
        return ((ArmorItem) item(name)).getMaterial().value();
    }

    @Test
    void registersTheContentAndOneSharedTabOfAllButTheIcon() {
        // Each ore gives a min and max experience, flattened into one list: ruby 3 to 7, deepslate
        // garnet 2 to 5, silver 0 to 0.
        assertEquals(List.of(3, 7, 2, 5, 0, 0), List.of("ruby_ore", "deepslate_garnet_ore", "silver_ore").stream()
                .map(ore -> ((DropExperienceBlock) block(ore)).xpRange)
                .flatMap(xp -> List.of(xp.getMinValue(), xp.getMaxValue()).stream()).toList());
        assertSame(block("large_redstone_bricks"), ((StairBlock) block("large_redstone_brick_stairs")).baseState.block());

        var tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(NekoroTab.KEY.location());
        assertEquals("itemGroup.nekoro", tab.title().key());
        // Every item in the nekorogear namespace except nekoro_icon is expected in the tab, in
        // registry order.
        assertEquals(BuiltInRegistries.ITEM.entrySet().stream().filter(e -> e.getKey().namespace().equals("nekorogear")
                        && !e.getKey().path().equals("nekoro_icon")).map(Map.Entry::getValue).toList(),
                Launcher.tabContents(null, NekoroTab.KEY));
        assertSame(item("nekoro_icon"), tab.getIconItem().item());
        // After another item, nekorocoins:coin111, is registered, the same tab object is expected
        // to report it as its icon. So the icon is looked up when asked, not fixed at startup.
        Item coin = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("nekorocoins", "coin111"),
                new Item(new Item.Properties()));
        assertSame(coin, tab.getIconItem().item());
    }

    @Test
    void toolsAndArmorTakeTheStatsOfTheirKindLevelAndSlot() {
        assertEquals(List.of(2031, 9.0f, BlockTags.INCORRECT_FOR_NETHERITE_TOOL, 15, List.of(item("garnet")),
                new ItemAttributeModifiers(9.0f, -3.0f)), stats("garnet_axe"));
        // The expected attack speed is written as 1.2 - 4.0, that is -2.8. This is the tool's
        // speed stored relative to the player's base attack speed of 4.
        assertEquals(List.of(300, 6.5f, BlockTags.INCORRECT_FOR_IRON_TOOL, 14, List.of(item("silver_ingot")),
                new ItemAttributeModifiers(3.0f, 1.2f - 4.0f)), stats("silver_pickaxe"));
        // items.json set ruby_sword's attack_damage to 12, yet the modifier is expected to be
        // 11.0, one less than the configured number.
        assertEquals(11.0f, item("ruby_sword").properties.attributes.attackDamage());

        var ruby = armor("ruby_boots");
        // The expected material maps only the BOOTS slot, to 3 defense, so ruby_boots has a
        // material of its own rather than one shared across the set. Its layer texture uses the
        // ruby id.
        assertEquals(new ArmorMaterial(Map.of(ArmorItem.Type.BOOTS, 3), 15, SoundEvents.ARMOR_EQUIP_DIAMOND,
                ruby.repairIngredient(), List.of(new ArmorMaterial.Layer(NekoroGear.id("ruby"))), 3.0f, 0.1f), ruby);
        assertEquals(List.of(List.of(item("ruby")), 481),
                List.of(ruby.repairIngredient().get().items(), item("ruby_boots").properties.durability));
        assertEquals(List.of(SoundEvents.ARMOR_EQUIP_GOLD, SoundEvents.ARMOR_EQUIP_IRON),
                List.of(armor("redstone_helmet").equipSound(), armor("copper_helmet").equipSound()));
    }

    @Test
    void everyOreFeatureReachesTheOverworldAndResolvesToTheOreBlocks() throws Exception {
        // A null bus makes loadWorld apply the recorded Fabric biome additions.
        var biomes = Launcher.loadWorld(null);
        Registry<PlacedFeature> placed = Registry.byKey(Registries.PLACED_FEATURE);
        // Plains is expected to get every ORE_FEATURES entry in the same order. They are compared
        // by placed-feature key.
        assertEquals(GearMaterials.ORE_FEATURES.stream().map(NekoroGear::id).toList(),
                biomes.get(ResourceLocation.withDefaultNamespace("plains")).features
                        .get(GenerationStep.Decoration.UNDERGROUND_ORES).stream().map(f -> placed.getKey(f.value())).toList());
        assertTrue(biomes.get(ResourceLocation.withDefaultNamespace("nether_wastes")).features.isEmpty());
        for (String name : GearMaterials.ORE_FEATURES) {
            // The material is the part of the name before its first _ore: for "ruby_ore", indexOf
            // gives 4 and the material is "ruby".
            String material = name.substring(0, name.indexOf("_ore"));
            // Each feature should target the stone ore, then the deepslate ore, of that material.
            // Its only placement entry is OreAmount.INSTANCE, because Launcher keeps only
            // placement entries whose type is registered.
            assertEquals(new PlacedFeature(List.of(block(material + "_ore"), block("deepslate_" + material + "_ore")),
                    List.of(OreAmount.INSTANCE)), placed.get(NekoroGear.id(name)));
        }
    }
}
