/* Stand-in for Minecraft's BipedEntityModel (not Minecraft's code): head, body, arms and legs posed from the entity. */
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
    protected final class_630 root, head, body, rightArm, leftArm, rightLeg, leftLeg;

    public class_572(class_630 root) {
        this.root = root;
        this.head = root.getChild("head");
        this.body = root.getChild("body");
        this.rightArm = root.getChild("right_arm");
        this.leftArm = root.getChild("left_arm");
        this.rightLeg = root.getChild("right_leg");
        this.leftLeg = root.getChild("left_leg");
    }

    public void method_2805(boolean visible) {
        for (class_630 part : new class_630[]{head, body, rightArm, leftArm, rightLeg, leftLeg}) part.visible = visible;
    }

    public void method_17087(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        head.yaw = (float) Math.toRadians(headYaw);
        head.pitch = (float) Math.toRadians(headPitch);
        float swing = (float) Math.cos(limbAngle * 0.6662f) * limbDistance;
        rightArm.pitch = swing;
        leftArm.pitch = -swing;
        rightLeg.pitch = -1.4f * swing;
        leftLeg.pitch = 1.4f * swing;
        float breath = (float) Math.cos(animationProgress * 0.09f) * 0.05f + 0.05f;
        rightArm.roll = breath;
        leftArm.roll = -breath;
    }

    @Override public void render(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        root.render(matrices, vertices, light, overlay, color);
    }
}
