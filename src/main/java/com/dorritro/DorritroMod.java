/*
 * Registers a numeric item predicate, two HUD renderers and the hotkeys, and keeps three shared
 * collections of preview textures built from numbered PNGs in the mod's namespace. The predicate
 * reads ModConfig.selectedTotemTexture each time it is evaluated. loadPreviewTextures rebuilds the
 * collections once the client has started and again on each resource reload, registering every
 * image under a "preview/" identifier. The static getters return the live collections, so callers
 * always see the latest load.
 */
package com.dorritro;

import com.dorritro.config.ModConfig;
import com.dorritro.hud.TotemBarHud;
import com.dorritro.hud.TotemWarningHud;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_5272;
import net.minecraft.class_6395;
import net.minecraft.class_638;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DorritroMod implements ClientModInitializer {

    public static final String MOD_ID = "dorritro";
    private static final Logger LOGGER = LoggerFactory.getLogger("dorritro");

    /**
     * Maps a texture name such as "12" to the identifier its image was registered under; only
     * loadPreviewTextures fills it.
     */
    private static final Map<String, class_2960> PREVIEW_TEXTURES = new HashMap<>();
    private static final Map<String, int[]> TEXTURE_SIZES = new HashMap<>();
    private static final List<String> AVAILABLE_NAMES = new ArrayList<>();
    private static final TotemWarningHud WARNING_HUD = new TotemWarningHud();
    private static final TotemBarHud TOTEM_BAR_HUD = new TotemBarHud();

    @Override
    public void onInitializeClient() {
        ModConfig.getInstance().ensureTexturesDir();

        // Predicate on class_1802.field_8288 named "dorritro:variant": "vanilla" or a non-numeric
        // selection gives 0, and a number n gives n / 100, so "7" gives 0.07 and "250" gives 2.5.
        class_5272.method_27879(
                class_1802.field_8288,
                class_2960.method_60655(MOD_ID, "variant"),
                (UnclampedPredicate) (stack, world, entity, seed) -> {
                    String selected = ModConfig.getInstance().selectedTotemTexture;
                    if ("vanilla".equals(selected)) return 0.0f;
                    try {
                        int id = Integer.parseInt(selected);
                        return id / 100.0f;
                    } catch (NumberFormatException e) {
                        return 0.0f;
                    }
                }
        );

        // The first load waits until the client exists, because loadPreviewTextures leaves the
        // collections empty while class_310.method_1551() is null.
        ClientLifecycleEvents.CLIENT_STARTED.register(client -> {
            loadPreviewTextures(client.method_1478());
        });

        // Each reload rebuilds the previews from the new resource manager, so added or removed
        // textures appear without a restart.
        ResourceManagerHelper.get(class_3264.field_14188)
                .registerReloadListener(new SimpleSynchronousResourceReloadListener() {
                    @Override
                    public class_2960 getFabricId() {
                        return class_2960.method_60655(MOD_ID, "preview_reload");
                    }

                    @Override
                    public void method_14491(class_3300 manager) {
                        loadPreviewTextures(manager);
                    }
                });

        HudRenderCallback.EVENT.register((drawContext, tickCounter) ->
                WARNING_HUD.render(drawContext, tickCounter.method_60637(false)));
        HudRenderCallback.EVENT.register((drawContext, tickCounter) ->
                TOTEM_BAR_HUD.render(drawContext, tickCounter.method_60637(false)));

        TotemHotkeys.register();

        LOGGER.info("Initialized (predicate mode)");
    }

    /**
     * The model reads call, which class_6395 clamps to 0..1, so every id from 100 up would share
     * 1.0; this hands the value on unclamped.
     */
    private interface UnclampedPredicate extends class_6395 {
        /**
         * Because call is a default method here, the lambda above implements unclampedCall, and
         * call forwards to it.
         */
        @Override
        default float call(class_1799 stack, class_638 world, class_1309 entity, int seed) {
            return unclampedCall(stack, world, entity, seed);
        }
    }

    private static void loadPreviewTextures(class_3300 rm) {
        // Clearing first keeps names from a previous load from lingering; with no client instance
        // all three stay empty.
        PREVIEW_TEXTURES.clear();
        TEXTURE_SIZES.clear();
        AVAILABLE_NAMES.clear();

        class_310 mc = class_310.method_1551();
        if (mc == null) return;

        // Keeps only IDs in the mod's namespace that end in ".png" and whose file name parses as
        // an int, so "textures/item/12.png" passes and "textures/item/gold.png" is skipped.
        rm.method_14488("textures/item", id -> {
            if (!id.method_12836().equals(MOD_ID)) return false;
            if (!id.method_12832().endsWith(".png")) return false;
            String name = id.method_12832().substring(id.method_12832().lastIndexOf('/') + 1,
                    id.method_12832().lastIndexOf('.'));
            try { Integer.parseInt(name); return true; }
            catch (NumberFormatException e) { return false; }
        }).forEach((id, resource) -> {
            String path = id.method_12832();
            String name = path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'));
            // A read or registration failure is logged and leaves that name out of all three
            // collections, and the remaining images still load.
            try (InputStream is = resource.method_14482()) {
                class_1011 img = class_1011.method_4309(is);
                class_2960 previewId = class_2960.method_60655(MOD_ID, "preview/" + name);
                mc.method_1531().method_4616(previewId, new class_1043(img));
                PREVIEW_TEXTURES.put(name, previewId);
                TEXTURE_SIZES.put(name, new int[]{img.method_4307(), img.method_4323()});
            } catch (Exception e) {
                LOGGER.error("Preview load failed: {} — {}", id, e.getMessage());
            }
        });

        AVAILABLE_NAMES.addAll(PREVIEW_TEXTURES.keySet());
        // Numeric comparison puts "2" before "10", which plain string order would reverse.
        AVAILABLE_NAMES.sort((a, b) -> {
            try { return Integer.compare(Integer.parseInt(a), Integer.parseInt(b)); }
            catch (NumberFormatException e) { return a.compareTo(b); }
        });

        LOGGER.info("Loaded {} preview textures", PREVIEW_TEXTURES.size());
    }

    public static class_2960 getTextureIdentifier(String name) {
        return PREVIEW_TEXTURES.get(name);
    }

    /**
     * Returns the map itself, not a copy, so its contents change on the next reload.
     */
    public static Map<String, class_2960> getLoadedTextures() {
        return PREVIEW_TEXTURES;
    }

    public static int[] getTextureSize(String name) {
        // A name with no loaded image gets a fresh 16 by 16 pair instead of null.
        return TEXTURE_SIZES.getOrDefault(name, new int[]{16, 16});
    }

    public static List<String> getAvailableTextureNames() {
        return AVAILABLE_NAMES;
    }

    /**
     * Returns null both for "vanilla" and for a selected name that has no loaded preview.
     */
    public static class_2960 getActiveTotemTexture() {
        ModConfig cfg = ModConfig.getInstance();
        if ("vanilla".equals(cfg.selectedTotemTexture)) return null;
        return PREVIEW_TEXTURES.get(cfg.selectedTotemTexture);
    }
}
