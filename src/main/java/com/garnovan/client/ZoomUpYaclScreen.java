/*
 * Builds the settings screen used by both the settings key and Mod Menu. Each option binds
 * directly to the fields of the live ZoomUpClient.CONFIG object, so applied changes reach the tick
 * handler, the HUD and the mouse mixin at once. The screen's save callback writes them to disk. A
 * reset button restores defaults and rebuilds the screen.
 */
package com.garnovan.client;

import dev.isxander.yacl3.api.ButtonOption;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;
import dev.isxander.yacl3.api.controller.FloatSliderControllerBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ZoomUpYaclScreen {
    /**
     * parent is the screen to return to when this one closes; the settings key passes null.
     */
    public static Screen create(Screen parent) {
        // Captured by every binding and by the reset action, so CONFIG must already be loaded,
        // which onInitializeClient does first.
        ZoomUpConfig cfg = ZoomUpClient.CONFIG;

        // The default in each binding matches the ZoomUpConfig field initialiser. The zoom
        // slider's range of 2 to 100 equals the clamp the mouse mixin applies to scroll zooming. A
        // new zoom level only takes effect on the next press of the zoom key, when the tick
        // handler copies it into sessionZoomLevel. The animation slider's floor of 1 matches the
        // clamp the tick handler applies before dividing, so the slider never reaches speeds that
        // the clamp would change.
        return YetAnotherConfigLib.createBuilder()
                .title(Component.literal("ZoomUP"))
                .category(ConfigCategory.createBuilder()
                        .name(Component.literal("ZoomUP"))
                        .option(Option.<Float>createBuilder()
                                .name(Component.literal("Zoom Level"))
                                .description(OptionDescription.of(Component.literal("Default zoom multiplier when you hold C.")))
                                .binding(
                                        5.0f,
                                        () -> cfg.zoomLevel,
                                        val -> cfg.zoomLevel = val
                                )
                                .controller(opt -> FloatSliderControllerBuilder.create(opt).range(2.0f, 100.0f).step(1.0f))
                                .build())
                        .option(Option.<Float>createBuilder()
                                .name(Component.literal("Animation Speed"))
                                .description(OptionDescription.of(Component.literal("How fast the zoom transition plays. 1x = slow, 10x = fast.")))
                                .binding(
                                        2.0f,
                                        () -> cfg.animationSpeed,
                                        val -> cfg.animationSpeed = val
                                )
                                .controller(opt -> FloatSliderControllerBuilder.create(opt).range(1.0f, 10.0f).step(1.0f))
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(Component.literal("Smooth Mouse Sensitivity"))
                                .description(OptionDescription.of(Component.literal("Slow the camera down while zoomed in for finer aiming.")))
                                .binding(
                                        true,
                                        () -> cfg.smoothSensitivity,
                                        val -> cfg.smoothSensitivity = val
                                )
                                .controller(BooleanControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(Component.literal("Show Zoom Indicator"))
                                .description(OptionDescription.of(Component.literal("Show the current zoom level on screen while zoomed.")))
                                .binding(
                                        true,
                                        () -> cfg.showIndicator,
                                        val -> cfg.showIndicator = val
                                )
                                .controller(BooleanControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(Component.literal("Persist Scroll Zoom"))
                                .description(OptionDescription.of(Component.literal("If ON, adjusting zoom with scroll while zoomed becomes your new default. If OFF, it only lasts for the current zoom and resets next time.")))
                                .binding(
                                        false,
                                        () -> cfg.persistScrollZoom,
                                        val -> cfg.persistScrollZoom = val
                                )
                                .controller(BooleanControllerBuilder::create)
                                .build())
                        .option(ButtonOption.createBuilder()
                                .name(Component.literal("Reset Settings"))
                                .action((screen, opt) -> {
                                    // Copies fields from a fresh instance instead of replacing
                                    // CONFIG, so the object captured here and read by ZoomUpClient
                                    // and the mixin stays the same one; the defaults come from the
                                    // field initialisers.
                                    ZoomUpConfig fresh = new ZoomUpConfig();
                                    cfg.zoomLevel = fresh.zoomLevel;
                                    cfg.animationSpeed = fresh.animationSpeed;
                                    cfg.smoothSensitivity = fresh.smoothSensitivity;
                                    cfg.showIndicator = fresh.showIndicator;
                                    cfg.persistScrollZoom = fresh.persistScrollZoom;
                                    // Persists the defaults straight away, without waiting for the
                                    // screen's save callback.
                                    cfg.save();
                                    // Reopened: the old options would save their old values back.
                                    Minecraft.getInstance().setScreenAndShow(create(parent));
                                })
                                .build())
                        .build())
                .save(cfg::save)
                .build()
                .generateScreen(parent);
    }
}
