// Stand-in for Fabric API's BlockRenderLayerMap.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;

public final class BlockRenderLayerMap {
    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();
    public final Map<Block, RenderType> blocks = new HashMap<>();


    /**
     * Only stored here; Fabric API applies the layer.
     */
    public void putBlock(Block block, RenderType type) {
        blocks.put(block, type);
    }
}
