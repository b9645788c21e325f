/*
 * Checks what the started mod registers and shows, on the basis that ModTest's Launcher.start has
 * already run the main, client and JEI entrypoints. It covers the creative tab's contents, order,
 * icon and name, the 117 blocks and items in the mod's namespace, and the matching of item and
 * block keys. It also covers compost chance and translated names, the gray tooltips for each kind
 * of block, cutout rendering for every block, and the two JEI info pages with their translated
 * lines.
 */
package com.fensafen.holidaylichen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

import launcher.Launcher;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

/** Jobs 1, 10, 11 and 12: what the started mod registers, shows, and hands to the client and to JEI. */
class StartTest extends ModTest {
    private static Item item(String path) {
        return BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath(HolidayLichen.ID, path));
    }

    private static List<Item> items(List<ItemStack> stacks) {
        return stacks.stream().map(ItemStack::getItem).toList();
    }

    private static List<String> text(List<Component> lines) {
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void registersEveryLichenAndVineWithItsItemInTheTab() {
        // The tab order is lichen then vine for each colour and level, with the colourless natural
        // vines last, one per level.
        List<Item> expected = new ArrayList<>();
        for (String color : HolidayLichen.COLORS) {
            for (int light : HolidayLichen.LEVELS) {
                expected.add(item(color + "_lichen_" + light));
                expected.add(item(color + "_lichen_vine_" + light));
            }
        }
        for (int light : HolidayLichen.LEVELS) {
            expected.add(item("natural_lichen_vine_" + light));
        }
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.fromNamespaceAndPath(HolidayLichen.ID, "main"));
        assertEquals(expected, items(tab.getDisplayItems()));
        assertSame(item("red_white_lichen_7"), tab.getIconItem().getItem());
        assertEquals("Holiday Lichen", tab.getDisplayName().getString());
        // The 117 blocks match the tab's entries: colours times levels times 2, plus one natural
        // vine per level. With 3 levels that is 19 colours times 6, plus 3.
        assertEquals(117, BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.namespace().equals(HolidayLichen.ID)).count());
        assertEquals(117, BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.namespace().equals(HolidayLichen.ID)).count());
        for (Item item : expected) {
            Block block = ((HolidayLichenItem) item).getBlock();
            // Each item shares its registry key with its block.
            assertEquals(BuiltInRegistries.ITEM.getKey(item), BuiltInRegistries.BLOCK.getKey(block));
            assertTrue(item.getCompostChance() > 0);
            // A name that still starts with "block." would mean the language file has no entry for
            // it.
            assertFalse(item.getName().getString().startsWith("block."));
        }
        assertEquals("Light Blue Lichen Vine (Bright)", item("light_blue_lichen_vine_11").getName().getString());
    }

    @Test
    void tooltipsNameTheKindOfBlockInGray() {
        for (String kind : List.of("vine", "lichen")) {
            List<Component> lines = new ArrayList<>();
            // The level-4 vine and the level-4 lichen each give exactly one line, and the line's
            // key follows the kind of block.
            item("red_lichen_" + (kind.equals("vine") ? "vine_4" : "4")).appendHoverText(null, null, null, lines::add, null);
            assertEquals(List.of(Component.translatable("tooltip.holidaylichen." + kind).getString()), text(lines));
            assertTrue(text(lines).get(0).startsWith("Shears"));
            assertEquals(new Style(ChatFormatting.GRAY, false), lines.get(0).getStyle());
        }
    }

    @Test
    void theClientPutsEveryBlockOnCutout() {
        // Both the lichens in VARIANTS and the vines in VINES must be on cutout.
        List<Block> blocks = new ArrayList<>(HolidayLichen.VARIANTS.values());
        blocks.addAll(HolidayLichen.VINES.values());
        blocks.forEach(block -> assertSame(RenderType.cutout(), BlockRenderLayerMap.INSTANCE.blocks.get(block)));
    }

    @Test
    void jeiShowsOnePageForTheLichensAndOneForTheVines() {
        assertEquals("holidaylichen:jei_plugin", Launcher.JEI_PLUGINS.get(0).getPluginUid().toString());
        assertEquals(2, Launcher.JEI_PAGES.size());
        // The lichen page comes first, then the vine page, and each lists its blocks' items in map
        // order.
        assertPage(Launcher.JEI_PAGES.get(0), HolidayLichen.VARIANTS.values(), "lichen.shape", "lichen.growth");
        assertPage(Launcher.JEI_PAGES.get(1), HolidayLichen.VINES.values(), "vine.placement", "vine.growth");
    }

    private static void assertPage(Launcher.Page page, Collection<? extends Block> blocks, String... first) {
        assertEquals(blocks.stream().map(Block::asItem).toList(), items(page.stacks()));
        // Each page has its own two keys, then the shared brightness, dye and compost lines, each
        // translated. Language.getOrDefault gives the key itself when there is no translation, so
        // a line that starts with "jei." is caught.
        List<String> expected = Stream.concat(Stream.of(first), Stream.of("brightness", "dye", "compost"))
                .map(key -> Language.getOrDefault("jei.holidaylichen." + key)).toList();
        assertEquals(expected, text(page.lines()));
        expected.forEach(line -> assertFalse(line.startsWith("jei."), line));
    }
}
