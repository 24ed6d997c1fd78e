/* Stand-in for Minecraft's ClientPlayerEntity (not Minecraft's code). */
package net.minecraft;

public class class_746 extends class_742 {
}
