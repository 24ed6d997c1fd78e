/* Stand-in for Minecraft's TotemParticle (not Minecraft's code): a green-to-yellow spark thrown out on a totem pop. */
package net.minecraft;

public class class_734 extends class_708 {
    public class_734(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ,
                     class_4002 sprites) {
        super(world, x, y, z, sprites, 1.25f);
        this.field_28786 = 0.6f;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.velocityZ = velocityZ;
        this.field_17867 *= 0.75f;
        this.field_3847 = 60 + RANDOM.nextInt(12);
        if (RANDOM.nextInt(4) == 0) method_3084(0.6f + RANDOM.nextFloat() * 0.2f, 0.6f + RANDOM.nextFloat() * 0.3f, RANDOM.nextFloat() * 0.2f);
        else method_3084(0.1f + RANDOM.nextFloat() * 0.2f, 0.4f + RANDOM.nextFloat() * 0.3f, RANDOM.nextFloat() * 0.2f);
    }
}
