/* Stand-in for Minecraft's AbstractClientPlayerEntity (not Minecraft's code): the player's skin. */
package net.minecraft;

public class class_742 extends class_1657 {
    public class_8685 skinTextures = new class_8685(
            class_2960.method_60655("minecraft", "textures/entity/player/wide/steve.png"), class_8685.class_7920.field_41123);

    public class_8685 method_52814() { return skinTextures; }
}
