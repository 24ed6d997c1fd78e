/*
 * Stand-in for Minecraft's client main (not Minecraft's code): starts the client, calls the mods'
 * client entrypoints, loads resources, then takes one console command a line from standard input.
 */
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1309;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public final class Main {
    private static final Map<String, Integer> KEYS = Map.of("RIGHT", GLFW.GLFW_KEY_RIGHT, "LEFT", GLFW.GLFW_KEY_LEFT,
            "UP", GLFW.GLFW_KEY_UP, "DOWN", GLFW.GLFW_KEY_DOWN, "RIGHT_BRACKET", GLFW.GLFW_KEY_RIGHT_BRACKET,
            "APOSTROPHE", GLFW.GLFW_KEY_APOSTROPHE, "ESCAPE", GLFW.GLFW_KEY_ESCAPE, "BACKSPACE", GLFW.GLFW_KEY_BACKSPACE);
    private static final Map<String, class_1934> GAME_MODES = Map.of("survival", class_1934.field_9215,
            "creative", class_1934.field_9220, "adventure", class_1934.field_9216, "spectator", class_1934.field_9219);

    private static class_310 client;
    private static List<ModMenuApi> modMenuEntrypoints;
    private static int mouseX = -1, mouseY = -1;

    public static void main(String[] args) throws IOException {
        FabricLoader loader = FabricLoader.getInstance();
        client = new class_310(loader.getGameDir());
        for (ClientModInitializer mod : loader.getEntrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
        modMenuEntrypoints = loader.getEntrypoints("modmenu", ModMenuApi.class);
        client.reloadResources();
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(client);
        System.out.println("[game] started in " + loader.getGameDir() + "; one command a line, quit to leave");

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            if (line.equals("quit")) break;
            try {
                run(line.split("\\s+", 2)[0], line.contains(" ") ? line.substring(line.indexOf(' ') + 1) : "");
            } catch (RuntimeException e) {
                System.out.println("[error] " + e);
                e.printStackTrace(System.out);
            }
        }
    }

    private static void run(String command, String rest) {
        String[] a = rest.isEmpty() ? new String[0] : rest.split("\\s+");
        class_437 screen = client.field_1755;
        switch (command) {
            case "tick" -> {
                for (int i = a.length > 0 ? Integer.parseInt(a[0]) : 1; i > 0; i--) client.tick();
            }
            case "frame" -> client.gameRenderer.render(new class_332(), mouseX, mouseY);
            case "key" -> {
                Integer code = KEYS.get(a[0]);
                if (code == null) throw new IllegalArgumentException("unknown key " + a[0] + "; known: " + KEYS.keySet());
                if (screen != null) screen.method_25404(code, 0, 0);
                else for (class_304 binding : KeyBindingHelper.REGISTERED) if (binding.code() == code) binding.press();
            }
            case "click", "release", "drag", "scroll", "type" -> {
                if (screen == null) throw new IllegalStateException("no screen is open");
                if (command.equals("type")) {
                    for (char c : rest.toCharArray()) screen.method_25400(c, 0);
                    return;
                }
                mouseX = (int) Double.parseDouble(a[0]);
                mouseY = (int) Double.parseDouble(a[1]);
                boolean handled = switch (command) {
                    case "click" -> screen.method_25402(mouseX, mouseY, 0);
                    case "release" -> screen.method_25406(mouseX, mouseY, 0);
                    case "drag" -> screen.method_25403(mouseX, mouseY, 0, Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                    default -> screen.method_25401(mouseX, mouseY, 0, Double.parseDouble(a[2]));
                };
                if (!handled) System.out.println("[screen] " + command + " not handled");
            }
            case "modmenu" -> {
                for (ModMenuApi api : modMenuEntrypoints) client.method_1507(api.getModConfigScreenFactory().create(screen));
            }
            case "inventory" -> {
                class_1661 inventory = client.field_1724.method_31548();
                int totems = Integer.parseInt(a[0]);
                for (int slot = 0; slot < inventory.field_7547.size(); slot++) {
                    if (slot == inventory.selectedSlot) continue;
                    inventory.field_7547.set(slot, totems-- > 0 ? new class_1799(class_1802.field_8288) : class_1799.field_8037);
                }
            }
            case "hand" -> {
                class_1661 inventory = client.field_1724.method_31548();
                class_1799 stack = a[1].equals("totem") ? new class_1799(class_1802.field_8288) : class_1799.field_8037;
                if (a[0].equals("main")) inventory.field_7547.set(inventory.selectedSlot, stack);
                else inventory.offHand.set(0, stack);
            }
            case "gamemode" -> client.field_1761.gameMode = Objects.requireNonNull(GAME_MODES.get(a[0]), "game mode");
            case "hud" -> client.field_1690.field_1842 = a[0].equals("off");
            case "air" -> client.field_1724.air = Integer.parseInt(a[0]);
            case "submerged" -> client.field_1724.submerged = a[0].equals("on");
            case "ride" -> client.field_1724.vehicle = a[0].equals("none") ? null : new class_1309(Float.parseFloat(a[0]));
            case "pop" -> client.popTotem();
            case "reload" -> client.reloadResources();
            case "size" -> client.resize(Integer.parseInt(a[0]), Integer.parseInt(a[1]));
            default -> throw new IllegalArgumentException("unknown command " + command);
        }
    }
}
