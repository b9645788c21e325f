// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public record BlockState(Block getBlock, Map<Property<?>, Comparable<?>> values) {
    public boolean is(Block block) {
        return getBlock == block;
    }

    public boolean isAir() {
        // Only Blocks.AIR counts as air here; Minecraft also treats cave and void air as air.
        return getBlock == Blocks.AIR;
    }

    public boolean hasProperty(Property<?> property) {
        return values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        return (T) values.get(require(property));
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        // Only the property is checked; unlike Minecraft, a value outside the property's allowed
        // values is not rejected.
        return with(property, value);
    }

    BlockState with(Property<?> property, Comparable<?> value) {
        Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(require(property), value);
        return new BlockState(getBlock, next);
    }

    private Property<?> require(Property<?> property) {
        if (!hasProperty(property)) {
            throw new IllegalArgumentException(getBlock + " has no property " + property);
        }
        return property;
    }

    public int getLightEmission() {
        return getBlock.properties.lightEmission.applyAsInt(this);
    }

    public InteractionResult useItemOn(
            ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return getBlock.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }

    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
        getBlock.randomTick(this, level, pos, random);
    }

    public BlockState updateShape(
            LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction direction, BlockPos neighbourPos,
            BlockState neighbour, RandomSource random) {
        return getBlock.updateShape(this, level, ticks, pos, direction, neighbourPos, neighbour, random);
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) {
        return getBlock.canSurvive(this, level, pos);
    }
}
