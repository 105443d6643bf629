// Stand-in for Minecraft's InputConstants.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_C = 'C';
    public static final int KEY_N = 'N';

    /**
     * Minecraft's Type also has SCANCODE and MOUSE.
     */
    public enum Type { KEYSYM }
}
