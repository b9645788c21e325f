// Stand-in for Minecraft's ContextIntProviders.
package net.minecraft.world.level.storage.loot.providers.number.ints;

public final class ContextIntProviders {
    public static final float COMPOSTABLE_LOW_MEDIUM = 0.5F;
}
