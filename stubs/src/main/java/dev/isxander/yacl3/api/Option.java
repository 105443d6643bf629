// Stand-in for YACL's Option, as its own builder.
package dev.isxander.yacl3.api;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import java.util.function.*;

public class Option<T> {
    Component name;
    private Supplier<T> getter;
    private Consumer<T> setter;
    private Function<String, T> controller;
    private T value;

    public static <T> Option<T> createBuilder() { return new Option<>(); }
    public Option<T> name(Component name) { this.name = name; return this; }
    /**
     * Drops the description, which YACL shows for the option.
     */
    public Option<T> description(OptionDescription description) { return this; }
    public Option<T> build() { return this; }

    /**
     * Ignores defaultValue, which YACL uses to reset the option.
     */
    public Option<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
        this.getter = getter;
        this.setter = setter;
        return this;
    }

    public Option<T> controller(Function<Option<T>, ? extends Function<String, T>> controller) {
        this.controller = controller.apply(this);
        return this;
    }

    // A value set on screen shows until save hands it on.
    String line() { return name.getString() + ": " + (value != null ? value : getter.get()); }
    void apply() { if (value != null) setter.accept(value); value = null; }
    void click(Screen screen) { }

    void set(String input) {
        value = controller.apply(input);
        System.out.println("  " + line());
    }
}
