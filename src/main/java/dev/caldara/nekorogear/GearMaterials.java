/*
 * Lists every gear material in coin order, 1 to 40, along with the names of the ore features.
 * GearConfig walks ALL to build the default items.json and skips the four entries with a null
 * level (gold, diamond, iron, netherite), so those have no entries there. ORE_FEATURES follows the
 * same coin order and covers exactly the crystals and metals, the kinds for which hasOre is true;
 * alloys and vanilla materials have none. In this list the feature set tracks the level:
 * diamond-level ores get four names (plain, medium, large, buried), iron-level ones three (upper,
 * middle, small) and stone-level ones a single name.
 */
package dev.caldara.nekorogear;

import java.util.List;

/**
 * Material names are unique, so a name joined with a kind, such as "ruby_sword", forms a distinct
 * key in items.json, and the order of ALL becomes the key order of the generated file. Crystals
 * take netherite stats in GearConfig whatever level they carry, so for them the level changes no
 * stats there. The metal flag is true for bronze and tumbaga as well as several vanilla entries,
 * so it does not follow Kind.
 */
public final class GearMaterials {
    /**
     * The class carries only static lists and is never instantiated.
     */
    private GearMaterials() {}

    // Ordered by coin.
    public static final List<GearMaterial> ALL = List.of(
            new GearMaterial(1, "ruby", GearMaterial.Kind.CRYSTAL, Level.DIAMOND, "nekorogear:ruby", false, null),
            new GearMaterial(2, "redstone", GearMaterial.Kind.VANILLA, Level.WEAK, "minecraft:redstone", false, null),
            new GearMaterial(3, "garnet", GearMaterial.Kind.CRYSTAL, Level.IRON, "nekorogear:garnet", false, null),
            new GearMaterial(4, "bronze", GearMaterial.Kind.ALLOY, Level.IRON, "nekorogear:bronze_ingot", true, null),
            new GearMaterial(5, "jasper", GearMaterial.Kind.CRYSTAL, Level.STONE, "nekorogear:jasper", false, null),
            new GearMaterial(6, "copper", GearMaterial.Kind.VANILLA, Level.STONE, "minecraft:copper_ingot", true, "copper_nugget"),
            new GearMaterial(7, "carnelian", GearMaterial.Kind.CRYSTAL, Level.IRON, "nekorogear:carnelian", false, null),
            new GearMaterial(8, "tumbaga", GearMaterial.Kind.ALLOY, Level.IRON, "nekorogear:tumbaga_ingot", true, null),
            new GearMaterial(9, "citrine", GearMaterial.Kind.CRYSTAL, Level.IRON, "nekorogear:citrine", false, null),
            new GearMaterial(10, "gold", GearMaterial.Kind.VANILLA, null, null, true, null),
            new GearMaterial(11, "topaz", GearMaterial.Kind.CRYSTAL, Level.IRON, "nekorogear:topaz", false, null),
            new GearMaterial(12, "peridot", GearMaterial.Kind.CRYSTAL, Level.IRON, "nekorogear:peridot", false, null),
            new GearMaterial(13, "jade", GearMaterial.Kind.CRYSTAL, Level.IRON, "nekorogear:jade", false, null),
            new GearMaterial(14, "epidote", GearMaterial.Kind.CRYSTAL, Level.STONE, "nekorogear:epidote", false, null),
            new GearMaterial(15, "aventurine", GearMaterial.Kind.CRYSTAL, Level.STONE, "nekorogear:aventurine", false, null),
            new GearMaterial(16, "emerald", GearMaterial.Kind.VANILLA, Level.DIAMOND, "minecraft:emerald", false, null),
            new GearMaterial(17, "chrysoprase", GearMaterial.Kind.CRYSTAL, Level.STONE, "nekorogear:chrysoprase", false, null),
            new GearMaterial(18, "amazonite", GearMaterial.Kind.CRYSTAL, Level.IRON, "nekorogear:amazonite", false, null),
            new GearMaterial(19, "mithril", GearMaterial.Kind.METAL, Level.DIAMOND, "nekorogear:mithril_ingot", true, null),
            new GearMaterial(20, "chrysocolla", GearMaterial.Kind.CRYSTAL, Level.IRON, "nekorogear:chrysocolla", false, null),
            new GearMaterial(21, "diamond", GearMaterial.Kind.VANILLA, null, null, false, null),
            new GearMaterial(22, "fluorite", GearMaterial.Kind.CRYSTAL, Level.IRON, "nekorogear:fluorite", false, null),
            new GearMaterial(23, "celestine", GearMaterial.Kind.CRYSTAL, Level.IRON, "nekorogear:celestine", false, null),
            new GearMaterial(24, "sapphire", GearMaterial.Kind.CRYSTAL, Level.DIAMOND, "nekorogear:sapphire", false, null),
            new GearMaterial(25, "cobalt", GearMaterial.Kind.METAL, Level.DIAMOND, "nekorogear:cobalt_ingot", true, null),
            new GearMaterial(26, "lapis", GearMaterial.Kind.VANILLA, Level.WEAK, "minecraft:lapis_lazuli", false, null),
            new GearMaterial(27, "lepidolite", GearMaterial.Kind.CRYSTAL, Level.IRON, "nekorogear:lepidolite", false, null),
            new GearMaterial(28, "spinel", GearMaterial.Kind.CRYSTAL, Level.IRON, "nekorogear:spinel", false, null),
            new GearMaterial(29, "tanzanite", GearMaterial.Kind.CRYSTAL, Level.DIAMOND, "nekorogear:tanzanite", false, null),
            new GearMaterial(30, "sugilite", GearMaterial.Kind.CRYSTAL, Level.IRON, "nekorogear:sugilite", false, null),
            new GearMaterial(31, "amethyst", GearMaterial.Kind.VANILLA, Level.IRON, "nekorogear:amethyst", false, "amethyst"),
            new GearMaterial(32, "rhodochrosite", GearMaterial.Kind.CRYSTAL, Level.IRON, "nekorogear:rhodochrosite", false, null),
            new GearMaterial(33, "kunzite", GearMaterial.Kind.CRYSTAL, Level.IRON, "nekorogear:kunzite", false, null),
            new GearMaterial(34, "aquamarine", GearMaterial.Kind.CRYSTAL, Level.DIAMOND, "nekorogear:aquamarine", false, null),
            new GearMaterial(35, "silver", GearMaterial.Kind.METAL, Level.IRON, "nekorogear:silver_ingot", true, null),
            new GearMaterial(36, "iron", GearMaterial.Kind.VANILLA, null, null, true, null),
            new GearMaterial(37, "tin", GearMaterial.Kind.METAL, Level.STONE, "nekorogear:tin_ingot", true, null),
            new GearMaterial(38, "lead", GearMaterial.Kind.METAL, Level.STONE, "nekorogear:lead_ingot", true, null),
            new GearMaterial(39, "onyx", GearMaterial.Kind.CRYSTAL, Level.DIAMOND, "nekorogear:onyx", false, null),
            new GearMaterial(40, "netherite", GearMaterial.Kind.VANILLA, null, null, true, null));

