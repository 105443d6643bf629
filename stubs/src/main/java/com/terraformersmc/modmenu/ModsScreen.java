// Stand-in for Mod Menu's list of mods.
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import java.util.*;

public class ModsScreen extends Screen {
    private static final Map<String, Map<String, List<Object>>> MODS = FabricLoader.getInstance().mods;

    public ModsScreen(Screen parent) { super(Component.literal("Mods"), parent); }

    public List<String> entries() {
        // Lists only the mods the launcher read, while Mod Menu also lists Minecraft, Java and
        // Fabric Loader.
        return MODS.keySet().stream().map(id -> id + (MODS.get(id).containsKey("modmenu") ? " [config]" : "")).toList();
    }

    public void command(String name, String arg) {
        super.command(name, arg);
        if (name.equals("config")) Minecraft.getInstance().setScreenAndShow(((ModMenuApi) MODS.get(arg).get("modmenu").get(0)).getModConfigScreenFactory().create(this));
    }
}
