/*
 * Holds the zoom settings as public fields and round-trips them through pretty-printed JSON at
 * config/zoomup.json, a path relative to the working directory.
 */
package com.garnovan.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class ZoomUpConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File FILE = new File("config/zoomup.json");

    public float zoomLevel = 5.0f;
    public float animationSpeed = 2.0f;
    public boolean smoothSensitivity = true;
    public boolean showIndicator = true;
    public boolean persistScrollZoom = false;

    public static ZoomUpConfig load() {
        if (FILE.exists()) {
            try (FileReader reader = new FileReader(FILE)) {
                ZoomUpConfig config = GSON.fromJson(reader, ZoomUpConfig.class);
                // Gson returns null for an empty file; that case, a missing file and any read or
                // parse error all fall back to a default instance.
                if (config != null) return config;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ZoomUpConfig();
    }

    public void save() {
        try {
            // Creates the config directory first so the first save can succeed; failures are
            // printed and ignored.
            FILE.getParentFile().mkdirs();
            try (FileWriter writer = new FileWriter(FILE)) {
                GSON.toJson(this, writer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
