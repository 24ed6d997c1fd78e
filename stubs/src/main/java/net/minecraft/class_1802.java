/* Stand-in for Minecraft's Items (not Minecraft's code): the two items the game here knows. */
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = new class_1792(class_2960.method_60655("minecraft", "air"));
    public static final class_1792 field_8288 = new class_1792(class_2960.method_60655("minecraft", "totem_of_undying"));
}
