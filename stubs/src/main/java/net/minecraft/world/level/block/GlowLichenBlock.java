// Stand-in for Minecraft's GlowLichenBlock.
package net.minecraft.world.level.block;

import java.util.Arrays;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class GlowLichenBlock extends MultifaceBlock implements BonemealableBlock {
    public GlowLichenBlock(Properties properties) {
        super(properties);
    }

    public MultifaceSpreader getSpreader() {
        return new MultifaceSpreader();
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state, BonemealSource source) {
        // Minecraft asks its spreader whether any face can spread; this stub only looks for an air
        // neighbour.
        return Arrays.stream(Direction.values()).anyMatch(direction -> level.getBlockState(pos.relative(direction)).isAir());
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source) {
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source) {
        getSpreader().spreadFromRandomFaceTowardRandomDirection(state, level, pos, random);
    }

    // Places a one-face patch of the same block in the first air neighbour from a random start.
    public static final class MultifaceSpreader {
        public Optional<SpreadPos> spreadFromRandomFaceTowardRandomDirection(
                BlockState state, Level level, BlockPos pos, RandomSource random) {
            int start = random.nextInt(6);
            for (int i = 0; i < 6; i++) {
                Direction direction = Direction.values()[(start + i) % 6];
                BlockPos target = pos.relative(direction);
                if (level.getBlockState(target).isAir()) {
                    level.setBlock(target, state.getBlock().defaultBlockState()
                            .setValue(getFaceProperty(direction.getOpposite()), true), UPDATE_ALL);
                    return Optional.of(new SpreadPos(target));
                }
            }
            return Optional.empty();
        }
    }

    public record SpreadPos(BlockPos pos) {
    }
}
