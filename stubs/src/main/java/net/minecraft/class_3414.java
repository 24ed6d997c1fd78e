/* Stand-in for Minecraft's SoundEvent (not Minecraft's code). */
package net.minecraft;

public record class_3414(class_2960 id) {
}
