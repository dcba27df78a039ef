/*
 * Boots the NeoForge side through Launcher and keeps the mod bus it returns, because NeoForge tab
 * contents and biome modifiers are gathered by posting events on that bus. It checks registered
 * armor, the placement modifier type and the tab. It then loads the world twice: once with default
 * rates, and once after rewriting options.json to zero rates and reloading GearConfig. The second
 * load is expected to switch the ore modifier off without another start.
 */
package dev.caldara.nekorogear.neoforge;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import dev.caldara.nekorogear.GearConfig;
import dev.caldara.nekorogear.GearMaterials;
import dev.caldara.nekorogear.NekoroGear;
import dev.caldara.nekorogear.NekoroTab;
import dev.caldara.nekorogear.OreAmount;

import java.nio.file.Files;
import java.nio.file.Path;

import launcher.Launcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.neoforged.bus.api.IEventBus;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NeoForgeStartTest {
    private static IEventBus bus;

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(Path.of("config/Nekoro/Gear"));
        Files.writeString(Path.of("config/Nekoro/Gear/options.json"), "{}");
        bus = Launcher.start("neoforge");
    }

    @Test
    void theDeferredRegistersAndEventsCreateAllContentAndTheTab() {
        ArmorItem chestplate = (ArmorItem) BuiltInRegistries.ITEM.get(NekoroGear.id("bronze_chestplate"));
        // Six matches the defense of bronze_chestplate in the default items.json that
        // GearConfigTest reads back.
        assertEquals(6, chestplate.getMaterial().value().defense().get(ArmorItem.Type.CHESTPLATE));
        // This registration lets Launcher decode ore_amount placement entries into OreAmount.
        assertSame(OreAmount.TYPE, BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.get(NekoroGear.id("ore_amount")));

        var tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(NekoroTab.KEY.location());
        assertEquals("itemGroup.nekoro", tab.title().key());
        assertSame(NekoroTab.ICON.get(), tab.getIconItem().item());
        // Every holder the mod kept is bound once the events have fired: an unbound one throws here.
        assertEquals(NekoroGear.TAB_ITEMS.stream().map(item -> item.get()).toList(), Launcher.tabContents(bus, NekoroTab.KEY));
    }

    @Test
    void theOresBiomeModifierAddsItsFeaturesToTheOverworldOnceWhileOresGenerate() throws Exception {
        ResourceLocation plains = ResourceLocation.withDefaultNamespace("plains");
        var biomes = Launcher.loadWorld(bus);
        // Launcher runs every modifier in every phase, so exactly one feature per entry shows that
        // the modifier adds its features in only one phase.
        assertEquals(GearMaterials.ORE_FEATURES.size(),
                biomes.get(plains).features.get(GenerationStep.Decoration.UNDERGROUND_ORES).size());
        assertTrue(biomes.get(ResourceLocation.withDefaultNamespace("nether_wastes")).features.isEmpty());

        Files.writeString(Path.of("config/Nekoro/Gear/options.json"), "{\"ores_in_deepslate\": 0, \"ores_in_stone\": 0}");
        // Only GearConfig is reloaded. loadWorld decodes and runs the modifiers again on each
        // call, so an empty plains list shows the modifier reads the current rates.
        GearConfig.load(Path.of("config"));
        assertTrue(Launcher.loadWorld(bus).get(plains).features.isEmpty());

        // A modifier file without a features key should fail to decode, with a message that names
        // the key.
        IllegalArgumentException missing = assertThrows(IllegalArgumentException.class, () -> OreBiomeModifier.CODEC
                .decode(JsonParser.parseString("{\"biomes\": \"#is_overworld\"}").getAsJsonObject()));
        assertTrue(missing.getMessage().contains("features"));
    }
}
