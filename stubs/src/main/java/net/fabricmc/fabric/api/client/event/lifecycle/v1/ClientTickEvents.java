// Stand-in for Fabric API's ClientTickEvents.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.minecraft.client.Minecraft;

import java.util.ArrayList;

public class ClientTickEvents {
    public static final Event END_CLIENT_TICK = new Event();

    public interface EndTick {
        void onEndTick(Minecraft client);
    }

    public static class Event extends ArrayList<EndTick> {
        /**
         * Appends only; lacks Fabric's invoker().
         */
        public void register(EndTick handler) { add(handler); }
    }
}
