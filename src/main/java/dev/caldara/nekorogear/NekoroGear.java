/*
 * Registers every item and block of the mod, driven by the material list: registerAll walks
 * GearMaterials.ALL and, per material, adds kind-specific resources, then tools and armor when the
 * material has them, then a fixed set of decorative blocks. Nothing is built eagerly; each object
 * is a factory handed to the Registrar, which returns a supplier. Apart from the tab icon, each
 * item and block goes through item() or block(), which append to TAB_ITEMS, so the creative tab
 * shows them in call order. registerAll must run before NekoroTab.icon() can fall back to ICON.
 */
package dev.caldara.nekorogear;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.RedstoneLampBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers the items and blocks of every material through a {@link Registrar} and records them
 * in {@link #TAB_ITEMS} for the creative tab.
 */
public final class NekoroGear {
    /**
     * Namespace for every name passed to the Registrar and for id().
     */
    public static final String MOD_ID = "nekorogear";
    public static final Logger LOGGER = LoggerFactory.getLogger("Nekoro Gear");
    /** Items for the creative tab, in registration order. */
    public static final List<Supplier<Item>> TAB_ITEMS = new ArrayList<>();

    private NekoroGear() {
    }

    /**
     * Builds a location in this mod's namespace; gear() uses it for the armor texture layer.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    public static void registerAll(Registrar registrar) {
        // Registered straight through the Registrar rather than item(), so the icon stays out of
        // TAB_ITEMS while still backing the tab's fallback icon.
        NekoroTab.ICON = registrar.item(NekoroTab.ICON_NAME, () -> new Item(new Item.Properties()));

        for (GearMaterial material : GearMaterials.ALL) {
            String n = material.name();
            // Each kind picks its resource set; for a CRYSTAL material named "ruby" this registers
            // ruby, ruby_shard, ruby_block, ruby_ore and deepslate_ruby_ore.
            switch (material.kind()) {
                case CRYSTAL -> {
                    item(registrar, n, () -> new Item(new Item.Properties()));
                    item(registrar, n + "_shard", () -> new Item(new Item.Properties()));
                    block(registrar, n + "_block",
                            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DIAMOND_BLOCK)));
                    // Diamond-level crystals give ores that drop 3 to 7 experience, others 2 to 5;
                    // one provider is shared by both ore variants.
                    UniformInt xp = material.level() == Level.DIAMOND
                            ? UniformInt.of(3, 7) : UniformInt.of(2, 5);
                    block(registrar, n + "_ore",
                            () -> new DropExperienceBlock(xp,
                                    BlockBehaviour.Properties.ofFullCopy(Blocks.DIAMOND_ORE)));
                    block(registrar, "deepslate_" + n + "_ore",
                            () -> new DropExperienceBlock(xp,
                                    BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_DIAMOND_ORE)));
                }
                case METAL -> {
                    item(registrar, "raw_" + n, () -> new Item(new Item.Properties()));
                    item(registrar, n + "_nugget", () -> new Item(new Item.Properties()));
                    item(registrar, n + "_ingot", () -> new Item(new Item.Properties()));
                    block(registrar, n + "_block",
                            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
                    block(registrar, "raw_" + n + "_block",
                            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.RAW_IRON_BLOCK)));
                    // Metal ores, stone and deepslate alike, drop no experience.
                    block(registrar, n + "_ore",
                            () -> new DropExperienceBlock(ConstantInt.of(0),
                                    BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)));
                    block(registrar, "deepslate_" + n + "_ore",
                            () -> new DropExperienceBlock(ConstantInt.of(0),
                                    BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_IRON_ORE)));
                }
                case ALLOY -> {
                    // No ore for alloys.
                    item(registrar, n + "_nugget", () -> new Item(new Item.Properties()));
                    item(registrar, n + "_ingot", () -> new Item(new Item.Properties()));
                    block(registrar, n + "_block",
                            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
                }
                // Vanilla materials only get an optional extra item here, but still fall through
                // to the gear and decor steps below.
                case VANILLA -> {
                    // Optional extra item for a vanilla material.
                    if (material.extra() != null) {
                        item(registrar, material.extra(), () -> new Item(new Item.Properties()));
                    }
                }
            }
            // Tools and armor depend on the flag, while decor is added for every material whatever
            // its kind.
            if (material.hasTools()) {
                gear(registrar, material);
            }
            decor(registrar, material);
        }
    }

    /**
     * Adds twelve blocks per material, each with a matching block item: a full block, stairs and
     * slab for each of the three groups, then a pillar and two lamps.
     */
    private static void decor(Registrar registrar, GearMaterial material) {
        String n = material.name();
        // (stairs/slab prefix, full block name, vanilla block whose properties are copied)
        String[][] groups = {
                {"large_" + n + "_brick", "large_" + n + "_bricks", "stone_bricks"},
                {"small_" + n + "_brick", "small_" + n + "_bricks", "nether_bricks"},
                {"smooth_" + n, "smooth_" + n, "smooth_quartz"},
        };
        for (String[] g : groups) {
            // The vanilla block is looked up when decor runs, not inside the factory, so the
            // lookup happens at registration-call time.
            Block like = BuiltInRegistries.BLOCK.get(ResourceLocation.withDefaultNamespace(g[2]));
            // The full block's supplier is kept because the stairs take its default state;
            // bricks.get() runs inside the stairs factory, so the full block must be built first,
            // which its earlier registration arranges. For "ruby", the first group yields
            // large_ruby_bricks, large_ruby_brick_stairs and large_ruby_brick_slab.
            Supplier<Block> bricks = block(registrar, g[1],
                    () -> new Block(BlockBehaviour.Properties.ofFullCopy(like)));
            block(registrar, g[0] + "_stairs",
                    () -> new StairBlock(bricks.get().defaultBlockState(),
                            BlockBehaviour.Properties.ofFullCopy(like)));
            block(registrar, g[0] + "_slab",
                    () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(like)));
        }
        block(registrar, n + "_pillar",
                () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.QUARTZ_PILLAR)));
        block(registrar, n + "_lamp",
                () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SEA_LANTERN)));
        block(registrar, n + "_redstone_lamp",
                () -> new RedstoneLampBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.REDSTONE_LAMP)));
    }

    /**
     * Registers one item per tool kind in GearConfig.TOOLS, each with its own tier, then four
     * armor pieces, each with its own armor material.
     */
    private static void gear(Registrar registrar, GearMaterial material) {
        String n = material.name();
        // The repair item is resolved from its string only when the supplier is called, and the
        // same supplier serves every tool and armor piece.
        Supplier<Ingredient> repair = () -> Ingredient.of(
                BuiltInRegistries.ITEM.get(ResourceLocation.parse(material.repair())));

        for (String kind : GearConfig.TOOLS) {
            GearConfig.Tool t = GearConfig.tool(material, kind);
            // A tier per tool, since durability, speed and mining tier come from the per-kind
            // config.
            GearTier tier = new GearTier(t.durability(), (float) t.miningSpeed(),
                    GearConfig.incorrectBlocks(t.miningTier()), t.enchantability(), repair);
            // The configured figures are reduced by 1 and 4, the player's base attack damage and
            // speed, before createAttributes applies the tier; a configured 7 damage and 1.6 speed
            // are passed as 6 and -2.4.
            Item.Properties props = new Item.Properties().attributes(DiggerItem.createAttributes(
                    tier, (float) t.attackDamage() - 1.0f, (float) t.attackSpeed() - 4.0f));
            // Any kind other than sword, shovel, pickaxe or axe becomes a hoe.
            item(registrar, n + "_" + kind, () -> switch (kind) {
                case "sword" -> new SwordItem(tier, props);
                case "shovel" -> new ShovelItem(tier, props);
                case "pickaxe" -> new PickaxeItem(tier, props);
                case "axe" -> new AxeItem(tier, props);
                default -> new HoeItem(tier, props);
            });
        }

        // Weak-level materials use the gold equip sound, other metals the iron one, and everything
        // else the diamond one.
        Holder<SoundEvent> sound = material.level() == Level.WEAK ? SoundEvents.ARMOR_EQUIP_GOLD
                : material.metal() ? SoundEvents.ARMOR_EQUIP_IRON : SoundEvents.ARMOR_EQUIP_DIAMOND;
        ArmorItem.Type[] types = {ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE,
                ArmorItem.Type.LEGGINGS, ArmorItem.Type.BOOTS};
        // The index walks types and GearConfig.ARMOR together, so ARMOR must list pieces in
        // helmet, chestplate, leggings, boots order.
        for (int index = 0; index < types.length; index++) {
            ArmorItem.Type type = types[index];
            String name = n + "_" + GearConfig.ARMOR.get(index);
            GearConfig.Armor a = GearConfig.armor(material, GearConfig.ARMOR.get(index));
            // One armor material per piece, named like its item, whose defense map holds only that
            // piece's type, so each piece takes its own enchantability, toughness and knockback
            // resistance from config. All pieces share the texture layer named after the material.
            Holder<ArmorMaterial> armor = registrar.armorMaterial(name, () -> {
                EnumMap<ArmorItem.Type, Integer> defense = new EnumMap<>(ArmorItem.Type.class);
                defense.put(type, a.defense());
                return new ArmorMaterial(defense, a.enchantability(), sound, repair,
                        List.of(new ArmorMaterial.Layer(id(n))),
                        (float) a.toughness(), (float) a.knockbackResistance());
            });
            // Durability comes straight from the piece's config rather than from the armor
            // material.
            item(registrar, name, () -> new ArmorItem(armor, type, new Item.Properties().durability(a.durability())));
        }
    }

    /**
     * Registers the item and records its supplier for the creative tab.
     */
    private static void item(Registrar registrar, String name, Supplier<Item> factory) {
        TAB_ITEMS.add(registrar.item(name, factory));
    }

    /**
     * Registers the block plus a block item of the same name; the block item's factory calls
     * block.get(), so it needs the block built first. The block supplier is returned so callers
     * such as decor can reference the block.
     */
    private static Supplier<Block> block(Registrar registrar, String name, Supplier<Block> factory) {
        Supplier<Block> block = registrar.block(name, factory);
        TAB_ITEMS.add(registrar.item(name, () -> new BlockItem(block.get(), new Item.Properties())));
        return block;
    }
}
