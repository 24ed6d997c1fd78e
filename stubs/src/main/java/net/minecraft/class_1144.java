/* Stand-in for Minecraft's SoundManager (not Minecraft's code): hands sounds to the sound system. */
package net.minecraft;

public class class_1144 {
    private final class_1140 soundSystem = new class_1140();

    public void method_4873(class_1113 sound) { soundSystem.method_4854(sound); }
}
