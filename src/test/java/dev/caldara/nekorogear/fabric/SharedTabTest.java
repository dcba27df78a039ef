/*
 * Boots Fabric after another tab has already been registered under NekoroTab.KEY, with both ore
 * rates at 0. It checks that the earlier tab stays in place and is filled with TAB_ITEMS in order,
 * and that no biome additions are recorded.
 */
package dev.caldara.nekorogear.fabric;

import static org.junit.jupiter.api.Assertions.*;

import dev.caldara.nekorogear.NekoroGear;
import dev.caldara.nekorogear.NekoroTab;

import java.nio.file.Files;
import java.nio.file.Path;

import launcher.Launcher;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;

import org.junit.jupiter.api.Test;

class SharedTabTest {
    @Test
    void anotherModsTabIsKeptAndFilledAndNoOresAreAddedAtRatesOfZero() throws Exception {
        Files.createDirectories(Path.of("config/Nekoro/Gear"));
        Files.writeString(Path.of("config/Nekoro/Gear/options.json"), "{\"ores_in_deepslate\": 0, \"ores_in_stone\": 0}");
        // Registered before start, so the mod finds its key already taken.
        CreativeModeTab other = Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, NekoroTab.KEY,
                CreativeModeTab.builder().title(Component.translatable("itemGroup.other")).build());
        Launcher.start("fabric");
        assertSame(other, BuiltInRegistries.CREATIVE_MODE_TAB.get(NekoroTab.KEY.location()));
        assertEquals(NekoroGear.TAB_ITEMS.stream().map(item -> item.get()).toList(), Launcher.tabContents(null, NekoroTab.KEY));
        // BiomeModifications.ADDED holds every addFeature call, so an empty list means the mod
        // requested none at zero rates.
        assertTrue(BiomeModifications.ADDED.isEmpty());
    }
}
