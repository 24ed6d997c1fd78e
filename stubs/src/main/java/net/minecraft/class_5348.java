/* Stand-in for Minecraft's StringVisitable (not Minecraft's code). */
package net.minecraft;

public interface class_5348 {
    String getString();
}
