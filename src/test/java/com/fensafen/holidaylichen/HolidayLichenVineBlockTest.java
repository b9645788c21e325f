/*
 * Exercises a holiday vine at POS that hangs on stone to its north. Shears toggle TRIMMED, both
 * through Fabric's UseBlockCallback and through useItemOn, and the sounds and particles the level
 * records are checked. The test also covers the cases the callback passes on, recolouring and
 * relighting that keep faces and trim, bone meal that grows one segment into BELOW, and random
 * ticks that trimming stops. Each test calls place first, and some then replace the vine or its
 * neighbours to reach the case they need.
 */
package com.fensafen.holidaylichen;

import static com.fensafen.holidaylichen.HolidayLichenVineBlock.TRIMMED;
import static net.minecraft.world.InteractionResult.PASS;
import static net.minecraft.world.InteractionResult.SUCCESS;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BonemealSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.Test;

/** Jobs 6 to 9: shears, light items, dyes, bone meal and random ticks on a vine hung on stone to its north. */
class HolidayLichenVineBlockTest extends ModTest {
    /**
     * Growth from bone meal and from random ticks is checked in this block.
     */
    private static final BlockPos BELOW = POS.below();

    private BlockState place(String color, int light, boolean trimmed) {
        // Stone to the north holds up the vine's north face.
        put(POS.relative(Direction.NORTH), Blocks.STONE);
        BlockState state = HolidayLichen.vine(color, light).defaultBlockState()
                .setValue(VineBlock.NORTH, true).setValue(VineBlock.UP, true).setValue(TRIMMED, trimmed);
        level.setBlock(POS, state, 3);
        return state;
    }

    private InteractionResult useThroughCallback(ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Fires the event as the host does before a block use. The first listener result that is
        // not PASS is returned, so SUCCESS means a mod listener handled the use.
        return UseBlockCallback.EVENT.invoker().interact(player, level, InteractionHand.MAIN_HAND, new BlockHitResult(POS));
    }

    // Bone meal applied whether or not the vine calls itself a valid target, which is returned.
    private boolean boneMeal(BlockState state) {
        HolidayLichenVineBlock vine = (HolidayLichenVineBlock) state.getBlock();
        boolean valid = vine.isValidBonemealTarget(level, POS, state, BonemealSource.PLAYER);
        // isBonemealSuccess must be true even where the target is invalid.
        assertTrue(vine.isBonemealSuccess(level, level.random, POS, state, BonemealSource.PLAYER));
        // performBonemeal runs even when the target is invalid, so callers can check that it then
        // grows nothing.
        vine.performBonemeal(level, level.random, POS, state, BonemealSource.PLAYER);
        return valid;
    }

    @Test
    void shearsToggleTheTrimThroughTheCallbackAndUseItemOn() {
        place("red", 7, false);
        ItemStack shears = new ItemStack(Items.SHEARS);
        // The first use goes through the callback and sets TRIMMED. The second goes through
        // useItemOn and clears it.
        assertEquals(SUCCESS, useThroughCallback(shears));
        assertTrue(at(POS).getValue(TRIMMED));
        assertEquals(SUCCESS, use(level, shears));
        assertFalse(at(POS).getValue(TRIMMED));
        // The level holds three events in order: a shear sound at pitch 1.0, composter particles,
        // then a shear sound at pitch 1.15.
        assertEquals(List.of(POS, SoundEvents.SHEEP_SHEAR, SoundSource.BLOCKS, 0.9F, 1.0F), level.events.get(0));
        assertEquals(ParticleTypes.COMPOSTER, level.events.get(1).get(0));
        assertEquals(List.of(POS, SoundEvents.SHEEP_SHEAR, SoundSource.BLOCKS, 0.9F, 1.15F), level.events.get(2));
        assertEquals(1, shears.getCount());
    }

