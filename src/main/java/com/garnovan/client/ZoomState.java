/*
 * Animates a shared zoom progress value from 0 to 1 and back with cubic easing, timed by the wall
 * clock so callers just poll it each frame. setTarget restarts the curve from the current value,
 * so reversing mid-animation continues smoothly, and isZoomed and getCurrentZoomFactor both read
 * getProgress.
 */
package com.garnovan.client;

public class ZoomState {
    private static long startTime = System.currentTimeMillis();
    private static float startValue = 0.0f;
    private static float targetValue = 0.0f;
    private static long durationMs = 200;

    public static void setTarget(float newTarget, float durationSeconds) {
        if (newTarget == targetValue) return;
        startValue = getProgress();
        targetValue = newTarget;
        // Floor of 16 ms, so 0.25 s gives 250 ms and 0 s gives 16 ms.
        durationMs = Math.max(16, (long)(durationSeconds * 1000.0f));
        startTime = System.currentTimeMillis();
    }

    public static float getProgress() {
        long elapsed = System.currentTimeMillis() - startTime;
        float t = durationMs <= 0 ? 1.0f : Math.min(1.0f, (float)elapsed / durationMs);

        float eased = easeInOutCubic(t);

        return startValue + (targetValue - startValue) * eased;
    }

    private static float easeInOutCubic(float t) {
        return t < 0.5f ? 4.0f * t * t * t : 1.0f - (float)Math.pow(-2.0f * t + 2.0f, 3) / 2.0f;
    }

    public static boolean isZoomed() {
        return getProgress() > 0.001f;
    }

    public static float getCurrentZoomFactor(float zoomLevel) {
        return 1.0f + ((zoomLevel - 1.0f) * getProgress());
    }
}
