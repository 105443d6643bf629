// Stand-in for YACL's ButtonOption, as its own builder.
package dev.isxander.yacl3.api;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import java.util.function.BiConsumer;

public class ButtonOption extends Option<Void> {
    private BiConsumer<Screen, ButtonOption> action;

    public static ButtonOption createBuilder() { return new ButtonOption(); }
    public ButtonOption name(Component name) { this.name = name; return this; }
    /**
     * The action gets a plain Screen here, where YACL passes its YACLScreen.
     */
    public ButtonOption action(BiConsumer<Screen, ButtonOption> action) { this.action = action; return this; }
    public ButtonOption build() { return this; }

    String line() { return "[" + name.getString() + "]"; }
    void click(Screen screen) { action.accept(screen, this); }
}
