/* Stand-in for Minecraft's AbstractTexture (not Minecraft's code). */
package net.minecraft;

public abstract class class_1044 {
}
