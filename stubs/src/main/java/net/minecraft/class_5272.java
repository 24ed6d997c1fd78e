/* Stand-in for Minecraft's ModelPredicateProviderRegistry (not Minecraft's code). */
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_5272 {
    private static final Map<class_1792, Map<class_2960, class_6395>> PROVIDERS = new HashMap<>();

    public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) {
        PROVIDERS.computeIfAbsent(item, i -> new LinkedHashMap<>()).put(id, provider);
    }

    /** The stack's predicate values as the model would read them, e.g. "{dorritro:variant=0.07}". */
    static String describe(class_1799 stack) {
        Map<class_2960, class_6395> providers = PROVIDERS.get(stack.method_7909());
        if (providers == null) return "";
        StringBuilder sb = new StringBuilder("{");
        class_310 client = class_310.method_1551();
        providers.forEach((id, provider) -> sb.append(sb.length() > 1 ? ", " : "").append(id).append('=')
                .append(String.format("%.2f", provider.call(stack, client.world, client.field_1724, 0))));
        return sb.append('}').toString();
    }
}
