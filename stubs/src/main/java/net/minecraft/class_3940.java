/* Stand-in for Minecraft's BillboardParticle (not Minecraft's code): a camera-facing quad of a size. */
package net.minecraft;

public abstract class class_3940 extends class_703 {
    protected float field_17867 = 0.1f * (RANDOM.nextFloat() * 0.5f + 0.5f) * 2;

    protected class_3940(class_638 world, double x, double y, double z) { super(world, x, y, z); }

    @Override public String toString() {
        return isAlive() ? super.toString() + String.format(" scale %.3f", field_17867) : super.toString();
    }
}
