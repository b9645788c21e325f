// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition<O, S> {
    private final Block owner;
    private final List<Property<?>> properties;

    private StateDefinition(Block owner, List<Property<?>> properties) {
        this.owner = owner;
        this.properties = properties;
    }

    public BlockState any() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> property : properties) {
            values.put(property, property.getPossibleValues().get(0));
        }
        return new BlockState(owner, values);
    }

    /**
     * Builds a new list on every call, unlike Minecraft, which returns states built once at
     * creation.
     */
    public List<BlockState> getPossibleStates() {
        List<BlockState> states = List.of(any());
        for (Property<?> property : properties) {
            List<BlockState> next = new ArrayList<>();
            for (BlockState state : states) {
                for (Comparable<?> value : property.getPossibleValues()) {
                    next.add(state.with(property, value));
                }
            }
            states = next;
        }
        return states;
    }

    public static final class Builder<O, S> {
        private final Block owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(Block owner) {
            this.owner = owner;
        }

        public Builder<O, S> add(Property<?>... added) {
            // Unlike Minecraft, which throws on an invalid or duplicate property name, this stub
            // adds any property unchecked.
            properties.addAll(List.of(added));
            return this;
        }

        public StateDefinition<O, S> create() {
            return new StateDefinition<>(owner, properties);
        }
    }
}
