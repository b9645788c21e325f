// Stand-in for Minecraft's DataComponentMap.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

public final class DataComponentMap {
    private final Map<DataComponentType<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return (T) values.get(type);
    }

    /**
     * Minecraft's DataComponentMap cannot be changed like this; this stub is mutable.
     */
    public <T> void set(DataComponentType<T> type, T value) {
        values.put(type, value);
    }
}
