/* Stand-in for Minecraft's ResourceType (not Minecraft's code). */
package net.minecraft;

public enum class_3264 { field_14188 }
