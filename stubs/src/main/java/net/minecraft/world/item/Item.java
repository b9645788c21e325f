// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Properties properties;

    /**
     * Minecraft fails here when the properties carry no id; this stub only fails later, in
     * getName.
     */
    public Item(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public DataComponentMap components() {
        return properties.components;
    }

    public float getCompostChance() {
        return properties.compostChance;
    }

    public Component getName() {
        String prefix = properties.blockDescription ? "block." : "item.";
        return Component.translatable(prefix + properties.id.location().namespace() + "." + properties.id.location().path());
    }

    public void appendHoverText(
            ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip,
            TooltipFlag flag) {
    }

    public interface TooltipContext {
    }

    public static class Properties {
        private final DataComponentMap components = new DataComponentMap();
        private float compostChance;
        private boolean blockDescription;
        private ResourceKey<Item> id;

        public Properties useBlockDescriptionPrefix() {
            blockDescription = true;
            return this;
        }

        public Properties compostable(float chance) {
            compostChance = chance;
            return this;
        }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.set(type, value);
            return this;
        }
    }
}
