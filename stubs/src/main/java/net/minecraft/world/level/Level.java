// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelReader, ScheduledTickAccess {
    public final RandomSource random = RandomSource.create(0L);
    public final List<List<Object>> events = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final boolean clientSide;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * Flags are ignored: all six neighbours always get shape updates, recursing on each change,
     * and true is returned, where Minecraft obeys the flags and gives false if nothing changed.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        for (Direction direction : Direction.values()) {
            BlockPos neighbourPos = pos.relative(direction);
            BlockState neighbour = getBlockState(neighbourPos);
            BlockState updated = neighbour.updateShape(this, this, neighbourPos, direction.getOpposite(), pos, state, random);
            if (!updated.equals(neighbour)) {
                setBlock(neighbourPos, updated, flags);
            }
        }
        return true;
    }

    public void playSound(Player player, BlockPos pos, Identifier sound, SoundSource source, float volume, float pitch) {
        events.add(List.of(pos, sound, source, volume, pitch));
    }
}
