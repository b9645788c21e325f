package com.fensafen.holidaylichen;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Block;

/**
 * The item of one holiday lichen or vine block.
 */
public final class HolidayLichenItem extends BlockItem {
    public HolidayLichenItem(final Block block, final Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public void appendHoverText(
            final ItemStack stack,
            final Item.TooltipContext context,
            final TooltipDisplay display,
            final Consumer<Component> tooltip,
            final TooltipFlag flag) {
        super.appendHoverText(stack, context, display, tooltip, flag);
        // The line follows the block, so a vine item explains trimming and a lichen item shapes.
        tooltip.accept(HolidayLichenTooltips.forBlock(this.getBlock()));
    }
}
