/* Stand-in for Minecraft's OverlayTexture (not Minecraft's code): u 0, v 10 packed, no hurt tint. */
package net.minecraft;

public final class class_4608 {
    public static final int field_21444 = 10 << 16;
}
