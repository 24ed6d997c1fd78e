/* Stand-in for Minecraft's SpriteProvider (not Minecraft's code): the sprites a particle animates through. */
package net.minecraft;

public interface class_4002 {
}
