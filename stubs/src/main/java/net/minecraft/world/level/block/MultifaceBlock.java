// Stand-in for Minecraft's MultifaceBlock.
package net.minecraft.world.level.block;

import java.util.Arrays;
import java.util.Locale;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public abstract class MultifaceBlock extends Block {
    public static final BooleanProperty WATERLOGGED = BooleanProperty.create("waterlogged");
    private static final BooleanProperty[] FACES = Arrays.stream(Direction.values())
            .map(face -> BooleanProperty.create(face.name().toLowerCase(Locale.ROOT)))
            .toArray(BooleanProperty[]::new);

    protected MultifaceBlock(Properties properties) {
        super(properties);
    }

    public static BooleanProperty getFaceProperty(Direction face) {
        return FACES[face.ordinal()];
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Adds all six faces; Minecraft adds only faces the block supports.
        builder.add(FACES).add(WATERLOGGED);
    }
}