    @Test
    void theCallbackPassesForSpectatorsOtherItemsAndOtherBlocks() {
        place("red", 7, false);
        player.setSpectator(true);
        // Each of these three cases must return PASS: a spectator, an item other than shears, and
        // a block other than the vine. The empty event list shows none of them played a sound.
        assertEquals(PASS, useThroughCallback(new ItemStack(Items.SHEARS)));
        player.setSpectator(false);
        assertEquals(PASS, useThroughCallback(new ItemStack(Items.GLOWSTONE_DUST)));
        put(POS, Blocks.STONE);
        assertEquals(PASS, useThroughCallback(new ItemStack(Items.SHEARS)));
        assertEquals(List.of(), level.events);
    }

    @Test
    void recolourAndLightKeepFacesAndTrim() {
        BlockState placed = place("natural", 4, true);
        ItemStack dust = new ItemStack(Items.GLOWSTONE_DUST);
        // The vine starts at the lowest level, 4, so a shard is refused.
        assertEquals(InteractionResult.TRY_WITH_EMPTY_HAND, use(level, new ItemStack(Items.AMETHYST_SHARD)));
        use(level, new ItemStack(Items.GREEN_DYE));
        use(level, dust);
        // The natural vine takes a dye. The single dust is used up in survival and moves the vine
        // from 4 to 7.
        assertEquals(List.of(HolidayLichen.vine("green", 7), 7, 0), List.of(at(POS).getBlock(), at(POS).getLightEmission(), dust.getCount()));
        use(level, new ItemStack(Items.CANDLE));
        assertEquals(HolidayLichen.vine("warm_white", 7), at(POS).getBlock());
        // After three block swaps, the north and up faces and the trim are unchanged.
        assertEquals(placed.values(), at(POS).values());
    }

    @Test
    void boneMealGrowsOneSegmentIntoTheAirBelowThatHangsWithoutAWall() {
        BlockState placed = place("red", 11, true);
        // Stone below makes the vine an invalid target, and the forced bone meal leaves the stone
        // in place.
        put(BELOW, Blocks.STONE);
        assertFalse(boneMeal(placed));
        assertEquals(Blocks.STONE, at(BELOW).getBlock());
        put(BELOW, Blocks.AIR);
        assertTrue(boneMeal(placed));
        BlockState segment = at(BELOW);
        // The segment keeps the colour, the light and the trim, takes only the north face, and has
        // no up face.
        assertEquals(HolidayLichen.vine("red", 11).defaultBlockState().setValue(VineBlock.NORTH, true).setValue(TRIMMED, true), segment);
        // Stone placed beside the segment does not change it. There is no stone north of BELOW, so
        // the segment survives only through the vine above it.
        put(BELOW.relative(Direction.EAST), Blocks.STONE);
        assertEquals(segment, at(BELOW));
        assertTrue(segment.canSurvive(level, BELOW));
        // A vine that covers only its top would grow a segment with no face.
        put(BELOW, Blocks.AIR);
        // Stone above keeps the top-only vine standing. Its only face is UP, and it is not copied
        // downward.
        put(POS.above(), Blocks.STONE);
        BlockState topOnly = placed.setValue(VineBlock.NORTH, false);
        level.setBlock(POS, topOnly, 3);
        assertFalse(boneMeal(topOnly));
        assertTrue(at(BELOW).isAir());
    }

    @Test
    void trimmedVinesStopSpreadingOnRandomTicks() {
        BlockState trimmed = place("red", 4, true);
        // A trimmed vine spreads nothing into the air below.
        trimmed.randomTick(level, POS, level.random);
        assertTrue(at(BELOW).isAir());
        BlockState untrimmed = trimmed.setValue(TRIMMED, false);
        level.setBlock(POS, untrimmed, 3);
        untrimmed.randomTick(level, POS, level.random);
        // Untrimmed, the vine spreads into BELOW a copy of its state with the up face removed.
        assertEquals(untrimmed.setValue(VineBlock.UP, false), at(BELOW));
    }
}
