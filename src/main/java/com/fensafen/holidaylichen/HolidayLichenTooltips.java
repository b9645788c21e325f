/*
 * Builds a gray, non-italic translated tooltip line, picking the vine key for holiday vines and
 * the lichen key for any other block.
 */
package com.fensafen.holidaylichen;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Block;

final class HolidayLichenTooltips {
    private HolidayLichenTooltips() {
    }

    static Component forBlock(final Block block) {
        final String key = block instanceof HolidayLichenVineBlock
                ? "tooltip.holidaylichen.vine"
                : "tooltip.holidaylichen.lichen";
        return Component.translatable(key).withStyle(style -> style.withColor(ChatFormatting.GRAY).withItalic(false));
    }
}
