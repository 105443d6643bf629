// Stand-in for Minecraft's GUI draw context: prints the text it draws.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public record GuiGraphicsExtractor(int guiWidth, int guiHeight) {
    public void centeredText(Font font, Component text, int x, int y, int color) {
        System.out.println("text \"" + text.getString() + "\" at " + x + "," + y);
    }
}
