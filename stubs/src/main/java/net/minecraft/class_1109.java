/* Stand-in for Minecraft's PositionedSoundInstance (not Minecraft's code): a sound with its pitch, at a place or everywhere. */
package net.minecraft;

public class class_1109 implements class_1113 {
    private final class_2960 id;
    private final float pitch;
    private final String where;

    public class_1109(class_3414 sound, float pitch, double x, double y, double z) {
        this(sound.id(), pitch, String.format("at (%.1f,%.1f,%.1f)", x, y, z));
    }

    private class_1109(class_2960 id, float pitch, String where) {
        this.id = id;
        this.pitch = pitch;
        this.where = where;
    }

    public static class_1109 method_4758(class_3414 sound, float pitch) { return new class_1109(sound.id(), pitch, "master"); }

    @Override public class_2960 method_4775() { return id; }

    @Override public String toString() { return String.format("%s pitch %.1f %s", id, pitch, where); }
}
