// Stand-in for Minecraft's client: a console drives it, a line a step, each followed by a tick.
package net.minecraft.client;

import com.terraformersmc.modmenu.ModsScreen;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;

import java.io.BufferedReader;

public class Minecraft {
    private static Minecraft instance;

    public final Font font = new Font();
    public final MouseHandler mouseHandler = new MouseHandler();
    public final GameRenderer gameRenderer = new GameRenderer();
    public Screen screen;

    public static Minecraft getInstance() { return instance; }

    public void setScreenAndShow(Screen screen) {
        this.screen = screen;
        System.out.println("screen " + (screen == null ? "none" : screen.title.getString()));
        if (screen != null) screen.entries().forEach(entry -> System.out.println("  " + entry));
    }

    public static void run(BufferedReader in) throws Exception {
        Minecraft mc = instance = new Minecraft();
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            String[] w = line.split(" ");
            String arg = line.substring(w[0].length()).trim();
            switch (w[0]) {
                case "press", "release" -> KeyMapping.ALL.stream().filter(k -> k.key == arg.toUpperCase().charAt(0)).forEach(k -> {
                    k.down = w[0].equals("press");
                    if (k.down) k.clicks++;
                });
                case "wait" -> Thread.sleep(Long.parseLong(arg));
                case "move" -> {
                    mc.mouseHandler.onMove(Double.parseDouble(w[1]), Double.parseDouble(w[2]));
                    mc.mouseHandler.handleAccumulatedMovement();
                }
                case "scroll" -> mc.mouseHandler.onScroll(0, 0, Double.parseDouble(arg));
                case "frame" -> {
                    // getFov here takes nothing and gives 70, while Minecraft's takes a camera, a
                    // partial tick and a flag and follows the FOV option.
                    System.out.println("fov " + mc.gameRenderer.getFov());
                    HudElementRegistry.ELEMENTS.forEach(e -> e.render(new GuiGraphicsExtractor(427, 240), new DeltaTracker()));
                }
                case "mods" -> mc.setScreenAndShow(new ModsScreen(mc.screen));
                default -> mc.screen.command(w[0], arg);
            }
            // Ticks come per line, not per time: even a 300 ms wait gets one, where Minecraft
            // ticks twenty times a second.
            ClientTickEvents.END_CLIENT_TICK.forEach(tick -> tick.onEndTick(mc));
        }
    }
}
