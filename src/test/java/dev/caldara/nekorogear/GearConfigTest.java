/*
 * Checks GearConfig against real files in a temporary folder. Each test writes a JSON file under
 * Nekoro/Gear, reloads the config from that folder, then reads values back through GearConfig's
 * static getters and through OreAmount. The loaded values are static, so every load replaces what
 * an earlier one set, and a value must be loaded before it is read.
 */
package dev.caldara.nekorogear;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import launcher.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GearConfigTest {
    @TempDir
    Path dir;

    /**
     * Creates Nekoro/Gear if needed, overwrites the named file and reloads everything from dir, so
     * the getters see the new text at once. The path is returned for tests that read the file back
     * afterwards.
     */
    private Path load(String name, String text) throws IOException {
        Path file = Files.createDirectories(dir.resolve("Nekoro/Gear")).resolve(name);
        Files.writeString(file, text);
        GearConfig.load(dir);
        return file;
    }

    @Test
    void defaultsAreWrittenWhenMissingAndEditsAreRaisedToTheirFloorFieldByField() throws IOException {
        // With no files present, this first load is expected to write both default files, which
        // the next two asserts read back as text.
        GearConfig.load(dir);
        assertTrue(Files.readString(dir.resolve("Nekoro/Gear/options.json")).contains("\"ores_in_stone\": 0.5"));
        assertTrue(Files.readString(dir.resolve("Nekoro/Gear/items.json"))
                .contains("\"bronze_chestplate\": { \"durability\": 240, \"defense\": 6,"));
        load("items.json", "{\"silver_pickaxe\": {\"durability\": -5, \"mining_speed\": -1, \"mining_tier\": \"DIAMOND\"}}");
        GearConfig.Tool pickaxe = GearConfig.tool(GearMaterials.ALL.get(34), "pickaxe");
        // Negative durability and speed are expected to come back at their floors, 1 and 0.0, and
        // the tier name in lower case. The last three values are not in the edit, so they must
        // come from the stock entry, field by field.
        assertEquals(new GearConfig.Tool(1, 0.0, "diamond", 4.0, 1.2000000000000002, 14), pickaxe);
        assertSame(BlockTags.INCORRECT_FOR_DIAMOND_TOOL, GearConfig.incorrectBlocks(pickaxe.miningTier()));
    }

    @Test
    void ratesOfZeroTurnOresOffAndAFileThatIsNotAnObjectStaysAsItWas() throws IOException {
        // A rate of -2 is expected to be raised to 0.0. With deepslate also at 0, oreGeneration
        // reports false.
        load("options.json", "{\"ores_in_deepslate\": 0, \"ores_in_stone\": -2}");
        assertEquals(0.0, GearConfig.oresInStone());
        assertFalse(GearConfig.oreGeneration());
        // Top-level JSON that is not an object is ignored: the stone rate falls back to 0.5, and
        // the file is left exactly as written.
        Path options = load("options.json", "[2]");
        assertEquals(0.5, GearConfig.oresInStone());
        assertEquals("[2]", Files.readString(options));
    }

    @Test
    void oreAmountGivesTheRateOfItsLayerInTheSameChunkAndY() throws IOException {
        load("options.json", "{\"ores_in_deepslate\": 3, \"ores_in_stone\": 0}");
        RandomSource random = RandomSource.create(1);
        // Y 0 lies in the stone layer, whose rate here is 0, so no positions are expected. A null
        // context is passed, so getPositions must not read it on this path.
        assertEquals(0, OreAmount.INSTANCE.getPositions(null, random, new BlockPos(5, 0, 5)).count());
        List<BlockPos> veins = OreAmount.INSTANCE.getPositions(null, random, new BlockPos(-5, -1, 20)).toList();
        assertEquals(3, veins.size());
        // The first position is expected to be the input itself.
        assertEquals(new BlockPos(-5, -1, 20), veins.get(0));
        // Masking x and z with ~15 rounds them down to the chunk origin: -5 & ~15 = -16 and 20 &
        // ~15 = 16. Every vein therefore stays in the input's chunk and at its Y.
        veins.forEach(vein -> assertEquals(List.of(-16, -1, 16), List.of(vein.x() & ~15, vein.y(), vein.z() & ~15)));
        load("options.json", "{\"ores_in_stone\": 1.25}");
        // A fractional rate of 1.25 is expected to average out to 1.25 positions per input at Y
        // 64, over the many columns Launcher.mean samples.
        assertEquals(1.25, Launcher.mean(OreAmount.INSTANCE, 64, random), 0.01);
    }
}
