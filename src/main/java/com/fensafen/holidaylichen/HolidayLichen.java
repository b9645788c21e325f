/*
 * Registers at mod startup a lichen block and a vine block, each with a matching item, for every
 * color and light mode, plus three natural vines with no lichen partner: 57 lichens and 60 vines.
 * Each block is kept in an ordered map under its color and mode. The block classes query these
 * maps through get and vine to find the sibling to swap in. Emitted light comes from
 * HolidayLichenConfig.forMode, not from the mode number itself. A creative tab lists every item,
 * and a use-block callback sends shear clicks to HolidayLichenVineBlock.shearAt.
 */
package com.fensafen.holidaylichen;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders;

public final class HolidayLichen implements ModInitializer {
    public static final String ID = "holidaylichen";
    /**
     * The first sixteen names match the vanilla dye colors, so any name HolidayLichenDyes.colorOf
     * returns has a variant. Array order sets both registration order and creative tab order.
     */
    public static final String[] COLORS = new String[] {
            "white", "orange", "magenta", "light_blue",
            "yellow", "lime", "pink", "gray",
            "light_gray", "cyan", "purple", "blue",
            "brown", "green", "red", "black",
            "warm_white", "multicolor", "red_white"
    };
    /**
     * These are mode numbers, not light values: forMode maps 4, 7 and 11 to the configured dim,
     * normal and bright levels. Both block classes hard-code these same three numbers in their
     * glowstone and amethyst steps.
     */
    public static final int[] LEVELS = new int[] { 4, 7, 11 };
    /**
     * Filled only by onInitialize; before that, every lookup returns null.
     */
    public static final Map<String, HolidayLichenBlock> VARIANTS = new LinkedHashMap<>();
    public static final Map<String, HolidayLichenVineBlock> VINES = new LinkedHashMap<>();

    /**
     * Joins color and mode, e.g. light_blue and 7 give light_blue_7.
     */
    private static String key(final String color, final int light) {
        return color + "_" + light;
    }

    /**
     * Returns null for unregistered pairs, including natural, which exists only as a vine.
     */
    public static HolidayLichenBlock get(final String color, final int light) {
        return VARIANTS.get(key(color, light));
    }

    public static HolidayLichenVineBlock vine(final String color, final int light) {
        return VINES.get(key(color, light));
    }

    public static Collection<HolidayLichenVineBlock> allVines() {
        return VINES.values();
    }

