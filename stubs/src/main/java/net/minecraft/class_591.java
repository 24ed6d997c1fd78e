/* Stand-in for Minecraft's PlayerEntityModel (not Minecraft's code): the biped; its model part has wide or slim arms. */
package net.minecraft;

public class class_591<T extends class_1309> extends class_572<T> {
    public class_591(class_630 root, boolean thinArms) {
        super(root);
    }
}
