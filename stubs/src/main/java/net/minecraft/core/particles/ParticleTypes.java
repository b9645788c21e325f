// Stand-in for Minecraft's ParticleTypes; a particle type is its id here.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
    public static final Identifier COMPOSTER = Identifier.withDefaultNamespace("composter");
}
