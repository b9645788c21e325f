/*
 * Reads holidaylichen.mixins.json and collects the client mixin methods that inject at the RETURN
 * of createBlockStateIdMap. Each one is called directly with a CallbackInfoReturnable that holds a
 * prepared map. Every holiday vine state must end up with the vanilla vine's id unless it already
 * has an id of its own. A map the handler cannot improve, or a null one, must stay the returned
 * value.
 */
package com.fensafen.holidaylichen;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Job 13: each mixin that holidaylichen.mixins.json names, called as Mixin calls it at the return of createBlockStateIdMap. */
class ShaderMixinTest extends ModTest {
    private static List<Method> handlers() throws Exception {
        JsonObject config = JsonParser.parseReader(new InputStreamReader(
                ShaderMixinTest.class.getResourceAsStream("/holidaylichen.mixins.json"))).getAsJsonObject();
        List<Method> handlers = new ArrayList<>();
        for (JsonElement name : config.getAsJsonArray("client")) {
            for (Method method : Class.forName(config.get("package").getAsString() + "." + name.getAsString()).getDeclaredMethods()) {
                Inject inject = method.getAnnotation(Inject.class);
                if (inject != null && inject.method()[0].equals("createBlockStateIdMap") && inject.at()[0].value().equals("RETURN")) {
                    method.setAccessible(true);
                    handlers.add(method);
                }
            }
        }
        // Exactly two handlers must match.
        assertEquals(2, handlers.size());
        return handlers;
    }

    private static Object2IntMap<BlockState> call(Method handler, Object2IntMap<BlockState> returned) throws Exception {
        CallbackInfoReturnable<Object2IntMap<BlockState>> callback = new CallbackInfoReturnable<>("createBlockStateIdMap", true, returned);
        // The receiver is null, so each handler must be static. The callback is built as
        // cancellable, which lets a handler replace the return value.
        handler.invoke(null, callback);
        // Only a new map replaces the return value.
        assertEquals(callback.getReturnValue() != returned, callback.isCancelled());
        return callback.getReturnValue();
    }

    private static Object2IntMap<BlockState> map(BlockState state, int id) {
        Object2IntMap<BlockState> map = new Object2IntOpenHashMap<>();
        map.put(state, id);
        return map;
    }

    @Test
    void holidayVinesTakeTheVanillaVineMaterial() throws Exception {
        BlockState kept = HolidayLichen.vine("red", 7).defaultBlockState();
        for (Method handler : handlers()) {
            // The vanilla vine's default state has id 5, and one holiday vine state already has
            // its own id, 9.
            Object2IntMap<BlockState> returned = map(Blocks.VINE.defaultBlockState(), 5);
            returned.put(kept, 9);
            Object2IntMap<BlockState> mapped = call(handler, returned);
            // The map passed in keeps its two entries, so the handler builds a new map. The new
            // map holds those two entries plus every holiday vine state but the one already there:
            // 60 vines times 64 states each, minus 1. The 60 follows from StartTest's 117 blocks,
            // at 19 colours times 3 levels for the coloured vines plus 3 natural vines.
            assertEquals(List.of(2, 2 + 60 * 64 - 1), List.of(returned.size(), mapped.size()));
            for (HolidayLichenVineBlock vine : HolidayLichen.allVines()) {
                for (BlockState state : vine.getStateDefinition().getPossibleStates()) {
                    // The state that already had an id keeps 9, and every other vine state gets
                    // the vanilla 5.
                    assertEquals(state.equals(kept) ? 9 : 5, mapped.getInt(state));
                }
            }
            // Where the default vine state has no id, another vine state's id is taken.
            assertEquals(3, call(handler, map(Blocks.VINE.defaultBlockState().setValue(VineBlock.UP, true), 3)).getInt(kept));
        }
    }

    @Test
    void theReturnValueStaysWhereNothingIsGained() throws Exception {
        for (Method handler : handlers()) {
            // A null map stays null.
            assertNull(call(handler, null));
            Object2IntMap<BlockState> noVine = map(Blocks.STONE.defaultBlockState(), 1);
            // A map without a vine comes back as the same object.
            assertSame(noVine, call(handler, noVine));
            Object2IntMap<BlockState> complete = call(handler, map(Blocks.VINE.defaultBlockState(), 5));
            // A map the handler has already filled is not replaced again.
            assertSame(complete, call(handler, complete));
        }
    }
}
