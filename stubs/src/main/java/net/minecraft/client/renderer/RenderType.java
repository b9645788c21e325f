// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;

public final class RenderType {
    private static final RenderType CUTOUT = new RenderType();


    public static RenderType cutout() {
        return CUTOUT;
    }
}
