/*
 * Hooks the shader loader's block-state material mapping so that, once the id map is built,
 * VineShaderMaterials can supply a replacement map that the caller receives instead.
 */
package com.fensafen.holidaylichen.compat.oculus;

import com.fensafen.holidaylichen.compat.VineShaderMaterials;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixes into Oculus's block state material mapping so HolidayLichen vine states are added to the
 * returned block state id map.
 */
@Mixin(targets = "net.irisshaders.iris.shaderpack.materialmap.BlockMaterialMapping", remap = false)
public abstract class OculusVineMaterialMixin {
    /**
     * At RETURN runs before each return of the target, and require = 0 lets loading continue
     * without error if no matching method is found.
     */
    @Inject(method = "createBlockStateIdMap", at = @At("RETURN"), remap = false,
            cancellable = true, require = 0)
    private static void holidaylichen$inheritVanillaVineMaterial(
            CallbackInfoReturnable<Object2IntMap<BlockState>> callback) {
        Object2IntMap<BlockState> original = callback.getReturnValue();
        Object2IntMap<BlockState> mapped = VineShaderMaterials.withHolidayVines(original);
        // This is an identity comparison, so the return value is replaced only when a different
        // map instance comes back.
        if (mapped != original) {
            callback.setReturnValue(mapped);
        }
    }
}
