/*
 * Sets up the mod on NeoForge by loading config, then routing the shared registration code through
 * deferred registers tied to the mod id. The anonymous Registrar hands each block, item and armor
 * material request to its matching register. The biome modifier codec and ore placement type are
 * added directly. All registers are then attached to the mod event bus. Two listeners follow: one
 * registers the creative tab, the other fills that tab with the entries in NekoroGear.TAB_ITEMS.
 */
package dev.caldara.nekorogear.neoforge;

import com.mojang.serialization.MapCodec;

import dev.caldara.nekorogear.GearConfig;
import dev.caldara.nekorogear.NekoroGear;
import dev.caldara.nekorogear.NekoroTab;
import dev.caldara.nekorogear.OreAmount;
import dev.caldara.nekorogear.Registrar;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

@Mod( NekoroGear.MOD_ID )
public final class NekoroGearNeoForge {

    /**
     * Each deferred register collects entries by name under the mod id namespace and hands them to
     * the game only once it is attached to the mod bus below.
     */
    private static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks( NekoroGear.MOD_ID );
    private static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems( NekoroGear.MOD_ID );
    private static final DeferredRegister< ArmorMaterial > ARMOR =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, NekoroGear.MOD_ID );
    private static final DeferredRegister< PlacementModifierType< ? > > PLACEMENTS =
            DeferredRegister.create(Registries.PLACEMENT_MODIFIER_TYPE, NekoroGear.MOD_ID );
    private static final DeferredRegister< MapCodec< ? extends BiomeModifier > > BIOME_MODIFIERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, NekoroGear.MOD_ID );

    /**
     * NeoForge passes the mod event bus into this constructor, so everything here runs once at mod
     * construction, before registry events fire.
     */
    public NekoroGearNeoForge( IEventBus modBus ) {
        // Reads settings from the game's config directory; OreBiomeModifier later checks
        // GearConfig.oreGeneration() from these settings.
        GearConfig.load( FMLPaths.CONFIGDIR.get() );

        // The returned suppliers and holders are deferred, so they resolve only after the registry
        // event has run and can't be read during construction.
        NekoroGear.registerAll( new Registrar() {
            @Override
            public Supplier< Block > block(
                    String name, Supplier< Block > factory ) {
                return BLOCKS.register( name, factory );
            }

            @Override
            public Supplier< Item > item(
                    String name, Supplier< Item > factory ) {
                return ITEMS.register( name, factory );
            }

            @Override
            public Holder< ArmorMaterial > armorMaterial(
                    String name, Supplier< ArmorMaterial > factory ) {
                return ARMOR.register( name, factory );
            }
        } );

        // "ores" is the serializer name that biome modifier data files use to select
        // OreBiomeModifier.CODEC.
        BIOME_MODIFIERS.register( "ores", () -> OreBiomeModifier.CODEC );
        PLACEMENTS.register( OreAmount.NAME, () -> OreAmount.TYPE );

        // Every entry is added above before the registers are attached, so each one has its full
        // contents when the registry event fires.
        PLACEMENTS.register( modBus );
        BLOCKS.register( modBus );
        ITEMS.register( modBus );
        ARMOR.register( modBus );
        BIOME_MODIFIERS.register( modBus );

        // The tab is registered straight through RegisterEvent rather than a deferred register,
        // and NekoroTab.registered() guards against registering the same key twice.
        modBus.addListener( ( RegisterEvent event ) ->
                event.register( Registries.CREATIVE_MODE_TAB, helper -> {
                    // Only register the tab if it hasn't been registered yet
                    if ( !NekoroTab.registered() )
                        helper.register( NekoroTab.KEY,
                                CreativeModeTab.builder()
                                        .title( Component.translatable( NekoroTab.TITLE ) )
                                        .icon( NekoroTab::icon )
                                        .build() );
                } )
        );

        // Fills only the mod's own tab; item.get() runs here, after registration, when the
        // deferred items are already bound.
        modBus.addListener( ( BuildCreativeModeTabContentsEvent event ) -> {
            if ( event.getTabKey() == NekoroTab.KEY )
                NekoroGear.TAB_ITEMS.forEach( item -> event.accept( item.get() ) );
        } );
    }
}
