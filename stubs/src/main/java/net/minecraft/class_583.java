/* Stand-in for Minecraft's EntityModel (not Minecraft's code). */
package net.minecraft;

public abstract class class_583<T extends class_1297> extends class_3879 {
    public boolean field_3448;
}
