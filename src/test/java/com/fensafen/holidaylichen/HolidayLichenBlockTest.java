/*
 * Drives one holiday lichen at POS through useItemOn with shears, glowstone dust, amethyst shards,
 * candles and dyes, and through the three bone-meal methods, then checks the block, its state
 * values, its light, the use results and the item counts. Each test places its own lichen with
 * place, which gives it the STAR shape, a north face and water. assertLichen then compares those
 * values against the block after it has been swapped. Shift and instabuild are set on the shared
 * player partway through a test, so they affect only the uses that come after them in that test.
 */
package com.fensafen.holidaylichen;

import static com.fensafen.holidaylichen.HolidayLichenBlock.SHAPE;
import static net.minecraft.world.InteractionResult.SUCCESS;
import static net.minecraft.world.InteractionResult.TRY_WITH_EMPTY_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealSource;
import net.minecraft.world.level.block.MultifaceBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/** Jobs 3, 4 and 5: shears, light items, candles, dyes and bone meal on a lichen. */
class HolidayLichenBlockTest extends ModTest {
    /**
     * Sets a shape other than the default, plus a north face and water, so that any value lost
     * when the block is swapped shows up. The state is returned so a test can compare its values
     * later; the 3 is the update flag passed to setBlock.
     */
    private static BlockState place(Level in, String color, int light) {
        BlockState state = HolidayLichen.get(color, light).defaultBlockState().setValue(SHAPE, LichenShape.STAR)
                .setValue(MultifaceBlock.getFaceProperty(Direction.NORTH), true).setValue(MultifaceBlock.WATERLOGGED, true);
        in.setBlock(POS, state, 3);
        return state;
    }

    // The lichen now at POS is the named one, with the look it was placed with and the light of its level.
    private void assertLichen(BlockState placed, String color, int light) {
        assertEquals(HolidayLichen.get(color, light), at(POS).getBlock());
        // values() is compared rather than the states themselves, because a recoloured or relit
        // lichen is a different block, and states of different blocks are never equal.
        assertEquals(placed.values(), at(POS).values());
        assertEquals(light, at(POS).getLightEmission());
    }

    @Test
    void shearsCycleTheShapeAndSneakingGoesBackOnTheServerOnly() {
        place(level, "red", 7);
        ItemStack shears = new ItemStack(Items.SHEARS);
        List<LichenShape> shapes = new ArrayList<>();
        // From STAR, six shear uses give the six shapes in the list below and end on STAR again,
        // so the cycle has exactly six shapes.
        for (int i = 0; i < 6; i++) {
            assertEquals(SUCCESS, use(level, shears));
            shapes.add(at(POS).getValue(SHAPE));
        }
        assertEquals(List.of(LichenShape.ICICLES, LichenShape.SNOWFLAKE, LichenShape.NATURAL,
                LichenShape.STRAIGHT, LichenShape.DROOP, LichenShape.STAR), shapes);
        // With shift held, one use steps backwards: from STAR it goes to DROOP, the shape before
        // STAR in the forward cycle.
        player.setShiftKeyDown(true);
        use(level, shears);
        assertEquals(LichenShape.DROOP, at(POS).getValue(SHAPE));
        // Shears are not used up, even after seven uses.
        assertEquals(1, shears.getCount());
        // A client level answers the same but changes nothing and takes no item.
        Level client = new Level(true);
        // The client lichen is placed at light 4, so a glowstone use that acted would have changed
        // both the block and the dust count.
        BlockState placed = place(client, "red", 4);
        ItemStack dust = new ItemStack(Items.GLOWSTONE_DUST);
        assertEquals(List.of(SUCCESS, SUCCESS), List.of(use(client, shears), use(client, dust)));
        assertEquals(List.of(placed, 1), List.of(client.getBlockState(POS), dust.getCount()));
    }

    @Test
    void glowstoneAndAmethystStepTheLightAndStopAtTheEnds() {
        BlockState placed = place(level, "red", 4);
        ItemStack dust = new ItemStack(Items.GLOWSTONE_DUST, 3);
        ItemStack shards = new ItemStack(Items.AMETHYST_SHARD, 3);
        // Dust raises the light one level per use, 4 to 7 and then 7 to 11. A third use at 11 is
        // refused.
        for (int light : new int[] { 7, 11 }) {
            assertEquals(SUCCESS, use(level, dust));
            assertLichen(placed, "red", light);
        }
        assertEquals(TRY_WITH_EMPTY_HAND, use(level, dust));
        // Shards lower the light the same way, 11 to 7 and then 7 to 4, and a use at 4 is refused.
        // Each stack of three loses two items and ends at 1, so refused uses take nothing.
        for (int light : new int[] { 7, 4 }) {
            use(level, shards);
            assertLichen(placed, "red", light);
        }
        assertEquals(TRY_WITH_EMPTY_HAND, use(level, shards));
        assertEquals(List.of(1, 1), List.of(dust.getCount(), shards.getCount()));
    }

    @Test
    void candlesAndVanillaDyesRecolour() {
        BlockState placed = place(level, "red", 11);
        ItemStack candle = new ItemStack(Items.CANDLE);
        // A candle gives the warm_white lichen at the same light, and red dye turns it back to
        // red.
        use(level, candle);
        assertLichen(placed, "warm_white", 11);
        use(level, new ItemStack(Items.RED_DYE));
        assertLichen(placed, "red", 11);
        // Only the vanilla dye item counts, and nothing else changes the lichen or is used up.
        Item notADye = new Item(new Item.Properties().component(DataComponents.DYE, DyeColor.BLUE));
        // Red dye on a lichen that is already red is refused. An item that only carries a blue DYE
        // component is refused too, so only the vanilla dye items recolour.
        for (Item other : List.of(Items.RED_DYE, notADye, new Item(new Item.Properties()))) {
            ItemStack stack = new ItemStack(other);
            assertEquals(TRY_WITH_EMPTY_HAND, use(level, stack));
            assertEquals(1, stack.getCount());
        }
        assertLichen(placed, "red", 11);
        // In creative mode the blue dye still recolours but is not used up. The candle, used
        // earlier in survival, is at 0.
        player.getAbilities().instabuild = true;
        ItemStack blueDye = new ItemStack(Items.BLUE_DYE);
        use(level, blueDye);
        assertLichen(placed, "blue", 11);
        assertEquals(List.of(0, 1), List.of(candle.getCount(), blueDye.getCount()));
    }

    @Test
    void boneMealSpreadsInTheSameShape() {
        BlockState placed = place(level, "red", 7);
        HolidayLichenBlock block = HolidayLichen.get("red", 7);
        assertTrue(block.isValidBonemealTarget(level, POS, placed, BonemealSource.PLAYER));
        assertTrue(block.isBonemealSuccess(level, level.random, POS, placed, BonemealSource.PLAYER));
        block.performBonemeal(level, level.random, POS, placed, BonemealSource.PLAYER);
        // Of the six neighbours of POS, exactly one must now hold the same colour and light block,
        // and it must carry the parent's STAR shape rather than the default shape.
        List<BlockState> grown = Stream.of(Direction.values()).map(side -> at(POS.relative(side))).filter(state -> state.is(block)).toList();
        assertEquals(1, grown.size());
        assertEquals(LichenShape.STAR, grown.get(0).getValue(SHAPE));
    }
}
