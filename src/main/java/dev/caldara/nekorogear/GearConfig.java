/*
 * Supplies the stats of every gear piece and the two ore-generation factors. Built-in defaults
 * come from a material's kind and level, and entries in a JSON config file override them field by
 * field. load must run first for file values to apply; until then the ore factors hold 1.0 and 0.5
 * and tool and armor return pure defaults. read writes a defaults file when none exists, parses it
 * leniently so // comments are accepted, and falls back to the defaults text on any failure.
 * itemsDefaults builds that text from the same toolDefault and armorDefault that tool and armor
 * fall back on, so a fresh file matches the code.
 */
package dev.caldara.nekorogear;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public final class GearConfig {
    private GearConfig() {}

    /**
     * miningTier holds one of the lowercase names that incorrectBlocks maps to a block tag.
     */
    public record Tool(int durability, double miningSpeed, String miningTier, double attackDamage,
                       double attackSpeed, int enchantability) {}

    public record Armor(int durability, int defense, double toughness, double knockbackResistance,
                        int enchantability) {}

    public static final List<String> TOOLS = List.of("sword", "shovel", "pickaxe", "axe", "hoe");
    /**
     * Positions 0 to 3 index both the base durability array in armorDefault and each
     * LevelStats.defense array, so reordering this list changes which numbers a slot gets.
     */
    public static final List<String> ARMOR = List.of("helmet", "chestplate", "leggings", "boots");

    // Crystal materials use netherite stats.
    private static final Map<String, Tool> NETHERITE_TOOLS = Map.of(
            "sword", new Tool(2031, 9.0, "netherite", 8.0, 1.6, 15),
            "shovel", new Tool(2031, 9.0, "netherite", 6.5, 1.0, 15),
            "pickaxe", new Tool(2031, 9.0, "netherite", 6.0, 1.2, 15),
            "axe", new Tool(2031, 9.0, "netherite", 10.0, 1.0, 15),
            "hoe", new Tool(2031, 9.0, "netherite", 1.0, 4.0, 15));

    /**
     * Looked up by the ARMOR names; any other kind gives null.
     */
    private static final Map<String, Armor> NETHERITE_ARMOR = Map.of(
            "helmet", new Armor(407, 3, 3.0, 0.1, 15),
            "chestplate", new Armor(592, 8, 3.0, 0.1, 15),
            "leggings", new Armor(555, 6, 3.0, 0.1, 15),
            "boots", new Armor(481, 3, 3.0, 0.1, 15));

    // The rest land around a vanilla tier.
    private record LevelStats(int uses, double speed, double bonus, String tier, int toolEnchant,
                              int armorMultiplier, int[] defense, int armorEnchant, double toughness,
                              double axeDamage, double axeSpeed, double hoeDamage, double hoeSpeed) {}

    /**
     * Covers all four Level values, so a lookup yields null only for a null level, which hasTools
     * excludes; defense arrays follow ARMOR order.
     */
    private static final Map<Level, LevelStats> LEVELS = Map.of(
            Level.WEAK, new LevelStats(80, 10.0, 0.5, "gold", 22, 7,
                    new int[]{2, 5, 3, 1}, 25, 0.0, 6.0, -3.0, 0.0, -3.0),
            Level.STONE, new LevelStats(190, 5.0, 1.5, "stone", 12, 12,
                    new int[]{2, 5, 4, 1}, 12, 0.0, 7.0, -3.2, -1.0, -2.0),
            Level.IRON, new LevelStats(300, 6.5, 2.0, "iron", 14, 15,
                    new int[]{2, 6, 5, 2}, 12, 0.0, 6.0, -3.1, -2.0, -1.0),
            Level.DIAMOND, new LevelStats(1300, 8.0, 3.0, "diamond", 12, 30,
                    new int[]{3, 8, 6, 3}, 10, 2.0, 5.0, -3.0, -3.0, 0.0));

    /**
     * Crystals return the netherite table whatever their level. For the rest, durability, mining
     * speed, tier and enchantability come straight from the level row, and damage is a per-kind
     * base plus the level's bonus.
     */
    private static Tool toolDefault(GearMaterial m, String kind) {
        if (m.kind() == GearMaterial.Kind.CRYSTAL) return NETHERITE_TOOLS.get(kind);
        LevelStats l = LEVELS.get(m.level());
        return switch (kind) {
            // For IRON this gives 4.0 + 2.0 = 6.0 damage, 300 uses, speed 6.5 and enchantability
            // 14.
            case "sword" -> new Tool(l.uses(), l.speed(), l.tier(), 4.0 + l.bonus(), 1.6, l.toolEnchant());
            case "shovel" -> new Tool(l.uses(), l.speed(), l.tier(), 2.5 + l.bonus(), 1.0, l.toolEnchant());
            case "pickaxe" -> new Tool(l.uses(), l.speed(), l.tier(), 2.0 + l.bonus(), 1.2000000000000002,
                    l.toolEnchant());
            // The axe adds the level's own damage and speed offsets: DIAMOND gives 1.0 + 5.0 + 3.0
            // = 9.0 damage and 4.0 - 3.0 = 1.0 speed.
            case "axe" -> new Tool(l.uses(), l.speed(), l.tier(), 1.0 + l.axeDamage() + l.bonus(),
                    4.0 + l.axeSpeed(), l.toolEnchant());
            // Any kind not matched above lands here, which among TOOLS is the hoe; damage is
            // floored at 1.0, so IRON gives 1.0 - 2.0 + 2.0 = 1.0 and WEAK gives 1.5 with speed
            // 1.0.
            default -> new Tool(l.uses(), l.speed(), l.tier(), Math.max(1.0, 1.0 + l.hoeDamage() + l.bonus()),
                    4.0 + l.hoeSpeed(), l.toolEnchant());
        };
    }

    /**
     * kind must be one of ARMOR, because indexOf returns -1 otherwise and the array access throws.
     * Knockback resistance is 0.0 for every non-crystal piece.
     */
    private static Armor armorDefault(GearMaterial m, String kind) {
        if (m.kind() == GearMaterial.Kind.CRYSTAL) return NETHERITE_ARMOR.get(kind);
        LevelStats l = LEVELS.get(m.level());
        int i = ARMOR.indexOf(kind);
        int[] base = {11, 16, 15, 13}; // base durability per slot: helmet, chestplate, leggings, boots
        // For a DIAMOND chestplate: 16 * 30 = 480 durability, defense 8, toughness 2.0,
        // enchantability 10.
        return new Armor(base[i] * l.armorMultiplier(), l.defense()[i], l.toughness(), 0.0, l.armorEnchant());
    }

    /**
     * Written as options.json when none exists; its // lines parse only because read reads
     * leniently.
     */
    private static final String OPTIONS = """
            {
              // How many ores of this mod generate in the Overworld, compared with the vanilla ore they copy.
              // 1: as often, 0.5: half, 2: twice, 0: none.
              // ores_in_deepslate: the deepslate layer (below Y 0); ores_in_stone: the stone layer (Y 0 and up).
              // With 0 for both, the materials can come from Nekoro Random Drop. Takes effect after a restart.
              "ores_in_deepslate": 1.0,
              "ores_in_stone": 0.5
            }
            """;

    /**
     * These starting values equal the fallbacks in load, so the getters give the same numbers
     * before load as when a key is absent.
     */
    private static double oresInDeepslate = 1.0;
    private static double oresInStone = 0.5;
    /**
     * Holds the parsed items file; it stays empty until load, so entry then finds nothing and
     * every field falls back.
     */
    private static JsonObject items = new JsonObject();

    /**
     * False only when both factors are 0, which after the clamping in load also covers negative
     * settings.
     */
    public static boolean oreGeneration() {
        return oresInDeepslate > 0.0 || oresInStone > 0.0;
    }

    public static double oresInDeepslate() {
        return oresInDeepslate;
    }

    public static double oresInStone() {
        return oresInStone;
    }

    /**
     * Each call rereads both files and replaces all three fields. Missing keys restore the
     * built-in factors, and negative factors clamp to 0.
     */
    public static void load(Path configDir) {
        Path dir = configDir.resolve("Nekoro").resolve("Gear");
        JsonObject options = read(dir.resolve("options.json"), OPTIONS);
        oresInDeepslate = options.has("ores_in_deepslate")
                ? Math.max(0.0, options.get("ores_in_deepslate").getAsDouble()) : 1.0;
        oresInStone = options.has("ores_in_stone") ? Math.max(0.0, options.get("ores_in_stone").getAsDouble()) : 0.5;
        // The defaults text is built on every call but written only when items.json is missing.
        items = read(dir.resolve("items.json"), itemsDefaults());
    }

    /**
     * Each field takes the value under the key in entry "<material>_<kind>", such as "ruby_sword",
     * if present, otherwise the default. Integer overrides clamp to at least 1 and decimals to at
     * least 0, so "durability": 0 becomes 1.
     */
    public static Tool tool(GearMaterial material, String kind) {
        Tool d = toolDefault(material, kind);
        JsonObject o = entry(material.name() + "_" + kind);
        // mining_tier is lowercased so "Diamond" still matches incorrectBlocks; it is not checked
        // against the known tier names.
        return new Tool(
                integer(o, "durability", d.durability()),
                number(o, "mining_speed", d.miningSpeed()),
                o.has("mining_tier") ? o.get("mining_tier").getAsString().toLowerCase(Locale.ROOT)
                        : d.miningTier(),
                number(o, "attack_damage", d.attackDamage()),
                number(o, "attack_speed", d.attackSpeed()),
                integer(o, "enchantability", d.enchantability()));
    }

    /**
     * Same lookup and clamping as tool, so defense can't be set below 1.
     */
    public static Armor armor(GearMaterial material, String kind) {
        Armor d = armorDefault(material, kind);
        JsonObject o = entry(material.name() + "_" + kind);
        return new Armor(
                integer(o, "durability", d.durability()),
                integer(o, "defense", d.defense()),
                number(o, "toughness", d.toughness()),
                number(o, "knockback_resistance", d.knockbackResistance()),
                integer(o, "enchantability", d.enchantability()));
    }

    /**
     * Any name outside the five listed, "netherite" included, gets the netherite tag.
     */
    public static TagKey<Block> incorrectBlocks(String tier) {
        return switch (tier) {
            case "wood" -> BlockTags.INCORRECT_FOR_WOODEN_TOOL;
            case "stone" -> BlockTags.INCORRECT_FOR_STONE_TOOL;
            case "iron" -> BlockTags.INCORRECT_FOR_IRON_TOOL;
            case "diamond" -> BlockTags.INCORRECT_FOR_DIAMOND_TOOL;
            case "gold" -> BlockTags.INCORRECT_FOR_GOLD_TOOL;
            default -> BlockTags.INCORRECT_FOR_NETHERITE_TOOL;
        };
    }

    /**
     * A missing key or a value that isn't an object yields an empty object, so every field falls
     * back.
     */
    private static JsonObject entry(String name) {
        return items.has(name) && items.get(name).isJsonObject()
                ? items.getAsJsonObject(name) : new JsonObject();
    }

    private static int integer(JsonObject o, String key, int fallback) {
        return o.has(key) ? Math.max(1, o.get(key).getAsInt()) : fallback;
    }

    private static double number(JsonObject o, String key, double fallback) {
        return o.has(key) ? Math.max(0.0, o.get(key).getAsDouble()) : fallback;
    }

    /**
     * Renders items.json in ALL order, tools before armor for each material, skipping materials
     * without a level.
     */
    private static String itemsDefaults() {
        StringBuilder out = new StringBuilder("""
                // Nekoro Gear: stats of every tool, weapon and armor piece. Changes take effect after a restart.
                // The new crystals start at netherite level; metals, alloys and vanilla materials near a vanilla tier.
                // durability:           uses before it breaks
                // mining_speed:         how fast a tool mines (netherite 9, diamond 8, iron 6, stone 4)
                // mining_tier:          which blocks drop their items: "wood", "gold", "stone", "iron", "diamond" or "netherite"
                // attack_damage:        damage as the tooltip shows it
                // attack_speed:         attacks per second as the tooltip shows it
                // enchantability:       how good enchantments from the table are (netherite 15, gold 22-25)
                // defense:              armor points
                // toughness:            armor toughness (netherite 3, diamond 2)
                // knockback_resistance: 0 to 1 (netherite 0.1 per piece)
                {
                """);
        Map<String, String> lines = new LinkedHashMap<>();
        for (GearMaterial m : GearMaterials.ALL) {
            if (!m.hasTools()) continue;
            for (String kind : TOOLS) {
                Tool t = toolDefault(m, kind);
                // Swords get no mining keys in the file; tool still applies them if a user adds
                // them.
                String mining = kind.equals("sword") ? "" :
                        "\"mining_speed\": " + num(t.miningSpeed()) + ", \"mining_tier\": \"" + t.miningTier() + "\", ";
                // This yields lines such as "ruby_sword": { "durability": 2031, "attack_damage":
                // 8, "attack_speed": 1.6, "enchantability": 15 }.
                lines.put(m.name() + "_" + kind,
                        "{ \"durability\": " + t.durability() + ", " + mining
                                + "\"attack_damage\": " + num(t.attackDamage()) + ", \"attack_speed\": "
                                + num(t.attackSpeed()) + ", \"enchantability\": " + t.enchantability() + " }");
            }
            for (String kind : ARMOR) {
                Armor a = armorDefault(m, kind);
                lines.put(m.name() + "_" + kind,
                        "{ \"durability\": " + a.durability() + ", \"defense\": " + a.defense()
                                + ", \"toughness\": " + num(a.toughness()) + ", \"knockback_resistance\": "
                                + num(a.knockbackResistance()) + ", \"enchantability\": " + a.enchantability() + " }");
            }
        }
        int i = 0;
        for (Map.Entry<String, String> e : lines.entrySet()) {
            // The pre-increment counts written entries, so only the last one ends without a comma.
            out.append("  \"").append(e.getKey()).append("\": ").append(e.getValue())
                    .append(++i < lines.size() ? ",\n" : "\n");
        }
        return out.append("}\n").toString();
    }

    /**
     * Whole values print without a decimal part, 9.0 as "9", while others keep Java's default
     * form, 0.1 as "0.1".
     */
    private static String num(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /**
     * On first run this creates the missing parent directories and writes the defaults. It then
     * parses the file, and lenient mode accepts the // comment lines.
     */
    private static JsonObject read(Path file, String defaults) {
        try {
            if (Files.notExists(file)) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, defaults, StandardCharsets.UTF_8);
            }
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                JsonReader json = new JsonReader(reader);
                json.setLenient(true);
                return JsonParser.parseReader(json).getAsJsonObject();
            }
        } catch (Exception e) {
            // Any failure, whether I/O, malformed JSON or a top level that isn't an object, lands
            // here: it is logged and the defaults text is parsed instead, leaving the broken file
            // untouched.
            NekoroGear.LOGGER.error("Could not read {}, using the defaults", file, e);
            JsonReader json = new JsonReader(new StringReader(defaults));
            json.setLenient(true);
            return JsonParser.parseReader(json).getAsJsonObject();
        }
    }
}
