// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Registers only four items and the sixteen dyes, where Minecraft's Items registers every vanilla
 * item.
 */
public final class Items {
    public static final Item SHEARS = register("shears", new Item.Properties());
    public static final Item GLOWSTONE_DUST = register("glowstone_dust", new Item.Properties());
    public static final Item AMETHYST_SHARD = register("amethyst_shard", new Item.Properties());
    public static final Item CANDLE = register("candle", new Item.Properties());
    // All sixteen dyes, each under minecraft:<colour>_dye and carrying its colour.
    private static final Map<DyeColor, Item> DYES = new EnumMap<>(DyeColor.class);

    static {
        for (DyeColor color : DyeColor.values()) {
            DYES.put(color, register(color.getName() + "_dye", new Item.Properties().component(DataComponents.DYE, color)));
        }
    }

    public static final Item RED_DYE = DYES.get(DyeColor.RED);
    public static final Item GREEN_DYE = DYES.get(DyeColor.GREEN);
    public static final Item BLUE_DYE = DYES.get(DyeColor.BLUE);

    private static Item register(String name, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(properties.setId(key)));
    }
}
