/*
 * A glow lichen block that also records a color and a light mode and adds a SHAPE state. Shears
 * cycle the shape in place. Glowstone, amethyst, a plain candle or a dye instead swap the block
 * for the sibling variant that HolidayLichen.get returns, and copyAppearance carries faces,
 * waterlogging and shape across. Bone meal spreads as glow lichen does, then copies the source's
 * shape onto the new growth.
 */
package com.fensafen.holidaylichen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealSource;
import net.minecraft.world.level.block.GlowLichenBlock;
import net.minecraft.world.level.block.MultifaceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

public final class HolidayLichenBlock extends GlowLichenBlock {
    public static final EnumProperty<LichenShape> SHAPE = EnumProperty.create("shape", LichenShape.class);

    public final String color;
    public final int brightness;

    public HolidayLichenBlock(final String color, final int brightness, final BlockBehaviour.Properties settings) {
        super(settings);
        this.color = color;
        this.brightness = brightness;
        // New placements start with the NATURAL shape.
        this.registerDefaultState(this.defaultBlockState().setValue(SHAPE, LichenShape.NATURAL));
    }

    @Override
    protected void createBlockStateDefinition(final StateDefinition.Builder<Block, BlockState> builder) {
        // Keeps the face and waterlogged properties from the parent classes and appends SHAPE.
        super.createBlockStateDefinition(builder);
        builder.add(SHAPE);
    }

    /**
     * Starts from the destination's default, so color and mode come from the destination. It then
     * copies the shape, waterlogging and all six face flags.
     */
    public static BlockState copyAppearance(final BlockState source, final HolidayLichenBlock destination) {
        BlockState next = destination.defaultBlockState().setValue(SHAPE, source.getValue(SHAPE));
        next = next.setValue(MultifaceBlock.WATERLOGGED, source.getValue(MultifaceBlock.WATERLOGGED));
        for (final Direction face : Direction.values()) {
            final BooleanProperty faceProperty = MultifaceBlock.getFaceProperty(face);
            next = next.setValue(faceProperty, source.getValue(faceProperty));
        }
        return next;
    }

    @Override
    protected InteractionResult useItemOn(
            final ItemStack stack,
            final BlockState state,
            final Level level,
            final BlockPos pos,
            final Player player,
            final InteractionHand hand,
            final BlockHitResult hit) {
        // Both client and server report SUCCESS, so the hand swings, but only the server writes
        // the cycled shape. cycle is told whether the player is sneaking.
        if (stack.is(Items.SHEARS)) {
            if (!level.isClientSide()) {
                level.setBlock(pos, state.setValue(SHAPE, state.getValue(SHAPE).cycle(player.isShiftKeyDown())), Block.UPDATE_ALL);
            }
            return InteractionResult.SUCCESS;
        }

        // Only the first matching branch applies: glowstone steps 4 to 7 to 11, and amethyst steps
        // back down. At the end of the range the item falls through, e.g. glowstone on mode 11 is
        // neither a candle nor a dye, so nothing changes.
        int targetLevel = this.brightness;
        String targetColor = this.color;
        if (stack.is(Items.GLOWSTONE_DUST) && this.brightness < 11) {
            targetLevel = this.brightness == 4 ? 7 : 11;
        } else if (stack.is(Items.AMETHYST_SHARD) && this.brightness > 4) {
            targetLevel = this.brightness == 11 ? 7 : 4;
        } else if (stack.is(Items.CANDLE)) {
            // Only the plain candle item matches, not dyed candles.
            targetColor = "warm_white";
        } else {
            final String dye = HolidayLichenDyes.colorOf(stack);
            if (dye != null) {
                targetColor = dye;
            }
        }

        // An item that changes nothing, such as red dye on red lichen, returns
        // TRY_WITH_EMPTY_HAND. The click then falls back to empty-hand handling and the stack is
        // not used.
        if (targetLevel == this.brightness && targetColor.equals(this.color)) {
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }

        final HolidayLichenBlock target = HolidayLichen.get(targetColor, targetLevel);
        if (target == null) {
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }
        if (!level.isClientSide()) {
            level.setBlock(pos, copyAppearance(state, target), Block.UPDATE_ALL);
            // Creative players keep the item.
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void performBonemeal(
            final ServerLevel level,
            final RandomSource random,
            final BlockPos pos,
            final BlockState state,
            final BonemealSource source) {
        // The shape is read from the source before spreading. It is applied only where the spread
        // left this same block, with the same color and mode, at the new position.
        final LichenShape sourceShape = state.getValue(SHAPE);
        this.getSpreader().spreadFromRandomFaceTowardRandomDirection(state, level, pos, random)
                .ifPresent(spread -> {
                    final BlockState grown = level.getBlockState(spread.pos());
                    if (grown.is(this) && grown.hasProperty(SHAPE)) {
                        level.setBlock(spread.pos(), grown.setValue(SHAPE, sourceShape), Block.UPDATE_ALL);
                    }
                });
    }
}
