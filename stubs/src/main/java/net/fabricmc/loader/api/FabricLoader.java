// Stand-in for Fabric Loader's FabricLoader: the entrypoints the launcher made.
package net.fabricmc.loader.api;

import java.util.*;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    // Each mod's entrypoints by key.
    public final Map<String, Map<String, List<Object>>> mods = new LinkedHashMap<>();

    public static FabricLoader getInstance() { return INSTANCE; }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        return mods.values().stream().flatMap(m -> m.getOrDefault(key, List.of()).stream()).map(type::cast).toList();
    }
}
