/* Stand-in for Minecraft's ClientWorld (not Minecraft's code): the world the player is in. */
package net.minecraft;

public class class_638 {
}
