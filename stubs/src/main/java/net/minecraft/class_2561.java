/* Stand-in for Minecraft's Text (not Minecraft's code): literal and translated parts. */
package net.minecraft;

public interface class_2561 extends class_5348 {
    static class_5250 method_43470(String literal) { return new class_5250().method_27693(literal); }

    static class_5250 method_43471(String key) { return method_43469(key); }

    static class_5250 method_43469(String key, Object... args) { return new class_5250().append(new class_5250.Part(key, args)); }

    static class_5250 method_43473() { return new class_5250(); }

    class_5250 method_27661();
}
