/* Stand-in for Minecraft's SoundInstance (not Minecraft's code). */
package net.minecraft;

public interface class_1113 {
    class_2960 method_4775();
}
