/* Stand-in for Minecraft's ModelTransformation (not Minecraft's code): only its mode enum is used. */
package net.minecraft;

public final class class_809 {
    public enum class_811 { field_4321, field_4322 }
}
