/* Stand-in for Minecraft's Widget (not Minecraft's code): something placed on the screen. */
package net.minecraft;

public interface class_8021 {
    void method_46419(int y);
}
