/*
 * Registers JEI information pages for holiday lichen and vine items. The items are built from
 * every colour and light-level pair. Lichens and vines get separate pages, and both pages share
 * the brightness, dye and compost text.
 */
package com.fensafen.holidaylichen.compat.jei;

import com.fensafen.holidaylichen.HolidayLichen;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

final class HolidayLichenJeiInfo {
	private HolidayLichenJeiInfo() {
	}

	static void register(IRecipeRegistration registration) {
		List<ItemStack> lichens = new ArrayList<>();
		List<ItemStack> vines = new ArrayList<>();

		for (String color : HolidayLichen.COLORS) {
			for (int light : HolidayLichen.LEVELS) {
				lichens.add(new ItemStack(HolidayLichen.get(color, light)));
				vines.add(new ItemStack(HolidayLichen.vine(color, light)));
			}
		}

		// Natural vines are added at each level on top of the coloured ones. With N colours and L
		// levels, lichens number N×L and vines number N×L+L.
		for (int light : HolidayLichen.LEVELS) {
			vines.add(new ItemStack(HolidayLichen.vine("natural", light)));
		}

		// These three components are built once and reused on both pages.
		Component brightness = Component.translatable("jei.holidaylichen.brightness");
		Component dye = Component.translatable("jei.holidaylichen.dye");
		Component compost = Component.translatable("jei.holidaylichen.compost");
		registration.addItemStackInfo(lichens,
			Component.translatable("jei.holidaylichen.lichen.shape"),
			Component.translatable("jei.holidaylichen.lichen.growth"),
			brightness, dye, compost);
		registration.addItemStackInfo(vines,
			Component.translatable("jei.holidaylichen.vine.placement"),
			Component.translatable("jei.holidaylichen.vine.growth"),
			brightness, dye, compost);
	}
}
