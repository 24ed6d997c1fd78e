/* Stand-in for Minecraft's SoundEvents (not Minecraft's code): the sounds the game here plays. */
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_15188 = of("entity.firework_rocket.large_blast");
    public static final class_3414 field_14800 = of("entity.firework_rocket.twinkle");
    public static final class_3414 field_14931 = of("item.totem.use");

    private static class_3414 of(String path) { return new class_3414(class_2960.method_60655("minecraft", path)); }
}
