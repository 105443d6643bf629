/*
 * Weaves into GameRenderer.getFov so the field of view it returns is divided by the factor
 * ZoomState.getCurrentZoomFactor gives for ZoomUpClient.sessionZoomLevel.
 */
package com.garnovan.mixin;

import com.garnovan.client.ZoomState;
import com.garnovan.client.ZoomUpClient;

import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GameRenderer.class)
public class GameRendererMixin {
    // At RETURN the zoom divides the field of view the game settled on.
    @Inject(method = "getFov", at = @At("RETURN"), cancellable = true)
    private void zoomup$zoomFov(CallbackInfoReturnable<Float> cir) {
        // A factor of 5 turns 70 into 14, and setReturnValue needs cancellable = true or Mixin
        // throws.
        cir.setReturnValue(cir.getReturnValue() / ZoomState.getCurrentZoomFactor(ZoomUpClient.sessionZoomLevel));
    }
}
