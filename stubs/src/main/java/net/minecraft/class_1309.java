/* Stand-in for Minecraft's LivingEntity (not Minecraft's code): health and two empty hands. */
package net.minecraft;

public class class_1309 extends class_1297 {
    private final float maxHealth;

    public class_1309(float maxHealth) { this.maxHealth = maxHealth; }

    public float method_6063() { return maxHealth; }

    public class_1799 method_6047() { return class_1799.field_8037; }

    public class_1799 method_6079() { return class_1799.field_8037; }
}
