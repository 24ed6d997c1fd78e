/* Stand-in for Minecraft's Model (not Minecraft's code). */
package net.minecraft;

public abstract class class_3879 {
    public abstract void render(class_4587 matrices, class_4588 vertices, int light, int overlay, int color);

    public final void method_60879(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        render(matrices, vertices, light, overlay, -1);
    }
}
