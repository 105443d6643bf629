// Stand-in for YACL's float slider controller.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.util.function.Function;

public class FloatSliderControllerBuilder implements Function<String, Float> {
    private float min;
    private float max;
    private float step;

    /**
     * Ignores the option, unlike YACL, which binds the controller to it.
     */
    public static FloatSliderControllerBuilder create(Option<Float> option) { return new FloatSliderControllerBuilder(); }
    public FloatSliderControllerBuilder range(float min, float max) { this.min = min; this.max = max; return this; }
    public FloatSliderControllerBuilder step(float step) { this.step = step; return this; }

    public Float apply(String input) {
        return Math.max(min, Math.min(max, min + Math.round((Float.parseFloat(input) - min) / step) * step));
    }
}
