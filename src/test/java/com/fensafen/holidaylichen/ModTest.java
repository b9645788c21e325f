package com.fensafen.holidaylichen;

import launcher.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.BeforeAll;

/** The mod started through the launcher, once per JVM, and a player in a fresh server level. */
abstract class ModTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    final ServerLevel level = new ServerLevel();
    final Player player = new Player();

    @BeforeAll
    static void start() throws Exception {
        Launcher.start();
    }

    void put(BlockPos pos, Block block) {
        level.setBlock(pos, block.defaultBlockState(), 3);
    }

    BlockState at(BlockPos pos) {
        return level.getBlockState(pos);
    }

    // A use of the block at POS with the stack in the main hand, as the host makes it.
    InteractionResult use(Level in, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return in.getBlockState(POS).useItemOn(stack, in, player, InteractionHand.MAIN_HAND, new BlockHitResult(POS));
    }
}
