/* Stand-in for Minecraft's AnimatedParticle (not Minecraft's code): slows down, drifts by its upwards acceleration. */
package net.minecraft;

public class class_708 extends class_4003 {
    protected final class_4002 spriteProvider;

    protected class_708(class_638 world, double x, double y, double z, class_4002 spriteProvider, float upwardsAcceleration) {
        super(world, x, y, z);
        this.field_28786 = 0.91f;
        this.field_3844 = upwardsAcceleration;
        this.spriteProvider = spriteProvider;
    }
}
