/* Stand-in for Minecraft's RenderTickCounter (not Minecraft's code): frames here are drawn on tick boundaries. */
package net.minecraft;

public interface class_9779 {
    float method_60637(boolean ignoreFreeze);
}
