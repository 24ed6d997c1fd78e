/* Stand-in for Minecraft's Particle (not Minecraft's code): position, motion, colour, life and physics settings. */
package net.minecraft;

import java.util.Random;

public abstract class class_703 {
    protected static final Random RANDOM = new Random(0);

    protected final class_638 world;
    protected final double x, y, z;
    protected double velocityX, velocityY, velocityZ;
    protected float red = 1, green = 1, blue = 1;
    protected float field_3841 = 1;
    protected float field_3839;
    protected float field_3844;
    protected int field_3847;
    protected boolean field_3862 = true;
    protected float field_28786 = 0.98f;
    private boolean dead;

    protected class_703(class_638 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.field_3847 = (int) (4 / (RANDOM.nextFloat() * 0.9f + 0.1f));
    }

    public void method_3084(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public void method_3085() { dead = true; }

    public boolean isAlive() { return !dead; }

    @Override public String toString() {
        if (dead) return String.format("at (%.2f,%.2f,%.2f) removed", x, y, z);
        return String.format("at (%.2f,%.2f,%.2f) color #%02X%02X%02X velocity (%.3f,%.3f,%.3f) x%.2f alpha %.2f"
                        + " angle %.2f gravity %.3f collides %b maxAge %d", x, y, z, Math.round(red * 255),
                Math.round(green * 255), Math.round(blue * 255), velocityX, velocityY, velocityZ, field_28786,
                field_3841, field_3839, field_3844, field_3862, field_3847);
    }
}
