package com.fensafen.holidaylichen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.client.renderer.RenderType;

/**
 * Handles client-initialization of the mod.
 */
public final class HolidayLichenClient implements ClientModInitializer {
  /**
   * Runs only on the client, so render layer setup stays here.
   */
  @Override
  public void onInitializeClient() {
    // Every variant and every vine get the same layer from RenderType.cutout().
    for (HolidayLichenBlock block : HolidayLichen.VARIANTS.values()) {
      BlockRenderLayerMap.INSTANCE.putBlock(block, RenderType.cutout());
    }

    for (HolidayLichenVineBlock vine : HolidayLichen.VINES.values()) {
      BlockRenderLayerMap.INSTANCE.putBlock(vine, RenderType.cutout());
    }
  }
}
