/*
 * Stand-in for Minecraft's MutableText (not Minecraft's code): its string is its parts in order, a
 * translated part looked up in the language files (a missing key shows the key).
 */
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class class_5250 implements class_2561 {
    private static Map<String, String> language;

    record Part(String key, Object[] args) {
        String resolve() {
            if (args == null) return key;
            String pattern = translations().getOrDefault(key, key);
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) values[i] = args[i] instanceof class_2561 t ? t.getString() : args[i];
            try {
                return String.format(pattern, values);
            } catch (IllegalFormatException e) {
                return pattern;
            }
        }
    }

    private final List<Part> parts = new ArrayList<>();

    class_5250 append(Part part) {
        parts.add(part);
        return this;
    }

    public class_5250 method_27693(String literal) { return append(new Part(literal, null)); }

    @Override public class_5250 method_27661() {
        class_5250 copy = new class_5250();
        copy.parts.addAll(parts);
        return copy;
    }

    @Override public String getString() {
        StringBuilder sb = new StringBuilder();
        for (Part part : parts) sb.append(part.resolve());
        return sb.toString();
    }

    @Override public String toString() { return getString(); }

    /** Every assets/<mod id>/lang/en_us.json on the class path, read once. */
    static synchronized Map<String, String> translations() {
        if (language == null) {
            language = new HashMap<>();
            for (String id : FabricLoader.getInstance().getAllModIds()) {
                InputStream in = class_5250.class.getClassLoader().getResourceAsStream("assets/" + id + "/lang/en_us.json");
                if (in == null) continue;
                try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                            .forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                } catch (Exception e) {
                    System.out.println("[Language] " + id + ": " + e);
                }
            }
        }
        return language;
    }
}
