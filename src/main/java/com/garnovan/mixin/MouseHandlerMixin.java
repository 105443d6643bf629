/*
 * Hooks the game's mouse handler so zooming slows camera turning in proportion to the animated
 * zoom factor and, while the zoom key is held, turns scroll input into zoom changes.
 */
package com.garnovan.mixin;

import com.garnovan.client.ZoomState;
import com.garnovan.client.ZoomUpClient;
import com.garnovan.client.ZoomUpConfig;

import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MouseHandler.class)
public class MouseHandlerMixin {
    @Shadow private double accumulatedDX;
    @Shadow private double accumulatedDY;

    @Inject(method = "handleAccumulatedMovement", at = @At("HEAD"))
    private void zoomup$scaleAccumulated(CallbackInfo ci) {
        ZoomUpConfig cfg = ZoomUpClient.CONFIG;
        if (!cfg.smoothSensitivity || !ZoomState.isZoomed()) return;

        // The factor grows with the animation: level 5 at half progress gives 3, so accumulated
        // movement of 9 becomes 3.
        float zoomFactor = ZoomState.getCurrentZoomFactor(ZoomUpClient.sessionZoomLevel);
        this.accumulatedDX /= zoomFactor;
        this.accumulatedDY /= zoomFactor;
    }

    @Inject(method = "onScroll", at = @At("HEAD"), cancellable = true)
    private void zoomup$onScroll(long window, double xOffset, double yOffset, CallbackInfo ci) {
        if (!ZoomUpClient.keyHeld) return;

        ZoomUpClient.sessionZoomLevel += (float) yOffset;
        // Clamped to 2 through 100, so 99 plus a scroll of 3 stays at 100.
        ZoomUpClient.sessionZoomLevel = Math.max(2.0f, Math.min(100.0f, ZoomUpClient.sessionZoomLevel));
        // Update config zoomLevel only if persistence is toggled on
        if (ZoomUpClient.CONFIG.persistScrollZoom) {
            ZoomUpClient.CONFIG.zoomLevel = ZoomUpClient.sessionZoomLevel;
            ZoomUpClient.CONFIG.save();
        }
        // Cancelled so the game's own scroll handling does not also run.
        ci.cancel();
    }
}
