/*
 * Client entry point: loads the config, registers the zoom and settings keys, and on each client
 * tick turns changes in the zoom key's held state into new ZoomState targets. The static fields
 * are shared with the mouse mixin, which reads keyHeld to claim scroll input and sessionZoomLevel
 * to scale sensitivity. A HUD element shows the rounded session zoom level while zoomed.
 */
package com.garnovan.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class ZoomUpClient implements ClientModInitializer {
    public static ZoomUpConfig CONFIG;
    /**
     * Last seen held state of the zoom key; only a change in it sets a new animation target.
     */
    public static boolean keyHeld = false;
    public static float sessionZoomLevel = 5.0f;

    private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath("zoomup", "main")
    );

    private KeyMapping zoomKey;
    private KeyMapping settingsKey;

    @Override
    public void onInitializeClient() {
        CONFIG = ZoomUpConfig.load();
        sessionZoomLevel = CONFIG.zoomLevel;

        zoomKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.zoomup.zoom",
                InputConstants.Type.KEYSYM,
                InputConstants.KEY_C,
                CATEGORY
        ));

        settingsKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.zoomup.settings",
                InputConstants.Type.KEYSYM,
                InputConstants.KEY_N,
                CATEGORY
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Drains every queued press, so each click in one tick opens the screen again, with no
            // parent screen.
            while (settingsKey.consumeClick()) {
                client.setScreenAndShow(ZoomUpYaclScreen.create(null));
            }

            boolean nowHeld = zoomKey.isDown();
            if (nowHeld != keyHeld) {
                keyHeld = nowHeld;
                if (nowHeld) {
                    sessionZoomLevel = CONFIG.zoomLevel; // discard scroll adjustments from the previous zoom
                }
                // Duration is 0.5 s divided by the speed, which is first clamped to at least 1:
                // speed 2 gives 0.25 s, and speed 0.5 gives 0.5 s.
                ZoomState.setTarget(nowHeld ? 1.0f : 0.0f, 0.5f / Math.max(1.0f, CONFIG.animationSpeed));
            }
        });

        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath("zoomup", "indicator"),
                this::renderIndicator
        );
    }

    private void renderIndicator(GuiGraphicsExtractor guiGraphics, DeltaTracker deltaTracker) {
        if (!CONFIG.showIndicator) return;
        // Stays true during the zoom-out animation until progress falls to 0.001, so the label
        // remains while easing back.
        if (!ZoomState.isZoomed()) return;

        int level = Math.round(sessionZoomLevel);
        String text = "Zoom: " + level + "x";

        int w = guiGraphics.guiWidth();
        int h = guiGraphics.guiHeight();
        // Places the label 65 pixels above the bottom of the GUI, centred horizontally.
        int y = h - 65;

        guiGraphics.centeredText(
                Minecraft.getInstance().font,
                Component.literal(text),
                w / 2,
                y,
                0xFFFFFFFF
        );
    }
}
