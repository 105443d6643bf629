// Stand-in for Minecraft's MouseHandler.
package net.minecraft.client;

public class MouseHandler {
    private double accumulatedDX;
    private double accumulatedDY;
    private int hotbarSlot;

    /**
     * Takes deltas, while Minecraft's onMove gets the window and the cursor position.
     */
    public void onMove(double dx, double dy) {
        accumulatedDX += dx;
        accumulatedDY += dy;
    }

    public void handleAccumulatedMovement() {
        System.out.println("turned " + accumulatedDX + " " + accumulatedDY);
        accumulatedDX = accumulatedDY = 0;
    }

    public void onScroll(long window, double xOffset, double yOffset) {
        hotbarSlot = Math.floorMod(hotbarSlot - (int) Math.signum(yOffset), 9);
        System.out.println("hotbar slot " + hotbarSlot);
    }
}
