/*
 * At the end of each client tick, turns presses of six bound keys into changes of
 * ModConfig.selectedTotemTexture or of the auto-random flag, and saves the config after each
 * change. Next and previous wrap around cfg.getAvailableTextures(), random picks any entry, revert
 * restores the pick saved before the last random change, and favorite applies
 * cfg.favoriteTotemTexture. The handlers share textureBeforeRandom: random and auto-random set it,
 * next, previous and favorite clear it, and revert consumes it.
 */
package com.dorritro;

import com.dorritro.config.ModConfig;

import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class TotemHotkeys {

    private static final Random RANDOM = new Random();

    public static class_304 keyNext;
    public static class_304 keyPrev;
    public static class_304 keyRandom;
    public static class_304 keyRevert;
    public static class_304 keyFavorite;
    public static class_304 keyAutoRandom;

    /**
     * Selection in effect before the latest random or auto-random pick; null when there is nothing
     * to revert to.
     */
    private static String textureBeforeRandom = null;
    /**
     * Ticks counted since auto-random was switched on or last fired.
     */
    private static int autoRandomTicks = 0;

    public static void register() {
        // Default keys are right arrow for next, left for previous, up for random, down for
        // revert, right bracket for favorite and apostrophe for auto-random.
        keyNext = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.dorritro.next_texture",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_RIGHT,
                "key.dorritro.category"
        ));

        keyPrev = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.dorritro.prev_texture",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_LEFT,
                "key.dorritro.category"
        ));

        keyRandom = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.dorritro.random_texture",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_UP,
                "key.dorritro.category"
        ));

        keyRevert = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.dorritro.revert_texture",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_DOWN,
                "key.dorritro.category"
        ));

        keyFavorite = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.dorritro.favorite_texture",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_RIGHT_BRACKET,
                "key.dorritro.category"
        ));

        keyAutoRandom = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.dorritro.auto_random",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_APOSTROPHE,
                "key.dorritro.category"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // While client.field_1755 is set, no key is read and the auto-random counter does not
            // advance.
            if (client.field_1755 != null) return;

            ModConfig cfg = ModConfig.getInstance();
            List<String> textures = cfg.getAvailableTextures();
            // Stopping on an empty list keeps the modulo and Random.nextInt below away from a size
            // of zero, since nextInt(0) throws.
            if (textures.isEmpty()) return;

            // Each true result from method_1436 counts as one step, so several presses seen in one
            // tick step several times.
            while (keyNext.method_1436()) {
                int idx = textures.indexOf(cfg.selectedTotemTexture);
                // A selection missing from the list gives index -1, so next lands on the first
                // entry; with ["1", "5", "9"] and "9" selected, (2 + 1) % 3 = 0 picks "1".
                int next = (idx + 1) % textures.size();
                textureBeforeRandom = null;
                cfg.selectedTotemTexture = textures.get(next);
                cfg.save();
                sendHotbarMessage(client, cfg.selectedTotemTexture);
            }

            while (keyPrev.method_1436()) {
                int idx = textures.indexOf(cfg.selectedTotemTexture);
                if (idx < 0) idx = 0;
                // Adding the size keeps the result non-negative, because Java's % keeps the sign:
                // from index 0 of three, (0 - 1 + 3) % 3 = 2, the last entry.
                int prev = (idx - 1 + textures.size()) % textures.size();
                textureBeforeRandom = null;
                cfg.selectedTotemTexture = textures.get(prev);
                cfg.save();
                sendHotbarMessage(client, cfg.selectedTotemTexture);
            }

            while (keyRandom.method_1436()) {
                // The pick may repeat the current texture, and repeated presses overwrite the
                // saved value, so revert only goes back one pick.
                textureBeforeRandom = cfg.selectedTotemTexture;
                int rnd = RANDOM.nextInt(textures.size());
                cfg.selectedTotemTexture = textures.get(rnd);
                cfg.save();
                sendHotbarMessage(client, cfg.selectedTotemTexture);
            }

            while (keyRevert.method_1436()) {
                // With nothing saved, revert neither changes nor saves anything; after one revert
                // the value is cleared, so a second press does nothing.
                if (textureBeforeRandom != null) {
                    cfg.selectedTotemTexture = textureBeforeRandom;
                    textureBeforeRandom = null;
                    cfg.save();
                    sendHotbarMessage(client, cfg.selectedTotemTexture);
                }
            }

            while (keyFavorite.method_1436()) {
                textureBeforeRandom = null;
                // The favorite is applied without checking it against the list, and its message
                // ignores showTextureLabel.
                cfg.selectedTotemTexture = cfg.favoriteTotemTexture;
                cfg.save();
                if (client.field_1724 != null)
                    client.field_1724.method_7353(class_2561.method_43469("dorritro.hotkey.favorite_applied",
                            displayName(cfg.selectedTotemTexture)), true);
            }

            while (keyAutoRandom.method_1436()) {
                cfg.autoRandomTexture = !cfg.autoRandomTexture;
                // Resetting the counter means the first automatic change comes a full interval
                // after switching on.
                autoRandomTicks = 0;
                cfg.save();
                if (client.field_1724 != null) {
                    if (cfg.autoRandomTexture)
                        client.field_1724.method_7353(class_2561.method_43469("dorritro.hotkey.auto_random_on",
                                cfg.autoRandomInterval), true);
                    else
                        client.field_1724.method_7353(class_2561.method_43471("dorritro.hotkey.auto_random_off"), true);
                }
            }

            if (cfg.autoRandomTexture) {
                autoRandomTicks++;
                // The interval is counted in seconds of 20 ticks, so an interval of 30 fires on
                // the 600th tick.
                if (autoRandomTicks >= cfg.autoRandomInterval * 20) {
                    autoRandomTicks = 0;
                    // Saving the previous selection here lets revert undo the latest automatic
                    // change.
                    textureBeforeRandom = cfg.selectedTotemTexture;
                    int rnd = RANDOM.nextInt(textures.size());
                    cfg.selectedTotemTexture = textures.get(rnd);
                    cfg.save();
                    if (client.field_1724 != null && cfg.showTextureLabel)
                        client.field_1724.method_7353(class_2561.method_43469("dorritro.hotkey.texture_changed",
                                displayName(cfg.selectedTotemTexture)), true);
                }
            } else {
                autoRandomTicks = 0;
            }
        });
    }

    private static String displayName(String name) {
        // "12" shows as "#12".
        return "vanilla".equals(name) ? "Vanilla" : "#" + name;
    }

    private static void sendHotbarMessage(class_310 client, String name) {
        if (client.field_1724 == null) return;
        // Label messages appear only when a player exists and showTextureLabel is on.
        if (!ModConfig.getInstance().showTextureLabel) return;
        client.field_1724.method_7353(class_2561.method_43469("dorritro.hotkey.texture_changed", displayName(name)), true);
    }
}
