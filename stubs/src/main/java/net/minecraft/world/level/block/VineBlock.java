// Stand-in for Minecraft's VineBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class VineBlock extends Block {
    public static final BooleanProperty UP = getPropertyForFace(Direction.UP);
    public static final BooleanProperty NORTH = getPropertyForFace(Direction.NORTH);
    public static final BooleanProperty SOUTH = getPropertyForFace(Direction.SOUTH);
    public static final BooleanProperty EAST = getPropertyForFace(Direction.EAST);
    public static final BooleanProperty WEST = getPropertyForFace(Direction.WEST);
    private static final Direction[] FACES = { Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST };

    public VineBlock(Properties properties) {
        super(properties);
    }

    public static BooleanProperty getPropertyForFace(Direction face) {
        return MultifaceBlock.getFaceProperty(face);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(UP, NORTH, SOUTH, EAST, WEST);
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        for (Direction face : FACES) {
            BlockState support = level.getBlockState(pos.relative(face));
            // Any non-air block that is not a vine counts as support here, where Minecraft needs a
            // full sturdy face or a matching vine above.
            if (state.getValue(getPropertyForFace(face)) && !support.isAir() && !(support.getBlock() instanceof VineBlock)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected BlockState updateShape(
            BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction direction,
            BlockPos neighbourPos, BlockState neighbour, RandomSource random) {
        return canSurvive(state, level, pos) ? state : Blocks.AIR.defaultBlockState();
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Minecraft grows only by random chance and in several directions; this stub always copies
        // the vine into air below.
        if (level.getBlockState(pos.below()).isAir()) {
            level.setBlock(pos.below(), state.setValue(UP, false), 2);
        }
    }
}
