/*
 * Draws a red text warning when the player's inventory holds class_1802.field_8288 but neither
 * hand does, once that state has lasted config.warningDelay seconds. render checks the state on
 * every call and keeps a start time between calls, resetting it whenever the state ends.
 * renderWarning positions the text from fractions of the screen size and a scale factor.
 */
package com.dorritro.hud;

import com.dorritro.config.ModConfig;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_746;

public class TotemWarningHud {
    /**
     * Start time of the current warning state in milliseconds; -1 means the state is not active.
     */
    private long totemFoundTime = -1;
    /**
     * Result from the previous call, so the timer starts only when the state first begins.
     */
    private boolean wasShowingWarning = false;

    public void render(class_332 context, float tickDelta) {
        ModConfig config = ModConfig.getInstance();
        if (!config.warningEnabled) return;

        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        if (player == null) return;

        // Check inventory for totem
        boolean totemInInventory = false;
        // Stops at the first matching stack.
        for (class_1799 stack : player.method_31548().field_7547) {
            if (stack.method_7909() == class_1802.field_8288) {
                totemInInventory = true;
                break;
            }
        }

        // Check hands
        boolean totemInHand = player.method_6047().method_7909() == class_1802.field_8288
                           || player.method_6079().method_7909() == class_1802.field_8288;

        // The warning applies only when a totem is carried but not held.
        boolean shouldShow = totemInInventory && !totemInHand;

        // Update timer
        if (shouldShow && !wasShowingWarning) {
            // Set only when the state begins, so elapsed time accumulates across frames.
            totemFoundTime = System.currentTimeMillis();
        } else if (!shouldShow) {
            totemFoundTime = -1;
        }
        wasShowingWarning = shouldShow;

        if (shouldShow && totemFoundTime >= 0) {
            long elapsed = System.currentTimeMillis() - totemFoundTime;
            // Example: warningDelay 1.5 gives 1500 ms.
            long delayMs = (long)(config.warningDelay * 1000);

            if (elapsed >= delayMs) {
                renderWarning(context, config, mc);
            }
        }
    }

    private void renderWarning(class_332 ctx, ModConfig config, class_310 mc) {
        class_327 tr = mc.field_1772;
        // Falls back to the translation key when warningText is null or empty.
        class_2561 warning = config.warningText != null && !config.warningText.isEmpty()
                ? class_2561.method_43470(config.warningText)
                : class_2561.method_43471("dorritro.warning.default");

        int sw = mc.method_22683().method_4486();
        int sh = mc.method_22683().method_4502();

        // Calculate position from screen-relative coordinates
        float scale = config.warningScale;
        // Example: warningX 0.5 on a screen 320 wide puts the center at 160.
        float centerX = sw * config.warningX;
        float centerY = sh * config.warningY;

        // Center the text at the given position
        int textW = tr.method_27525(warning);
        int textH = tr.field_2000;
        // Offsets by half the scaled size so the text centers on that point: textW 100 at scale 2
        // starts 100px left of centerX.
        float drawX = centerX - (textW * scale) / 2;
        float drawY = centerY - (textH * scale) / 2;

        // Push and pop keep the translate and scale from affecting later drawing.
        ctx.method_51448().method_22903();
        ctx.method_51448().method_46416(drawX, drawY, 0);
        ctx.method_51448().method_22905(scale, scale, 1);
        ctx.method_27535(tr, warning, 0, 0, 0xFF0000);
        ctx.method_51448().method_22909();
    }
}
