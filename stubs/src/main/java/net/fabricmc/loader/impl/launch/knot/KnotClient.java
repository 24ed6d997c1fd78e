/*
 * Stand-in for Fabric Loader's client launcher (not Fabric's code): reads every fabric.mod.json on
 * the class path, boots Mixin with their mixin configs, loads game and mod classes through a
 * transforming class loader and starts the stand-in game, which calls the mods' entrypoints.
 */
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class KnotClient {
    /** Read by the stand-in FabricLoader inside the game's class loader. */
    public static Path gameDir;
    public static final List<String> MOD_IDS = new ArrayList<>();
    public static final Map<String, List<String>> ENTRYPOINTS = new HashMap<>();
    /** The class loader of the last start, so callers can reach the running game. */
    public static ClassLoader gameLoader;

    private static IMixinTransformer transformer;

    private KnotClient() {}

    public static void main(String[] args) throws Throwable {
        gameDir = Paths.get(".");
        for (int i = 0; i + 1 < args.length; i++)
            if (args[i].equals("--gameDir")) gameDir = Paths.get(args[i + 1]);
        gameDir = gameDir.toAbsolutePath().normalize();
        ClassLoader parent = KnotClient.class.getClassLoader();
        List<String> mixinConfigs = readMods(parent);
        synchronized (KnotClient.class) {
            if (transformer == null) transformer = bootMixin(mixinConfigs);
        }
        gameLoader = new KnotClassLoader(parent, transformer);
        Thread.currentThread().setContextClassLoader(gameLoader);
        Class<?> game = Class.forName("net.minecraft.client.main.Main", false, gameLoader);
        // Mixin's audit loads every mixin target not loaded yet, so a mixin that cannot apply stops the start.
        transformer.audit(MixinEnvironment.getCurrentEnvironment());
        Method main = game.getMethod("main", String[].class);
        try {
            main.invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static List<String> readMods(ClassLoader loader) throws Exception {
        MOD_IDS.clear();
        ENTRYPOINTS.clear();
        MOD_IDS.add("minecraft");
        List<String> configs = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            JsonObject mod;
            try (InputStream in = url.openStream()) {
                mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            MOD_IDS.add(mod.get("id").getAsString());
            if (mod.has("entrypoints"))
                for (Map.Entry<String, JsonElement> e : mod.getAsJsonObject("entrypoints").entrySet())
                    for (JsonElement name : e.getValue().getAsJsonArray())
                        ENTRYPOINTS.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(name.getAsString());
            if (mod.has("mixins"))
                for (JsonElement config : mod.getAsJsonArray("mixins")) configs.add(config.getAsString());
        }
        return configs;
    }

    /** Mixin's boot order: service, client side, configs, phases INIT then DEFAULT, transformer, MixinExtras. */
    private static IMixinTransformer bootMixin(List<String> configs) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (String config : configs) Mixins.addConfiguration(config);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer created = MixinServiceKnot.factory.createTransformer();
        MixinExtrasBootstrap.init();
        return created;
    }
}
