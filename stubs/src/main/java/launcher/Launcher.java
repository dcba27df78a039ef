// The stand-in host: loads the mod as a loader does and prints what a player would see. Args: fabric|neoforge [item ...]
package launcher;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.placement.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.world.*;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.*;

public final class Launcher {
    private static final ClassLoader LOADER = Launcher.class.getClassLoader();

    public static void main(String[] args) throws Exception {
        IEventBus bus = start(args[0]);
        for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.ARMOR_MATERIAL)) {
            System.out.printf("%s: %s%n", registry.key().location().path(), registry.entrySet().stream()
                    .collect(Collectors.groupingBy(e -> e.getKey().namespace(), Collectors.counting())));
        }
        BuiltInRegistries.CREATIVE_MODE_TAB.entrySet().forEach(tab -> {
            List<Item> items = tabContents(bus, ResourceKey.create(Registries.CREATIVE_MODE_TAB, tab.getKey()));
            System.out.printf("tab %s: title %s, icon %s, %d entries from %s to %s%n", tab.getKey(),
                    tab.getValue().title().key(), id(tab.getValue().getIconItem().item()), items.size(),
                    id(items.isEmpty() ? null : items.get(0)), id(items.isEmpty() ? null : items.get(items.size() - 1)));
        });
        for (int i = 1; i < args.length; i++) {
            describe(ResourceLocation.parse(args[i]));
        }
        Registry<Biome> biomes = loadWorld(bus);
        Registry<PlacedFeature> placed = Registry.byKey(Registries.PLACED_FEATURE);
        biomes.entrySet().forEach(biome -> System.out.printf("biome %s: %s%n", biome.getKey(),
                biome.getValue().features.entrySet().stream().map(step -> step.getKey() + " " + step.getValue().stream()
                        .collect(Collectors.groupingBy(f -> placed.getKey(f.value()).namespace(), Collectors.counting())))
                        .toList()));
        Map<ResourceLocation, PlacementModifier> modifiers = new LinkedHashMap<>();
        placed.entrySet().forEach(f -> f.getValue().placement().forEach(
                m -> modifiers.putIfAbsent(BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.getKey(m.type()), m)));
        RandomSource random = RandomSource.create(0);
        modifiers.forEach((type, m) -> System.out.printf("placement %s: %.3f positions per input at Y -32, %.3f at Y 64%n",
                type, mean(m, -32, random), mean(m, 64, random)));
    }

    /** Bootstraps the game's own entries, then loads the mod the way that loader does; gives NeoForge's mod bus. */
    public static IEventBus start(String loader) throws Exception {
        Blocks.STONE_BRICKS.getClass(); // loading Blocks registers the vanilla blocks
        for (String item : List.of("redstone", "copper_ingot", "emerald", "lapis_lazuli")) {
            Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(item),
                    new Item(new Item.Properties()));
        }
        if (loader.equals("fabric")) {
            // Calls onInitialize on each main entry point of fabric.mod.json.
            JsonObject meta = JsonParser.parseString(Files.readString(resource("fabric.mod.json"))).getAsJsonObject();
            // Only the first fabric.mod.json on the classpath is read, and only its main
            // entrypoints, each a plain class name, are run. Fabric Loader reads every mod's file
            // and also accepts object entries and Class::member references.
            for (var main : meta.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
            }
            return null;
        }
        // Builds the mod's class marked @Mod with the id of neoforge.mods.toml, then fires RegisterEvent for each
        // registry in the order they were made.
        Path toml = resource("META-INF/neoforge.mods.toml");
        var id = Pattern.compile("modId\\s*=\\s*\"(.+)\"").matcher(Files.readString(toml)).results().findFirst()
                .orElseThrow().group(1);
        Path root = toml.getParent().getParent();
        IEventBus bus = BusBuilder.builder().build();
        NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.getClass(); // made with the game's registries
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                var c = Class.forName(root.relativize(file).toString().replace('/', '.').replace(".class", ""), false, LOADER);
                if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(id)) {
                    // Only a constructor taking the bus is tried. NeoForge can also build a @Mod
                    // class through a no-argument constructor or ones that take its ModContainer
                    // or Dist.
                    c.getConstructor(IEventBus.class).newInstance(bus);
                }
            }
        }
        Registry.all().forEach(registry -> bus.post(new RegisterEvent(registry)));
        return bus;
    }

    /** A tab's entries: Fabric calls its modify-entries listeners, NeoForge posts BuildCreativeModeTabContentsEvent. */
    public static List<Item> tabContents(IEventBus bus, ResourceKey<CreativeModeTab> tab) {
        if (bus != null) {
            // The list holds only what event handlers add, not the tab's own display items that
            // the game lists too.
            return bus.post(new BuildCreativeModeTabContentsEvent(tab)).entries;
        }
        List<Item> entries = new ArrayList<>();
        // Only listeners for this key add entries. The tab's own displayItems and Fabric API's
        // modifyEntriesAll listeners are not run, as they would be in the game.
        ItemGroupEvents.modifyEntriesEvent(tab).listeners.forEach(listener -> listener.modifyEntries(entries::add));
        return entries;
    }

    /** Loads a world of two biomes: the data's placed features, then the loader's biome changes. */
    public static Registry<Biome> loadWorld(IEventBus bus) throws Exception {
        Registry<Biome> biomes = new Registry<>(Registries.BIOME);
        // The loaded world has just these two biomes, each carrying a single tag.
        for (String[] biome : new String[][] {{"plains", "is_overworld"}, {"nether_wastes", "is_nether"}}) {
            Registry.register(biomes, ResourceLocation.withDefaultNamespace(biome[0]), new Biome(Set.of(
                    TagKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(biome[1])))));
        }
        Registry<PlacedFeature> placed = new Registry<>(Registries.PLACED_FEATURE);
        Map<ResourceLocation, JsonObject> configured = data("worldgen/configured_feature");
        for (Map.Entry<ResourceLocation, JsonObject> file : data("worldgen/placed_feature").entrySet()) {
            Registry.register(placed, file.getKey(), placedFeature(file.getValue(), configured));
        }
        if (bus == null) {
            BiomeModifications.ADDED.forEach(added -> biomes.entrySet().stream()
                    .filter(biome -> added.selector().test(biome.getValue())).forEach(biome -> biome.getValue()
                            .addFeature(added.step(), placed.getHolderOrThrow(added.feature().location()))));
            return biomes;
        }
        // Decodes each biome modifier with the codec registered under its type, then runs them all in each phase.
        List<BiomeModifier> modifiers = new ArrayList<>();
        for (JsonObject file : data("neoforge/biome_modifier").values()) {
            ResourceLocation type = ResourceLocation.parse(file.get("type").getAsString());
            modifiers.add(NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.getOptional(type)
                    .orElseThrow(() -> new IllegalStateException("Unknown biome modifier type " + type)).decode(file));
        }
        for (Map.Entry<ResourceLocation, Biome> biome : biomes.entrySet()) {
            for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) {
                modifiers.forEach(m -> m.modify(biomes.getHolderOrThrow(biome.getKey()), phase,
                        new ModifiableBiomeInfo.BiomeInfo.Builder(biome.getValue())));
            }
        }
        return biomes;
    }

    /** A placed feature as the game resolves it: its target blocks, and its entries of registered types decoded. */
    private static PlacedFeature placedFeature(JsonObject json, Map<ResourceLocation, JsonObject> configured) {
        ResourceLocation feature = ResourceLocation.parse(json.get("feature").getAsString());
        if (!configured.containsKey(feature)) {
            throw new IllegalStateException("Unknown configured feature " + feature);
        }
        var targets = configured.get(feature).getAsJsonObject("config").getAsJsonArray("targets").asList().stream()
                .map(target -> BuiltInRegistries.BLOCK.getHolderOrThrow(ResourceLocation.parse(
                        target.getAsJsonObject().getAsJsonObject("state").get("Name").getAsString())).value()).toList();
        List<PlacementModifier> placement = new ArrayList<>();
        for (var entry : json.getAsJsonArray("placement")) {
            // Entries whose type is not registered are dropped, so vanilla entries vanish from the
            // result. The game would decode every entry and fail on an unknown type.
            BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.getOptional(ResourceLocation.parse(entry.getAsJsonObject()
                    .get("type").getAsString())).ifPresent(type -> placement.add(type.codec().decode(entry.getAsJsonObject())));
        }
        return new PlacedFeature(targets, placement);
    }

    /** The mean count of positions a modifier gives for one at that Y, over many random columns. */
    public static double mean(PlacementModifier modifier, int y, RandomSource random) {
        return Stream.generate(() -> new BlockPos(random.nextInt(60_000) - 30_000, y, random.nextInt(60_000) - 30_000))
                .limit(100_000).mapToLong(pos -> modifier.getPositions(new PlacementContext(), random, pos).count())
                .average().orElse(0);
    }

    /** Every data/<namespace>/<dir>/<path>.json in the classpath's folders. */
    private static Map<ResourceLocation, JsonObject> data(String dir) throws Exception {
        Map<ResourceLocation, JsonObject> out = new LinkedHashMap<>();
        Pattern path = Pattern.compile("([^/]+)/" + dir + "/(.+)\\.json");
        for (var url : Collections.list(LOADER.getResources("data"))) {
            Path data = Path.of(URI.create(url.toString()));
            try (Stream<Path> files = Files.walk(data)) {
                for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                    var name = path.matcher(data.relativize(file).toString());
                    if (name.matches()) {
                        out.put(ResourceLocation.fromNamespaceAndPath(name.group(1), name.group(2)),
                                JsonParser.parseString(Files.readString(file)).getAsJsonObject());
                    }
                }
            }
        }
        return out;
    }

    private static void describe(ResourceLocation id) {
        Item item = BuiltInRegistries.ITEM.get(id);
        System.out.printf("%s: %s%n", id, item == null ? "not registered" : item.getClass().getSimpleName());
        if (item instanceof TieredItem tool) {
            var tier = tool.getTier();
            System.out.printf("  tier: %d uses, speed %s, incorrect blocks #%s, enchantability %d, repair %s%n"
                            + "  attack damage %+.2f, attack speed %+.2f%n", tier.getUses(), tier.getSpeed(),
                    tier.getIncorrectBlocksForDrops().location(), tier.getEnchantmentValue(),
                    tier.getRepairIngredient().items().stream().map(Launcher::id).toList(),
                    item.properties.attributes.attackDamage(), item.properties.attributes.attackSpeed());
        } else if (item instanceof ArmorItem armor) {
            var m = armor.getMaterial().value();
            System.out.printf("  slot %s, durability %d%n  material: defense %s, toughness %s, knockback resistance %s,"
                            + " enchantability %d, equip sound %s, repair %s, layers %s%n", armor.getType(),
                    item.properties.durability, m.defense(), m.toughness(), m.knockbackResistance(), m.enchantmentValue(),
                    m.equipSound().value().location(), m.repairIngredient().get().items().stream().map(Launcher::id)
                            .toList(), m.layers());
        } else if (item instanceof BlockItem block) {
            System.out.printf("  block: %s%n", block.getBlock().getClass().getSimpleName());
            if (block.getBlock() instanceof DropExperienceBlock ore) {
                System.out.printf("  experience: %d to %d%n", ore.xpRange.getMinValue(), ore.xpRange.getMaxValue());
            }
        }
    }

    private static String id(Item item) {
        return String.valueOf(BuiltInRegistries.ITEM.getKey(item));
    }

    private static Path resource(String name) {
        return Path.of(URI.create(LOADER.getResource(name).toString()));
    }
}
