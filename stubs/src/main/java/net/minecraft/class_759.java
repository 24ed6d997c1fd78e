/*
 * Stand-in for Minecraft's HeldItemRenderer (not Minecraft's code): draws what each hand holds in
 * first person; a newly held stack starts lowered (equip progress 1) and rises 0.4 a tick.
 */
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_759 {
    private final class_310 client;
    private class_1799 mainHand = class_1799.field_8037, offHand = class_1799.field_8037;
    private float equipMain, equipOff;

    public class_759(class_310 client) { this.client = client; }

    public void tick() {
        class_746 player = client.field_1724;
        if (player.method_6047() != mainHand) {
            mainHand = player.method_6047();
            equipMain = 1;
        } else equipMain = Math.max(0, equipMain - 0.4f);
        if (player.method_6079() != offHand) {
            offHand = player.method_6079();
            equipOff = 1;
        } else equipOff = Math.max(0, equipOff - 0.4f);
    }

    public void renderHands(class_4587 matrices, class_4597 vertexConsumers) {
        if (!mainHand.method_7960())
            method_3228(client.field_1724, 0, 0, class_1268.field_5808, 0, mainHand, equipMain, matrices, vertexConsumers, 0xF000F0);
        if (!offHand.method_7960())
            method_3228(client.field_1724, 0, 0, class_1268.field_5810, 0, offHand, equipOff, matrices, vertexConsumers, 0xF000F0);
    }

    private void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress,
                             class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        boolean main = hand == class_1268.field_5808;
        matrices.method_22903();
        matrices.method_46416(main ? 0.56f : -0.56f, -0.52f - 0.6f * equipProgress, -0.72f);
        method_3233(player, item, main ? class_809.class_811.field_4322 : class_809.class_811.field_4321, !main,
                matrices, vertexConsumers, light);
        matrices.method_22909();
    }

    public void method_3233(class_1309 entity, class_1799 stack, class_809.class_811 mode, boolean leftHanded,
                            class_4587 matrices, class_4597 vertexConsumers, int light) {
        Matrix4f pose = matrices.method_23760().method_23761();
        System.out.printf("[draw] %s hand item %s at (%.2f,%.2f,%.2f) scale %.2f%n", leftHanded ? "off" : "main", stack,
                pose.m30(), pose.m31(), pose.m32(), pose.getScale(new Vector3f()).x);
    }
}
