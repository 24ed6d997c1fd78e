/*
 * Stand-in for Minecraft's DrawContext (not Minecraft's code): prints each draw, where it lands
 * after the matrix transform and at what scale; draws wholly outside the clip are left out.
 */
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_332 {
    private final class_4587 matrices = new class_4587();
    private final Deque<int[]> clips = new ArrayDeque<>();

    public class_4587 method_51448() { return matrices; }

    private Vector3f at(float x, float y) {
        return matrices.method_23760().method_23761().transformPosition(new Vector3f(x, y, 0));
    }

    private float scale() { return matrices.method_23760().method_23761().getScale(new Vector3f()).x; }

    private String place(float x, float y) {
        Vector3f p = at(x, y);
        return String.format("at (%.0f,%.0f) scale %.2f", p.x, p.y, scale());
    }

    /** Whether the box (in local units) meets the window and the innermost clip. */
    private boolean shown(float x1, float y1, float x2, float y2) {
        class_1041 window = class_310.method_1551().method_22683();
        int[] clip = clips.isEmpty() ? new int[]{0, 0, window.method_4486(), window.method_4502()} : clips.peek();
        Vector3f a = at(x1, y1), b = at(x2, y2);
        return Math.max(a.x, b.x) > clip[0] && Math.min(a.x, b.x) < clip[2]
                && Math.max(a.y, b.y) > clip[1] && Math.min(a.y, b.y) < clip[3];
    }

    private static String color(int argb) { return String.format("#%08X", argb); }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        if (!shown(x1, y1, x2, y2)) return;
        Vector3f a = at(x1, y1), b = at(x2, y2);
        System.out.printf("[draw] fill (%.0f,%.0f)-(%.0f,%.0f) %s%n", a.x, a.y, b.x, b.y, color(argb));
    }

    public void method_49601(int x, int y, int width, int height, int argb) {
        if (!shown(x, y, x + width, y + height)) return;
        System.out.printf("[draw] border %dx%d %s %s%n", width, height, place(x, y), color(argb));
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight) {
        if (!shown(x, y, x + width, y + height)) return;
        System.out.printf("[draw] texture %s uv (%.0f,%.0f) %dx%d of %dx%d %s%n", texture, u, v, width, height,
                textureWidth, textureHeight, place(x, y));
    }

    /**
     * No shadow is drawn and the end x returned is x plus the width, while the game's shadowed
     * text returns one more.
     */
    public int method_25303(class_327 font, String text, int x, int y, int rgb) {
        if (shown(x, y, x + font.method_1727(text), y + font.field_2000))
            System.out.printf("[draw] text \"%s\" %s color #%06X%n", text, place(x, y), rgb & 0xFFFFFF);
        return x + font.method_1727(text);
    }

    public int method_27535(class_327 font, class_2561 text, int x, int y, int rgb) {
        return method_25303(font, text.getString(), x, y, rgb);
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int rgb) {
        method_27535(font, text, centerX - font.method_27525(text) / 2, y, rgb);
    }

    /** Draws a widget of the stand-in's screens: its kind, what it shows and its box. */
    public void widget(String kind, String shows, int x, int y, int width, int height) {
        if (shown(x, y, x + width, y + height)) System.out.printf("[draw] %s %s %s %dx%d%n", kind, shows, place(x, y), width, height);
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        Matrix4f pose = matrices.method_23760().method_23761();
        Vector3f a = pose.transformPosition(new Vector3f(x1, y1, 0)), b = pose.transformPosition(new Vector3f(x2, y2, 0));
        // The new clip is pushed as given, while the game intersects it with the clip already on
        // top, so a nested clip never reaches past its parent.
        clips.push(new int[]{(int) a.x, (int) a.y, (int) b.x, (int) b.y});
    }

    public void method_44380() { clips.pop(); }

    public void method_51427(class_1799 stack, int x, int y) {
        if (stack.method_7960() || !shown(x, y, x + 16, y + 16)) return;
        System.out.printf("[draw] item %s %s%n", stack, place(x, y));
    }

    public void method_51431(class_327 font, class_1799 stack, int x, int y) {
        // Only the count is drawn, while the game's overlay also draws the durability bar and the
        // cooldown shade.
        if (stack.method_7947() != 1) method_25303(font, String.valueOf(stack.method_7947()), x + 17 - font.method_1727(String.valueOf(stack.method_7947())), y + 9, 0xFFFFFF);
    }
}
