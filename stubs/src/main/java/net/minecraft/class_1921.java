/* Stand-in for Minecraft's RenderLayer (not Minecraft's code): one layer a kind and texture. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1921 {
    private static final Map<String, class_1921> LAYERS = new HashMap<>();

    private final String name;

    private class_1921(String name) { this.name = name; }

    public static class_1921 method_23580(class_2960 texture) {
        return LAYERS.computeIfAbsent("entity_translucent[" + texture + "]", class_1921::new);
    }

    @Override public String toString() { return name; }
}
