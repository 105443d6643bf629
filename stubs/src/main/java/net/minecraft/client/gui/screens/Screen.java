// Stand-in for Minecraft's Screen, with the console lines it takes.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import java.util.List;

public class Screen {
    public final Component title;
    private final Screen parent;

    protected Screen(Component title, Screen parent) {
        this.title = title;
        this.parent = parent;
    }

    public List<String> entries() { return List.of(); }

    // `close` goes back to the parent (none: the game).
    public void command(String name, String arg) {
        if (name.equals("close")) Minecraft.getInstance().setScreenAndShow(parent);
    }
}