    @Override
    public void onInitialize() {
        HolidayLichenConfig.load();
        for (final String color : COLORS) {
            for (final int light : LEVELS) {
                // For red at mode 7 the id is holidaylichen:red_lichen_7, shared by the block and
                // its item.
                final String path = color + "_lichen_" + light;
                final Identifier identifier = Identifier.fromNamespaceAndPath(ID, path);
                final ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, identifier);
                final ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, identifier);
                // Copies every glow lichen property, then replaces the light function. The lambda
                // captures this iteration's mode and ignores the state, so each state emits
                // forMode(light), which is 7 by default for mode 7.
                final HolidayLichenBlock block = new HolidayLichenBlock(
                        color,
                        light,
                        BlockBehaviour.Properties.ofFullCopy(Blocks.GLOW_LICHEN)
                                .lightLevel(state -> HolidayLichenConfig.forMode(light))
                                .setId(blockKey));
                // The block is registered before the item that wraps it, and setId gives each the
                // key it is registered under.
                Registry.register(BuiltInRegistries.BLOCK, blockKey, block);
                Registry.register(
                        BuiltInRegistries.ITEM,
                        itemKey,
                        new HolidayLichenItem(
                                block,
                                new Item.Properties()
                                        .useBlockDescriptionPrefix()
                                        .compostable(ContextIntProviders.COMPOSTABLE_LOW_MEDIUM)
                                        .setId(itemKey)));
                VARIANTS.put(key(color, light), block);

                // Vines copy vanilla vine properties instead of glow lichen ones; for red at mode
                // 7 the id is holidaylichen:red_lichen_vine_7.
                final String vinePath = color + "_lichen_vine_" + light;
                final Identifier vineId = Identifier.fromNamespaceAndPath(ID, vinePath);
                final ResourceKey<Block> vineBlockKey = ResourceKey.create(Registries.BLOCK, vineId);
                final ResourceKey<Item> vineItemKey = ResourceKey.create(Registries.ITEM, vineId);
                final HolidayLichenVineBlock vine = new HolidayLichenVineBlock(
                        color,
                        light,
                        BlockBehaviour.Properties.ofFullCopy(Blocks.VINE)
                                .lightLevel(state -> HolidayLichenConfig.forMode(light))
                                .setId(vineBlockKey));
                Registry.register(BuiltInRegistries.BLOCK, vineBlockKey, vine);
                Registry.register(
                        BuiltInRegistries.ITEM,
                        vineItemKey,
                        new HolidayLichenItem(
                                vine,
                                new Item.Properties()
                                        .useBlockDescriptionPrefix()
                                        .compostable(ContextIntProviders.COMPOSTABLE_LOW_MEDIUM)
                                        .setId(vineItemKey)));
                VINES.put(key(color, light), vine);
            }
        }

        // "natural" vines, one per light level; they have no lichen counterpart.
        for (final int light : LEVELS) {
            // These go only into VINES, so get with natural stays null. Dyeing a natural vine
            // swaps it to a colored vine, and no swap in the block classes targets natural.
            final String color = "natural";
            final String vinePath = color + "_lichen_vine_" + light;
            final Identifier vineId = Identifier.fromNamespaceAndPath(ID, vinePath);
            final ResourceKey<Block> vineBlockKey = ResourceKey.create(Registries.BLOCK, vineId);
            final ResourceKey<Item> vineItemKey = ResourceKey.create(Registries.ITEM, vineId);
            final HolidayLichenVineBlock vine = new HolidayLichenVineBlock(
                    color,
                    light,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.VINE)
                            .lightLevel(state -> HolidayLichenConfig.forMode(light))
                            .setId(vineBlockKey));
            Registry.register(BuiltInRegistries.BLOCK, vineBlockKey, vine);
            Registry.register(
                    BuiltInRegistries.ITEM,
                    vineItemKey,
                    new HolidayLichenItem(
                            vine,
                            new Item.Properties()
                                    .useBlockDescriptionPrefix()
                                    .compostable(ContextIntProviders.COMPOSTABLE_LOW_MEDIUM)
                                    .setId(vineItemKey)));
            VINES.put(key(color, light), vine);
        }

        final ResourceKey<CreativeModeTab> tabKey = ResourceKey.create(
                Registries.CREATIVE_MODE_TAB,
                Identifier.fromNamespaceAndPath(ID, "main"));
        Registry.register(
                BuiltInRegistries.CREATIVE_MODE_TAB,
                tabKey,
                FabricCreativeModeTab.builder()
                        .title(Component.translatable("itemGroup.holidaylichen"))
                        .icon(() -> new ItemStack(get("red_white", 7).asItem()))
                        .displayItems((parameters, output) -> {
                            // Each color's lichen and vine alternate per mode, and the three
                            // natural vines come last.
                            for (final String color : COLORS) {
                                for (final int light : LEVELS) {
                                    output.accept(get(color, light).asItem());
                                    output.accept(vine(color, light).asItem());
                                }
                            }
                            for (final int light : LEVELS) {
                                output.accept(vine("natural", light).asItem());
                            }
                        })
                        .build());

        // Fabric runs this callback before the block's own interaction. SUCCESS from a shears
        // click on a holiday vine stops further handling, while PASS lets all other clicks
        // proceed. shearAt returns true on both sides but changes the block only on the server.
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) ->
                HolidayLichenVineBlock.shearAt(level, hitResult.getBlockPos(), player, hand)
                        ? InteractionResult.SUCCESS
                        : InteractionResult.PASS);
    }
}
