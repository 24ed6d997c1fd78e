/*
 * Stand-in for Minecraft's InGameHud (not Minecraft's code): the hotbar and the food bar (not with
 * the HUD hidden; the food bar only in survival and adventure), then Fabric's HUD callback.
 */
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_329 {
    private static final class_2960 HOTBAR = class_2960.method_60655("minecraft", "hud/hotbar");
    private static final class_2960 FOOD = class_2960.method_60655("minecraft", "hud/food_bar");

    private final class_310 client;

    public class_329(class_310 client) { this.client = client; }

    public void method_1753(class_332 context, class_9779 tickCounter) {
        if (!client.field_1690.field_1842) {
            int width = client.method_22683().method_4486(), height = client.method_22683().method_4502();
            context.method_25290(HOTBAR, width / 2 - 91, height - 22, 0, 0, 182, 22, 182, 22);
            if (client.field_1761.method_2920().method_8388()) method_58477(context, client.field_1724, height - 39, width / 2 + 91);
        }
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
    }

    private void method_58477(class_332 context, class_1657 player, int top, int right) {
        context.method_25290(FOOD, right - 81, top, 0, 0, 81, 9, 81, 9);
    }
}
