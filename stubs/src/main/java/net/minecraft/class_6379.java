/* Stand-in for Minecraft's Selectable (not Minecraft's code): a widget that can be navigated to. */
package net.minecraft;

public interface class_6379 {
}
