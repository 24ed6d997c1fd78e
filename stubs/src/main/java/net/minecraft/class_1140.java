/* Stand-in for Minecraft's SoundSystem (not Minecraft's code): playing a sound prints it. */
package net.minecraft;

public class class_1140 {
    public void method_4854(class_1113 sound) { System.out.println("[sound] " + sound); }

    public void method_4852(class_1113 sound, int delay) { System.out.println("[sound] " + sound + " after " + delay + " ticks"); }
}