    // Names of the ore features.
    public static final List<String> ORE_FEATURES = List.of(
            "ruby_ore", "ruby_ore_medium", "ruby_ore_large", "ruby_ore_buried",
            "garnet_ore_upper", "garnet_ore_middle", "garnet_ore_small",
            "jasper_ore", "carnelian_ore_upper", "carnelian_ore_middle", "carnelian_ore_small",
            "citrine_ore_upper", "citrine_ore_middle", "citrine_ore_small",
            "topaz_ore_upper", "topaz_ore_middle", "topaz_ore_small",
            "peridot_ore_upper", "peridot_ore_middle", "peridot_ore_small",
            "jade_ore_upper", "jade_ore_middle", "jade_ore_small",
            "epidote_ore", "aventurine_ore", "chrysoprase_ore",
            "amazonite_ore_upper", "amazonite_ore_middle", "amazonite_ore_small",
            "mithril_ore", "mithril_ore_medium", "mithril_ore_large", "mithril_ore_buried",
            "chrysocolla_ore_upper", "chrysocolla_ore_middle", "chrysocolla_ore_small",
            "fluorite_ore_upper", "fluorite_ore_middle", "fluorite_ore_small",
            "celestine_ore_upper", "celestine_ore_middle", "celestine_ore_small",
            "sapphire_ore", "sapphire_ore_medium", "sapphire_ore_large", "sapphire_ore_buried",
            "cobalt_ore", "cobalt_ore_medium", "cobalt_ore_large", "cobalt_ore_buried",
            "lepidolite_ore_upper", "lepidolite_ore_middle", "lepidolite_ore_small",
            "spinel_ore_upper", "spinel_ore_middle", "spinel_ore_small",
            "tanzanite_ore", "tanzanite_ore_medium", "tanzanite_ore_large", "tanzanite_ore_buried",
            "sugilite_ore_upper", "sugilite_ore_middle", "sugilite_ore_small",
            "rhodochrosite_ore_upper", "rhodochrosite_ore_middle", "rhodochrosite_ore_small",
            "kunzite_ore_upper", "kunzite_ore_middle", "kunzite_ore_small",
            "aquamarine_ore", "aquamarine_ore_medium", "aquamarine_ore_large", "aquamarine_ore_buried",
            "silver_ore_upper", "silver_ore_middle", "silver_ore_small",
            "tin_ore", "lead_ore",
            "onyx_ore", "onyx_ore_medium", "onyx_ore_large", "onyx_ore_buried");
}
