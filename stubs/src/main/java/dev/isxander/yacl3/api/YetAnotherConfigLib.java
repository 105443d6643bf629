// Stand-in for YACL's YetAnotherConfigLib, as its own builder.
package dev.isxander.yacl3.api;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;

public class YetAnotherConfigLib {
    private Component title;
    private final List<Option<?>> options = new ArrayList<>();
    private Runnable saveHook;

    public static YetAnotherConfigLib createBuilder() { return new YetAnotherConfigLib(); }
    public YetAnotherConfigLib title(Component title) { this.title = title; return this; }
    public YetAnotherConfigLib category(ConfigCategory category) { options.addAll(category); return this; }
    public YetAnotherConfigLib save(Runnable saveHook) { this.saveHook = saveHook; return this; }
    public YetAnotherConfigLib build() { return this; }

    /**
     * Unlike YACL's drawn GUI, this screen only lists option lines and takes console commands:
     * set, click, save, close.
     */
    public Screen generateScreen(Screen parent) {
        return new Screen(title, parent) {
            public List<String> entries() { return options.stream().map(Option::line).toList(); }

            public void command(String name, String arg) {
                Option<?> option = options.stream().filter(o -> (arg + " ").startsWith(o.name.getString() + " ")).findFirst().orElse(null);
                if (name.equals("set")) option.set(arg.substring(option.name.getString().length()).trim());
                if (name.equals("click")) option.click(this);
                if (name.equals("save")) {
                    options.forEach(Option::apply);
                    saveHook.run();
                    System.out.println("saved");
                }
                super.command(name, arg);
            }
        };
    }
}
