// Stand-in for Minecraft's GameRenderer.
package net.minecraft.client.renderer;

public class GameRenderer {
    // The options' field of view.
    public float getFov() { return 70.0f; }
}
