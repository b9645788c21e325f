// Stand-in for the host's start (Fabric Loader, with JEI): reads fabric.mod.json, loads the mod's
// en_us text and runs its main, client and jei_mod_plugin entrypoints, once per JVM.
package launcher;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public final class Launcher {
    public static final List<IModPlugin> JEI_PLUGINS = new ArrayList<>();
    public static final List<Page> JEI_PAGES = new ArrayList<>();
    private static String modId;

    public static void main(String[] args) throws Exception {
        start();
        System.out.printf("Started %s: %d blocks, %d items, %d creative tabs, %d cutout blocks, %d JEI info pages%n",
                modId, count(BuiltInRegistries.BLOCK), count(BuiltInRegistries.ITEM),
                count(BuiltInRegistries.CREATIVE_MODE_TAB), BlockRenderLayerMap.INSTANCE.blocks.size(), JEI_PAGES.size());
    }

    public static synchronized void start() throws Exception {
        if (modId != null) {
            return;
        }
        JsonObject mod = read("fabric.mod.json", JsonObject.class);
        modId = mod.get("id").getAsString();
        Language.inject(read("assets/" + modId + "/lang/en_us.json", Map.class));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (ModInitializer main : create(entrypoints, "main", ModInitializer.class)) {
            main.onInitialize();
        }
        // Client entrypoints run right after the main ones in the same JVM, whereas Fabric Loader
        // runs client entrypoints only in a client environment.
        for (ClientModInitializer client : create(entrypoints, "client", ClientModInitializer.class)) {
            client.onInitializeClient();
        }
        for (IModPlugin plugin : create(entrypoints, "jei_mod_plugin", IModPlugin.class)) {
            JEI_PLUGINS.add(plugin);
            // Each addItemStackInfo call only records a Page here, whereas JEI builds an info page
            // from it.
            plugin.registerRecipes((stacks, lines) -> JEI_PAGES.add(new Page(stacks, List.of(lines))));
        }
    }

    private static <T> T read(String path, Class<T> type) throws Exception {
        try (var reader = new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        }
    }

    private static <T> List<T> create(JsonObject entrypoints, String name, Class<T> type) throws Exception {
        List<T> created = new ArrayList<>();
        for (JsonElement entry : entrypoints.getAsJsonArray(name)) {
            created.add(type.cast(Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()));
        }
        return created;
    }

    private static long count(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.namespace().equals(modId)).count();
    }

    public record Page(List<ItemStack> stacks, List<Component> lines) {
    }
}
