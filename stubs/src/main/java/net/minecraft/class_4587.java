/*
 * Stand-in for Minecraft's MatrixStack (not Minecraft's code): a stack of JOML transforms; each
 * entry also notes the axes it was rotated about, so draws can tell which rotations ran.
 */
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new class_4665(new Matrix4f(), new Matrix3f(), new ArrayList<>())); }

    public void method_22903() {
        class_4665 top = stack.peek();
        stack.push(new class_4665(new Matrix4f(top.pose), new Matrix3f(top.normal), new ArrayList<>(top.rotations)));
    }

    public void method_22909() { stack.pop(); }

    public void method_22904(double x, double y, double z) { method_46416((float) x, (float) y, (float) z); }

    public void method_46416(float x, float y, float z) { stack.peek().pose.translate(x, y, z); }

    public void method_22905(float x, float y, float z) {
        stack.peek().pose.scale(x, y, z);
        // The normal matrix is always scaled by the inverses here, while the game leaves it alone
        // for an even scale, flipping only signs, and then skips normalization.
        stack.peek().normal.scale(1 / x, 1 / y, 1 / z);
    }

    public void method_22907(Quaternionf rotation) {
        class_4665 top = stack.peek();
        top.pose.rotate(rotation);
        top.normal.rotate(rotation);
        Vector3f axis = new Vector3f(Math.abs(rotation.x), Math.abs(rotation.y), Math.abs(rotation.z));
        top.rotations.add(axis.lengthSquared() < 1e-12f ? "none"
                : axis.x >= axis.y && axis.x >= axis.z ? "X" : axis.y >= axis.z ? "Y" : "Z");
    }

    public class_4665 method_23760() { return stack.peek(); }

    public static final class class_4665 {
        final Matrix4f pose;
        final Matrix3f normal;
        final List<String> rotations;

        class_4665(Matrix4f pose, Matrix3f normal, List<String> rotations) {
            this.pose = pose;
            this.normal = normal;
            this.rotations = rotations;
        }

        public Matrix4f method_23761() { return pose; }

        public Matrix3f method_23762() { return normal; }

        public List<String> rotations() { return rotations; }
    }
}
