// Stand-in for YACL's ConfigCategory, as its own builder.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

import java.util.ArrayList;

public class ConfigCategory extends ArrayList<Option<?>> {
    public static ConfigCategory createBuilder() { return new ConfigCategory(); }
    /**
     * Drops the name, which YACL shows as a tab.
     */
    public ConfigCategory name(Component name) { return this; }
    public ConfigCategory option(Option<?> option) { add(option); return this; }
    public ConfigCategory build() { return this; }
}
