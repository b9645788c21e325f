// Stand-in for Minecraft's SoundEvents; a sound event is its id here.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final Identifier SHEEP_SHEAR = Identifier.withDefaultNamespace("entity.sheep.shear");
}
