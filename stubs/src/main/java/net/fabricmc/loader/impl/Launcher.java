// Stand-in for Fabric Loader's launcher and Mixin service; sponge-mixin weaves.
package net.fabricmc.loader.impl;

import com.google.gson.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

import java.io.*;
import java.net.URL;
import java.util.*;

@SuppressWarnings("unchecked")
public class Launcher extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    private static final ClassLoader PARENT = Launcher.class.getClassLoader();
    // Mixin starts once per JVM; its transformer weaves in each launch's class loader.
    private static IMixinTransformer transformer;
    private static IConsumer<Phase> phaseConsumer;
    private static ClassLoader game = PARENT;
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

    public static void main(String[] args) throws Exception {
        launch(new BufferedReader(new InputStreamReader(System.in)));
    }

    /**
     * launch can run many times in one JVM, each game over its own reader, while Fabric Loader
     * starts one game per process and also finds mods in its mods folder.
     */
    public static void launch(BufferedReader in) throws Exception {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(PARENT.getResources("fabric.mod.json"))) {
            mods.add(JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject());
        }
        if (transformer == null) {
            MixinBootstrap.init();
            // Each mixins entry must be a string here, while Fabric Loader also takes objects with
            // config and environment keys.
            mods.forEach(mod -> mod.getAsJsonArray("mixins").forEach(c -> Mixins.addConfiguration(c.getAsString())));
            // Until the loader moves Mixin on from its first phase, it applies nothing.
            phaseConsumer.accept(Phase.DEFAULT);
            transformer = ((Launcher) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        }
        game = new GameClassLoader();
        FabricLoader.getInstance().mods.clear();
        for (JsonObject mod : mods) {
            var entrypoints = new HashMap<String, List<Object>>();
            FabricLoader.getInstance().mods.put(mod.get("id").getAsString(), entrypoints);
            for (var key : mod.getAsJsonObject("entrypoints").entrySet()) {
                for (var name : key.getValue().getAsJsonArray()) {
                    // Only a public no-argument constructor is used, while Fabric Loader also
                    // takes Class::field and Class::method references.
                    Object entrypoint = game.loadClass(name.getAsString()).getConstructor().newInstance();
                    entrypoints.computeIfAbsent(key.getKey(), k -> new ArrayList<>()).add(entrypoint);
                }
            }
        }
        // Only client entrypoints run here, while Fabric Loader runs the main ones first.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        game.loadClass("net.minecraft.client.Minecraft").getMethod("run", BufferedReader.class).invoke(null, in);
    }

    // Minecraft's classes are woven here; the rest comes from the parent.
    static class GameClassLoader extends ClassLoader {
        GameClassLoader() { super(PARENT); }

        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            boolean shared = name.matches("(javax?|jdk|sun|org\\.(spongepowered|objectweb|junit)|com\\.google|net\\.fabricmc\\.(api|loader))\\..*");
            try (InputStream in = shared ? null : PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) return super.loadClass(name, resolve);
                byte[] bytes = in.readAllBytes();
                // Mixin weaves only net.minecraft classes here, while Fabric Loader lets mixins
                // target mod classes too.
                if (name.startsWith("net.minecraft.")) bytes = transformer.transformClassBytes(name, name, bytes);
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    private record Key(String name) implements IPropertyKey { }

    public void wire(Phase phase, IConsumer<Phase> phaseConsumer) {
        super.wire(phase, phaseConsumer);
        Launcher.phaseConsumer = phaseConsumer;
    }

    public String getName() { return "Fabric stand-in"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }
    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, game); }
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean run) throws ClassNotFoundException, IOException { return getClassNode(name, run, 0); }

    public ClassNode getClassNode(String name, boolean run, int flags) throws ClassNotFoundException, IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            new ClassReader(in).accept(node, flags);
        }
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T orElse) { return (T) PROPERTIES.getOrDefault(key, orElse); }
    public String getPropertyString(IPropertyKey key, String orElse) { return Objects.toString(PROPERTIES.get(key), orElse); }
}
