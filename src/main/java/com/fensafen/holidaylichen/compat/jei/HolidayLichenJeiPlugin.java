/*
 * JEI finds this plugin through its annotation and identifies it by holidaylichen:jei_plugin. The
 * plugin hands recipe registration to the info helper, which adds the item description pages.
 */
package com.fensafen.holidaylichen.compat.jei;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.Identifier;

@JeiPlugin
public final class HolidayLichenJeiPlugin implements IModPlugin {
	@Override
	public Identifier getPluginUid() {
		return Identifier.fromNamespaceAndPath("holidaylichen", "jei_plugin");
	}

	@Override
	public void registerRecipes(IRecipeRegistration registration) {
		HolidayLichenJeiInfo.register(registration);
	}
}
