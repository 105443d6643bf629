// Stand-in for Fabric API's KeyMappingHelper.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

public class KeyMappingHelper {
    /**
     * Adds repeats too, while Fabric API throws when a mapping or its name is registered twice.
     */
    public static KeyMapping registerKeyMapping(KeyMapping key) { KeyMapping.ALL.add(key); return key; }
}
