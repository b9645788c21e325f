/*
 * Extends a block-state-to-shader-material map so that the mod's vine states share a vanilla
 * vine's material number. It finds a mapped vanilla vine state, copies the map, and fills in vine
 * states that are not already present. It returns the copy only when something was added and
 * otherwise returns the input unchanged.
 */
package com.fensafen.holidaylichen.compat;

import com.fensafen.holidaylichen.HolidayLichen;
import com.fensafen.holidaylichen.HolidayLichenVineBlock;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class VineShaderMaterials {
    private static final Logger LOGGER = LoggerFactory.getLogger("Holiday Lichen");

    private VineShaderMaterials() {
    }

    public static Object2IntMap<BlockState> withHolidayVines(Object2IntMap<BlockState> original) {
        if (original == null) {
            return null;
        }

        BlockState vanillaVine = Blocks.VINE.defaultBlockState();
        // If the default vine state is unmapped, the first mapped vanilla vine state is used
        // instead; if there is none, the map is returned untouched.
        if (!original.containsKey(vanillaVine)) {
            vanillaVine = null;
            for (BlockState state : Blocks.VINE.getStateDefinition().getPossibleStates()) {
                if (original.containsKey(state)) {
                    vanillaVine = state;
                    break;
                }
            }
        }
        if (vanillaVine == null) {
            return original;
        }

        int material = original.getInt(vanillaVine);
        Object2IntOpenHashMap<BlockState> mapped = new Object2IntOpenHashMap<>(original);
        // The copy keeps the input's default return value, so lookups of unmapped states behave as
        // before.
        mapped.defaultReturnValue(original.defaultReturnValue());
        for (HolidayLichenVineBlock vine : HolidayLichen.allVines()) {
            for (BlockState state : vine.getStateDefinition().getPossibleStates()) {
                // putIfAbsent leaves any existing entry for a vine state alone, so only missing
                // states are counted as added.
                mapped.putIfAbsent(state, material);
            }
        }

        int added = mapped.size() - original.size();
        // When nothing was added, the same instance is returned, and the caller detects this by
        // comparing identity.
        if (added == 0) {
            return original;
        }

        LOGGER.info("Mapped {} Holiday Lichen vine states to vanilla vine shader material {}", added, material);
        return mapped;
    }
}
