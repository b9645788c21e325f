/*
 * Turns a held vanilla dye into its color name: the item's default DYE component gives the color,
 * and the item's id must be minecraft:<color>_dye, e.g. red_dye gives red. Anything else returns
 * null.
 */
package com.fensafen.holidaylichen;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;

final class HolidayLichenDyes {
    private HolidayLichenDyes() {
    }

    static String colorOf(final ItemStack stack) {
        final DyeColor dye = stack.getItem().components().get(DataComponents.DYE);
        if (dye == null) {
            return null;
        }
        final String color = dye.getName();
        final Identifier id = Identifier.withDefaultNamespace(color + "_dye");
        return id.equals(BuiltInRegistries.ITEM.getKey(stack.getItem())) ? color : null;
    }
}
