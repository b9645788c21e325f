// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    public void sendParticles(
            Identifier type, double x, double y, double z, int count, double spreadX, double spreadY, double spreadZ,
            double speed) {
        // Records the call in events instead of sending any particles.
        events.add(List.of(type, x, y, z, count, spreadX, spreadY, spreadZ, speed));
    }
}
