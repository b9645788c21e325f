/*
 * A vine block that records a color and a light mode and adds a TRIMMED flag. Shears toggle the
 * flag through shearAt, which is reached both from this block's useItemOn and from the use-block
 * callback HolidayLichen registers. Trimmed vines skip random ticks and so stop spreading. Other
 * items swap the block for the sibling that HolidayLichen.vine returns, and copyAppearance keeps
 * faces and trim. Support rules are relaxed for segments hanging under another holiday vine, and
 * bone meal adds at most one segment into the air below.
 */
package com.fensafen.holidaylichen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealSource;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public final class HolidayLichenVineBlock extends VineBlock implements BonemealableBlock {
    /**
     * False by default and changed only by shearAt.
     */
    public static final BooleanProperty TRIMMED = BooleanProperty.create("trimmed");

    public final String color;
    public final int brightness;

    public HolidayLichenVineBlock(final String color, final int brightness, final BlockBehaviour.Properties settings) {
        super(settings);
        this.color = color;
        this.brightness = brightness;
        this.registerDefaultState(this.defaultBlockState().setValue(TRIMMED, false));
    }

    @Override
    protected void createBlockStateDefinition(final StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(TRIMMED);
    }

    /**
     * Returns true for any shears use by a non-spectator on a holiday vine of any color or mode,
     * on client and server alike, so callers can report success on both. Only the server changes
     * the block, plays the sound and spawns particles.
     */
    public static boolean shearAt(
            final Level level,
            final BlockPos pos,
            final Player player,
            final InteractionHand hand) {
        final BlockState state = level.getBlockState(pos);
        if (!(state.getBlock() instanceof HolidayLichenVineBlock)) {
            return false;
        }
        if (player.isSpectator() || !player.getItemInHand(hand).is(Items.SHEARS)) {
            return false;
        }
        if (level instanceof final ServerLevel server) {
            final boolean wasTrimmed = state.getValue(TRIMMED);
            // Flips the flag on each click; the sound plays at the higher pitch of 1.15 when
            // un-trimming.
            level.setBlock(pos, state.setValue(TRIMMED, !wasTrimmed), Block.UPDATE_ALL);
            // A null player makes the sound reach every nearby player, the shearer included.
            level.playSound(
                    null,
                    pos,
                    SoundEvents.SHEEP_SHEAR,
                    SoundSource.BLOCKS,
                    0.9F,
                    wasTrimmed ? 1.15F : 1.0F);
            // Spawns five composter particles around the block's center, spread 0.15, 0.20 and
            // 0.15 blocks, at speed 0.01.
            server.sendParticles(
                    ParticleTypes.COMPOSTER,
                    pos.getX() + 0.5,
                    pos.getY() + 0.55,
                    pos.getZ() + 0.5,
                    5,
                    0.15,
                    0.20,
                    0.15,
                    0.01);
        }
        return true;
    }

    // True if the vine covers at least one side or its top face.
    private static boolean hasHangingFaces(final BlockState state) {
        return state.getValue(VineBlock.NORTH)
                || state.getValue(VineBlock.SOUTH)
                || state.getValue(VineBlock.EAST)
                || state.getValue(VineBlock.WEST)
                || state.getValue(VineBlock.UP);
    }

    @Override
    protected boolean canSurvive(final BlockState state, final LevelReader level, final BlockPos pos) {
        // Any holiday vine directly above, whatever its color or mode, holds this one up as long
        // as it has a face. For example, a north-facing segment whose wall is gone still survives
        // under another holiday vine. A vine with no faces falls through to the vanilla check.
        if (level.getBlockState(pos.above()).getBlock() instanceof HolidayLichenVineBlock && hasHangingFaces(state)) {
            return true;
        }
        return super.canSurvive(state, level, pos);
    }

    @Override
    protected BlockState updateShape(
            final BlockState state,
            final LevelReader level,
            final ScheduledTickAccess ticks,
            final BlockPos pos,
            final Direction direction,
            final BlockPos neighbourPos,
            final BlockState neighbour,
            final RandomSource random) {
        // Under the same condition the state is returned unchanged. This skips the vanilla face
        // re-check on neighbor updates, so chains hanging from holiday vines keep their faces.
        if (level.getBlockState(pos.above()).getBlock() instanceof HolidayLichenVineBlock && hasHangingFaces(state)) {
            return state;
        }
        return super.updateShape(state, level, ticks, pos, direction, neighbourPos, neighbour, random);
    }

    /**
     * Vine faces are UP and the four sides. Starting from the destination's default takes color
     * and mode from the destination.
     */
    public static BlockState copyAppearance(final BlockState state, final HolidayLichenVineBlock destination) {
        BlockState out = destination.defaultBlockState().setValue(TRIMMED, state.getValue(TRIMMED));
        for (final Direction direction : new Direction[] {
                Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST
        }) {
            final BooleanProperty face = VineBlock.getPropertyForFace(direction);
            out = out.setValue(face, state.getValue(face));
        }
        return out;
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
        // Returns SUCCESS whatever shearAt returns; shearAt reads the block at pos itself and
        // toggles it on the server.
        if (stack.is(Items.SHEARS)) {
            shearAt(level, pos, player, hand);
            return InteractionResult.SUCCESS;
        }
        // Follows the same rules as the lichen block: glowstone steps up through 4, 7 and 11,
        // amethyst steps down, a plain candle picks warm_white and a vanilla dye picks its color.
        // Natural vines exist at all three modes, so they can be brightened or dimmed, and dyeing
        // one turns it into a colored vine.
        int newLight = this.brightness;
        String newColor = this.color;
        if (stack.is(Items.GLOWSTONE_DUST) && this.brightness < 11) {
            newLight = this.brightness == 4 ? 7 : 11;
        } else if (stack.is(Items.AMETHYST_SHARD) && this.brightness > 4) {
            newLight = this.brightness == 11 ? 7 : 4;
        } else if (stack.is(Items.CANDLE)) {
            newColor = "warm_white";
        } else {
            final String dye = HolidayLichenDyes.colorOf(stack);
            if (dye != null) {
                newColor = dye;
            }
        }
        if (newLight == this.brightness && newColor.equals(this.color)) {
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }
        // Null for a pair with no registered vine.
        final HolidayLichenVineBlock target = HolidayLichen.vine(newColor, newLight);
        if (target == null) {
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }
        if (!level.isClientSide()) {
            level.setBlock(pos, copyAppearance(state, target), Block.UPDATE_ALL);
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void randomTick(
            final BlockState state,
            final ServerLevel level,
            final BlockPos pos,
            final RandomSource random) {
        // Trimmed vines stop spreading.
        if (!state.getValue(TRIMMED)) {
            super.randomTick(state, level, pos, random);
        }
    }

    /**
     * UP is not copied, so a segment grown from a vine attached only by its top face has no faces
     * at all.
     */
    private BlockState nextSegment(final BlockState current) {
        // The segment below keeps the side faces and trim state of this one.
        BlockState grown = this.defaultBlockState()
                .setValue(TRIMMED, current.getValue(TRIMMED));
        for (final Direction direction : new Direction[] {
                Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST
        }) {
            final BooleanProperty face = VineBlock.getPropertyForFace(direction);
            grown = grown.setValue(face, current.getValue(face));
        }
        return grown;
    }

    @Override
    public boolean isValidBonemealTarget(
            final LevelReader level,
            final BlockPos pos,
            final BlockState state,
            final BonemealSource source) {
        // The new segment sits directly under this vine, so canSurvive's holiday-vine-above rule
        // applies whenever the segment has a side face. A faceless segment leaves the decision to
        // the vanilla check.
        final BlockPos down = pos.below();
        if (!level.getBlockState(down).isAir()) {
            return false;
        }
        // Bone meal grows one segment downward, which must be able to survive there.
        return nextSegment(state).canSurvive(level, down);
    }

    @Override
    public boolean isBonemealSuccess(
            final Level level,
            final RandomSource random,
            final BlockPos pos,
            final BlockState state,
            final BonemealSource source) {
        // Every application that passes the target check grows a segment.
        return true;
    }

    @Override
    public void performBonemeal(
            final ServerLevel level,
            final RandomSource random,
            final BlockPos pos,
            final BlockState state,
            final BonemealSource source) {
        // Both checks are repeated before placing, so this never overwrites a block and never
        // places a segment that cannot stay.
        final BlockPos down = pos.below();
        if (!level.getBlockState(down).isAir()) {
            return;
        }
        final BlockState grown = nextSegment(state);
        if (grown.canSurvive(level, down)) {
            level.setBlock(down, grown, Block.UPDATE_ALL);
        }
    }
}
