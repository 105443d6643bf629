/*
 * Gives Mod Menu the settings-screen factory, which builds the screen with the parent it is given.
 */
package com.garnovan.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

@SuppressWarnings("unused")
public class ZoomUpModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ZoomUpYaclScreen::create;
    }
}
