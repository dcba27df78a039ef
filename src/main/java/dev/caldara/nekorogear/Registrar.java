/*
 * Loader-specific registration handle: each method takes a name and a factory and returns a
 * supplier or holder for the registered object.
 */
package dev.caldara.nekorogear;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Loader-specific registration handle.
 */
public interface Registrar {
    Supplier<Block> block(String name, Supplier<Block> factory);

    Supplier<Item> item(String name, Supplier<Item> factory);

    Holder<ArmorMaterial> armorMaterial(String name, Supplier<ArmorMaterial> factory);
}
