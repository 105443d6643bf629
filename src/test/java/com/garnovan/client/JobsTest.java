package com.garnovan.client;

import net.fabricmc.loader.impl.Launcher;
import org.junit.jupiter.api.Test;

import java.io.*;
import java.nio.file.*;

import static org.junit.jupiter.api.Assertions.*;

class JobsTest {
    static final Path CONFIG = Path.of("config/zoomup.json");
    static final String ZOOM = "press C\nwait 300\nframe\n";
    static final String SCREEN = "screen ZoomUP\n  Zoom Level: 5.0\n  Animation Speed: 2.0\n  Smooth Mouse Sensitivity: true\n"
            + "  Show Zoom Indicator: true\n  Persist Scroll Zoom: false\n  [Reset Settings]\n";

    // Starts the mod over a config file (null: none); returns what the game printed.
    static String run(String config, String lines) throws Exception {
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
        assertEquals(hud(70, 4), run("{\"zoomLevel\": 4.0}", ZOOM));
    }

    @Test
    void missingMalformedOrEmptyConfigGivesDefaults() throws Exception {
        for (String config : new String[] {null, "{\"zoomLevel\": 4", ""}) assertEquals(SCREEN, run(config, "press N"));
    }
}
