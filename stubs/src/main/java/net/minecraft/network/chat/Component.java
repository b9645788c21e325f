// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

import net.minecraft.locale.Language;

public final class Component {
    private final String key;
    private Style style = Style.EMPTY;

    private Component(String key) {
        this.key = key;
    }

    public static Component translatable(String key) {
        return new Component(key);
    }

    public Component withStyle(UnaryOperator<Style> update) {
        style = update.apply(style);
        return this;
    }

    public Style getStyle() {
        return style;
    }

    public String getString() {
        return Language.getOrDefault(key);
    }
}
