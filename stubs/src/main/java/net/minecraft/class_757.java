/*
 * Stand-in for Minecraft's GameRenderer (not Minecraft's code): draws a frame (hands, HUD, the
 * floating item of a totem pop, the screen) and counts the floating item down each tick.
 */
package net.minecraft;

import java.util.Random;

import org.joml.Quaternionf;

public class class_757 {
    private final class_310 client;
    private final Random random = new Random(0);
    private class_1799 field_4006;
    private int field_4007;
    private float field_4029;
    private float field_4003;

    public class_757(class_310 client) { this.client = client; }

    public void method_3189(class_1799 floatingItem) {
        this.field_4006 = floatingItem;
        this.field_4007 = 40;
        this.field_4029 = random.nextFloat() * 2 - 1;
        this.field_4003 = random.nextFloat() * 2 - 1;
    }

    public void tick() {
        if (field_4007 > 0 && --field_4007 == 0) field_4006 = null;
    }

    public void render(class_332 context, int mouseX, int mouseY) {
        client.heldItemRenderer.renderHands(new class_4587(), new class_4597.class_4598());
        client.inGameHud.method_1753(context, client.method_60646());
        method_3171(context, client.method_60646().method_60637(false));
        if (client.field_1755 != null) client.field_1755.method_25394(context, mouseX, mouseY, 0);
    }

    /** Locals in this order: the tick, then eight floats (progress first, size last), then three rotations Y, X, Z. */
    private void method_3171(class_332 context, float tickDelta) {
        if (this.field_4006 == null || this.field_4007 <= 0) return;
        int tick = 40 - this.field_4007;
        float progress = (tick + tickDelta) / 40.0f;
        float progress2 = progress * progress;
        float progress3 = progress * progress2;
        float curve = 10.25f * progress3 * progress2 - 24.95f * progress2 * progress2 + 25.5f * progress3
                - 13.8f * progress2 + 4.0f * progress;
        float angle = curve * (float) Math.PI;
        float offsetX = this.field_4029 * (client.method_22683().method_4486() / 4.0f);
        float offsetY = this.field_4003 * (client.method_22683().method_4502() / 4.0f);
        float size = 50.0f + 175.0f * (float) Math.sin(angle);
        class_4587 matrices = context.method_51448();
        matrices.method_22903();
        matrices.method_46416(client.method_22683().method_4486() / 2.0f + offsetX * Math.abs((float) Math.sin(angle * 2)),
                client.method_22683().method_4502() / 2.0f + offsetY * Math.abs((float) Math.sin(angle * 2)), -50);
        matrices.method_22905(size, -size, size);
        matrices.method_22907(new Quaternionf().rotationY((float) Math.toRadians(900 * Math.abs(Math.sin(angle)))));
        matrices.method_22907(new Quaternionf().rotationX((float) Math.toRadians(6 * Math.cos(progress * 8))));
        matrices.method_22907(new Quaternionf().rotationZ((float) Math.toRadians(6 * Math.cos(progress * 8))));
        System.out.printf("[draw] floating %s tick %d progress %.3f size %.1f offset (%.1f,%.1f) rotations %s%n",
                field_4006, tick, progress, size, offsetX, offsetY, matrices.method_23760().rotations());
        matrices.method_22909();
    }
}
