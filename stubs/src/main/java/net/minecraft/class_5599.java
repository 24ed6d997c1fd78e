/* Stand-in for Minecraft's EntityModelLoader (not Minecraft's code): builds the wide and slim player models. */
package net.minecraft;

public class class_5599 {
    public class_630 method_32072(class_5601 layer) {
        boolean slim = layer.equals(class_5602.field_27581);
        if (!slim && !layer.equals(class_5602.field_27577)) throw new IllegalArgumentException("No model for layer " + layer);
        float arm = slim ? 3 : 4;
        float armY = slim ? 2.5f : 2;
        return new class_630(null, 0, 0, 0)
                .add("head", new class_630(new float[]{-4, -8, -4, 8, 8, 8}, 0, 0, 0))
                .add("body", new class_630(new float[]{-4, 0, -2, 8, 12, 4}, 0, 0, 0))
                .add("right_arm", new class_630(new float[]{1 - arm, -2, -2, arm, 12, 4}, -5, armY, 0))
                .add("left_arm", new class_630(new float[]{-1, -2, -2, arm, 12, 4}, 5, armY, 0))
                .add("right_leg", new class_630(new float[]{-2, 0, -2, 4, 12, 4}, -1.9f, 12, 0))
                .add("left_leg", new class_630(new float[]{-2, 0, -2, 4, 12, 4}, 1.9f, 12, 0));
    }
}
