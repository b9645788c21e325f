/*
 * Hooks the return of Iris's block-material map builder. When the vine helper yields a new map
 * with the holiday vine states added, it swaps that map in as the result.
 */
package com.fensafen.holidaylichen.compat.iris;

import com.fensafen.holidaylichen.compat.VineShaderMaterials;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "net.irisshaders.iris.shaderpack.materialmap.BlockMaterialMapping", remap = false)
public abstract class IrisVineMaterialMixin {
    @Inject(method = "createBlockStateIdMap", at = @At("RETURN"), remap = false, cancellable = true, require = 0)
    private static void holidaylichen$inheritVanillaVineMaterial(
            CallbackInfoReturnable<Object2IntMap<BlockState>> callback) {
        Object2IntMap<BlockState> original = callback.getReturnValue();
        Object2IntMap<BlockState> mapped = VineShaderMaterials.withHolidayVines(original);
        // The result is replaced only for a different instance, so an unchanged or null map passes
        // through.
        if (mapped != original) {
            callback.setReturnValue(mapped);
        }
    }
}
