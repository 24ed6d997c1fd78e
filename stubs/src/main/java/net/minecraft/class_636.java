/* Stand-in for Minecraft's ClientPlayerInteractionManager (not Minecraft's code): the game mode. */
package net.minecraft;

public class class_636 {
    public class_1934 gameMode = class_1934.field_9215;

    public class_1934 method_2920() { return gameMode; }
}
