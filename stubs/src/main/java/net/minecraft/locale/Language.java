// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Map<String, String> TEXT = new HashMap<>();


    /**
     * Merges keys; Minecraft replaces the language.
     */
    public static void inject(Map<String, String> text) {
        TEXT.putAll(text);
    }

    public static String getOrDefault(String key) {
        return TEXT.getOrDefault(key, key);
    }
}
