/*
 * Stand-in for Minecraft's MinecraftClient (not Minecraft's code): one player in survival in a
 * world, the screen, the tick (queued tasks, game parts, then Fabric's end-of-tick event), the
 * frame, resource reloads and the totem pop.
 */
package net.minecraft;

import java.nio.file.Path;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;

public class class_310 implements Executor {
    private static class_310 instance;

    public class_746 field_1724 = new class_746();
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_636 field_1761 = new class_636();
    public final class_327 field_1772 = new class_327();
    public final class_638 world = new class_638();
    private final class_1041 window = new class_1041();
    private final class_3300 resourceManager;
    private final class_1060 textureManager = new class_1060();
    private final class_1144 soundManager = new class_1144();
    private final class_5599 entityModelLoader = new class_5599();
    /**
     * The tick delta is fixed at 0 here, while the game's counter gives the part of a tick passed
     * since the last one.
     */
    private final class_9779 renderTickCounter = ignoreFreeze -> 0;
    public final class_757 gameRenderer = new class_757(this);
    public final class_329 inGameHud = new class_329(this);
    public final class_759 heldItemRenderer = new class_759(this);
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    /**
     * Seeded with 0, so each run places the totem particles the same way.
     */
    private final Random random = new Random(0);

    public class_310(Path gameDir) {
        instance = this;
        resourceManager = new class_3300(gameDir.resolve("resourcepacks"));
    }

    public static class_310 method_1551() { return instance; }

    public class_1041 method_22683() { return window; }

    public class_3300 method_1478() { return resourceManager; }

    public class_1060 method_1531() { return textureManager; }

    public class_1144 method_1483() { return soundManager; }

    public class_5599 method_31974() { return entityModelLoader; }

    public class_9779 method_60646() { return renderTickCounter; }

    @Override public void execute(Runnable task) { tasks.add(task); }

    public void method_1507(class_437 screen) {
        // Closing only prints here, while the game also calls removed() on the screen it replaces.
        if (field_1755 != null) System.out.println("[screen] closed " + field_1755.method_25440().getString());
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.width, window.height);
            System.out.println("[screen] opened " + screen.method_25440().getString());
        }
    }

    public void resize(int width, int height) {
        window.width = width;
        window.height = height;
        if (field_1755 != null) field_1755.method_25423(this, width, height);
    }

    public void reloadResources() { ResourceManagerHelper.get(class_3264.field_14188).reload(resourceManager); }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        gameRenderer.tick();
        heldItemRenderer.tick();
        field_1724.field_6012++;
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** A totem in a hand (main first) saves the player: it is used up, shown, and gives particles and its sound. */
    public void popTotem() {
        class_1661 inventory = field_1724.method_31548();
        class_1799 totem;
        if (field_1724.method_6047().method_7909() == class_1802.field_8288) {
            totem = field_1724.method_6047();
            inventory.field_7547.set(inventory.selectedSlot, class_1799.field_8037);
        } else if (field_1724.method_6079().method_7909() == class_1802.field_8288) {
            totem = field_1724.method_6079();
            inventory.offHand.set(0, class_1799.field_8037);
        } else {
            System.out.println("[game] no totem in either hand: the player dies");
            return;
        }
        class_4002 sprites = new class_4002() {};
        // Six particles are made at once here, while the game starts an emitter that keeps
        // spawning totem particles over several ticks.
        for (int i = 0; i < 6; i++) {
            class_734 particle = new class_734(world, field_1724.x + random.nextGaussian() * 0.5, field_1724.y + 1 + random.nextGaussian() * 0.5,
                    field_1724.z + random.nextGaussian() * 0.5, random.nextGaussian() * 0.5, random.nextDouble() * 0.8, random.nextGaussian() * 0.5, sprites);
            System.out.println("[particle] totem " + particle);
        }
        soundManager.method_4873(new class_1109(class_3417.field_14931, 1.0f, field_1724.x, field_1724.y, field_1724.z));
        gameRenderer.method_3189(totem);
    }
}
