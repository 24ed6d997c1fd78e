/*
 * Stand-in for Minecraft's BufferBuilder (not Minecraft's code): keeps every vertex written, as
 * {x, y, z, red, green, blue, alpha, u, v, overlay, light, normal x, normal y, normal z}.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class class_287 implements class_4588 {
    public final List<float[]> vertices = new ArrayList<>();

    private float[] current() { return vertices.get(vertices.size() - 1); }

    @Override public class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) {
        Vector3f p = entry.method_23761().transformPosition(new Vector3f(x, y, z));
        float[] v = new float[14];
        v[0] = p.x; v[1] = p.y; v[2] = p.z;
        vertices.add(v);
        return this;
    }

    @Override public class_4588 method_22915(float red, float green, float blue, float alpha) {
        float[] v = current();
        v[3] = red; v[4] = green; v[5] = blue; v[6] = alpha;
        return this;
    }

    @Override public class_4588 method_22913(float u, float v) {
        current()[7] = u;
        current()[8] = v;
        return this;
    }

    /**
     * Stores the packed value as one float, where Minecraft's vertex consumer splits it into two
     * 16-bit halves; light is stored the same way below.
     */
    @Override public class_4588 method_22922(int overlay) {
        current()[9] = overlay;
        return this;
    }

    @Override public class_4588 method_60803(int light) {
        current()[10] = light;
        return this;
    }

    @Override public class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z) {
        Vector3f n = entry.method_23762().transform(new Vector3f(x, y, z));
        float[] v = current();
        v[11] = n.x; v[12] = n.y; v[13] = n.z;
        return this;
    }
}
