package com.garnovan.client;

import net.fabricmc.loader.impl.Launcher;
import org.junit.jupiter.api.Test;

import java.io.*;
import java.nio.file.*;

import static org.junit.jupiter.api.Assertions.*;

class JobsTest {
    static final Path CONFIG = Path.of("config/zoomup.json");
    /**
     * By 300 ms the tests expect full zoom: at the default level 5 the frame prints 70 / 5 = 14.
     */
    static final String ZOOM = "press C\nwait 300\nframe\n";
    static final String SCREEN = "screen ZoomUP\n  Zoom Level: 5.0\n  Animation Speed: 2.0\n  Smooth Mouse Sensitivity: true\n"
            + "  Show Zoom Indicator: true\n  Persist Scroll Zoom: false\n  [Reset Settings]\n";

    // Starts the mod over a config file (null: none); returns what the game printed.
    static String run(String config, String lines) throws Exception {
        // Deleting first makes a null config mean no file at all.
        Files.createDirectories(CONFIG.getParent());
        Files.deleteIfExists(CONFIG);
        if (config != null) Files.writeString(CONFIG, config);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            Launcher.launch(new BufferedReader(new StringReader(lines)));
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    static String hud(float fov, int level) {
        return "fov " + fov + "\ntext \"Zoom: " + level + "x\" at 213,175\n";
    }

    @Test
    void startReadsTheConfigAndRegistersKeysTickAndHud() throws Exception {
        // Level 4 from the file gives 70 / 4 = 17.5.
        assertEquals(hud(17.5f, 4), run("{\"zoomLevel\": 4.0}", ZOOM));
    }

    @Test
    void holdingCZoomsInAndOutAndEachPressStartsFromTheConfig() throws Exception {
        // Scroll 3 lifts the session level to 8, release brings back 70, and the next press
        // restarts from the file's 5 because persisting is off.
        assertEquals(hud(14, 5) + "fov 70.0\n" + hud(14, 5), run(null, ZOOM + "scroll 3\nrelease C\nwait 300\nframe\n" + ZOOM));
    }

    @Test
    void indicatorCanBeSwitchedOff() throws Exception {
        assertEquals("fov 14.0\n", run("{\"showIndicator\": false}", ZOOM));
    }

    @Test
    void scrollWhileHoldingCChangesTheZoomWithin2To100AndCanPersist() throws Exception {
        String out = run("{\"persistScrollZoom\": true}", ZOOM + "scroll 3\nframe\nscroll 200\nframe\nscroll -500\nframe\nrelease C\nscroll 1");
        // Levels go 5, 8, then 208 clamped to 100 (70 / 100 = 0.7) and -400 clamped to 2 (35);
        // with C up, the scroll moves the hotbar from 0 to 8.
        assertEquals(hud(14, 5) + hud(8.75f, 8) + hud(0.7f, 100) + hud(35, 2) + "hotbar slot 8\n", out);
        assertTrue(Files.readString(CONFIG).contains("\"zoomLevel\": 2.0"));
    }

    @Test
    void zoomDividesMouseMovementUnlessSwitchedOff() throws Exception {
        // Zoomed at 5, a 10,5 move turns 2,1, and unzoomed it passes through unchanged.
        assertEquals("turned 10.0 0.0\n" + hud(14, 5) + "turned 2.0 1.0\n", run(null, "move 10 0\n" + ZOOM + "move 10 5"));
        assertTrue(run("{\"smoothSensitivity\": false}", ZOOM + "move 10 0").endsWith("turned 10.0 0.0\n"));
    }

    @Test
    void nOpensTheSettingsScreen() throws Exception {
        assertEquals(SCREEN + "screen none\n", run(null, "press N\nrelease N\nclose"));
    }

    @Test
    void savedSettingsReachTheGameAndTheFile() throws Exception {
        String out = run(null, "press N\nset Zoom Level 12\nset Persist Scroll Zoom true\nsave\nclose\n" + ZOOM);
        // 70 / 12 prints as 5.8333335 in float.
        assertTrue(out.endsWith("saved\nscreen none\n" + hud(5.8333335f, 12)), out);
        assertTrue(Files.readString(CONFIG).matches("(?s).*\"zoomLevel\": 12.0.*\"persistScrollZoom\": true.*"));
    }

    @Test
    void modMenuOpensTheSameScreenOverItsList() throws Exception {
        String mods = "screen Mods\n  zoomup [config]\n";
        assertEquals(mods + SCREEN + mods, run(null, "mods\nconfig zoomup\nclose"));
    }

    @Test
    void missingMalformedOrEmptyConfigGivesDefaults() throws Exception {
        for (String config : new String[] {null, "{\"zoomLevel\": 4", ""}) assertEquals(SCREEN, run(config, "press N"));
    }

    @Test
    void reversalGoesOnFromTheCurrentValueAndTheAnimationTakesHalfASecondOverTheSpeedFlooredAtOne() throws Exception {
        // This ZoomState is the test loader's copy, not the one each run's game defines, so the
        // two share no state.
        ZoomState.setTarget(1.0f, 2.0f);
        Thread.sleep(1000);
        float before = ZoomState.getProgress();
        ZoomState.setTarget(0.0f, 2.0f);
        assertEquals(before, ZoomState.getProgress(), 0.02f);
        // With the speed floored at 1, a speed of 0.5 gives half a second, which fits inside the
        // 650 ms wait.
        assertEquals(hud(14, 5), run("{\"animationSpeed\": 0.5}", "press C\nwait 650\nframe"));
    }

    @Test
    void slidersClampAndSnapCloseDropsChangesAndSaveAppliesOnlyWhatWasSetAfterReset() throws Exception {
        String out = run("{\"zoomLevel\": 12.0}", "press N\nset Zoom Level 500\nset Animation Speed 0.2\nset Animation Speed 3.6\n"
                + "close\n" + ZOOM + "release C\npress N\nset Zoom Level 30\nclick Reset Settings\nset Show Zoom Indicator false\nsave");
        // Sliders print 100.0 for 500, 1.0 for 0.2 and 4.0 for 3.6; close drops them, so the zoom
        // stays at 12.
        assertTrue(out.contains("  Zoom Level: 100.0\n  Animation Speed: 1.0\n  Animation Speed: 4.0\nscreen none\n" + hud(5.8333335f, 12)));
        ZoomUpConfig saved = ZoomUpConfig.load();
        // Reset put back 5.0 and 2.0 over the unsaved 30, and the indicator change set after it
        // was saved.
        assertEquals("5.0 2.0 false", saved.zoomLevel + " " + saved.animationSpeed + " " + saved.showIndicator);
    }
}
