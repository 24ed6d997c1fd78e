package com.dorritro.hud;

import com.dorritro.config.ModConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_636;

/**
 * HUD element that displays the number of Totems of Undying in the player's inventory
 * as small icons above the hotbar.
 *
 * Each filled slot represents one totem; empty slots use the empty texture.
 * Optionally an "xN" total count is drawn next to the icons.
 */
public class TotemBarHud {

    private static final class_2960 TEX_FULL  = class_2960.method_60655("dorritro", "textures/gui/totem_bar_full.png");
    private static final class_2960 TEX_EMPTY = class_2960.method_60655("dorritro", "textures/gui/totem_bar_empty.png");

    private static final int ICON_SIZE = 9;   // each texture is 9×9

    private static final int X_SPACE   = -1;  // negative because icons overlap slightly
    /**
     * Icons are placed 8px apart, so each 9px icon overlaps its neighbour by 1px.
     */
    private static final int STEP      = ICON_SIZE + X_SPACE; // 8px apart
    private static final int X_OFFSET  = 91;  // half of the hotbar width
    private static final int BASE_Y    = 49;

    public void render(class_332 ctx, float tickDelta) {
        ModConfig cfg = ModConfig.getInstance();
        if (!cfg.totemBarEnabled) return;

        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1690.field_1842) return;
        class_636 im = mc.field_1761;
        if (im != null) {
            class_1934 gm = im.method_2920();
            if (gm != null && (gm.method_8386() || !gm.method_8388())) return;
        }

        int total = mc.field_1724.method_31548().method_18861(class_1802.field_8288);
        int maxSlots = cfg.totemBarMaxSlots;

        // With empty slots hidden and no totems in the inventory, nothing is drawn, including the
        // count text.
        if (!cfg.totemBarShowEmpty && total <= 0) return;

        // With showEmpty on, all maxSlots slots are drawn. Otherwise only the filled ones are
        // drawn. total 3 and max 5 give 3 full plus 2 empty, or just 3.
        int drawSlots = cfg.totemBarShowEmpty ? maxSlots : Math.min(total, maxSlots);
        if (drawSlots <= 0) return;

        int sw = mc.method_22683().method_4486();
        int sh = mc.method_22683().method_4502();

        // Right-align to the right edge of the hotbar
        int rightEdge = sw / 2 + X_OFFSET;
        // Moves up by the user offset plus any rows other bars occupy.
        int y = sh - BASE_Y - getExtraOffset(mc, cfg);

        int activeCount = Math.min(total, maxSlots);
        int ROW_SIZE = 10;
        int rowHeight = ICON_SIZE + 2;  // vertical spacing between rows

        for (int i = 0; i < drawSlots; i++) {
            boolean filled = i < activeCount;
            class_2960 tex = filled ? TEX_FULL : TEX_EMPTY;

            int row = i / ROW_SIZE;
            int col = i % ROW_SIZE;
            // Icons fill right to left from the hotbar's right edge, 10 per row, with rows
            // stacking upwards 11px apart. For i = 12, row = 1 and col = 2, so x = rightEdge - 9 -
            // 16 and y is 11px higher.
            int x = rightEdge - ICON_SIZE - col * STEP;
            int ry = y - row * rowHeight;

            ctx.method_25290(tex, x, ry, 0, 0, ICON_SIZE, ICON_SIZE, ICON_SIZE, ICON_SIZE);
        }

        // Optional total count text
        if (cfg.totemBarShowTotal) {
            // Shows the real total even when it exceeds maxSlots.
            String text = "x" + total;
            int textX = rightEdge + 2;
            ctx.method_25303(mc.field_1772, text, textX, y + 1, 0xFFFFFF);
        }
    }

    /**
     * Extra vertical offset to avoid overlapping with other bars
     * (air bubbles, mount health).
     */
    private int getExtraOffset(class_310 mc, ModConfig cfg) {
        int offset = cfg.totemBarYOffset;
        // Air bubbles row uses 10px when underwater / drowning
        boolean airBar = mc.field_1724.method_5869()
                || mc.field_1724.method_5669() < mc.field_1724.method_5748();
        if (airBar) {
            offset += 10;
        }
        // Each further 20 max HP of a ridden mount adds a 10px row
        class_1297 vehicle = mc.field_1724.method_5854();
        if (vehicle instanceof class_1309 mount) {
            float hp = mount.method_6063();
            if (hp > 20) {
                // Each started 20 HP above the first 20 adds a row: 30 or 40 HP adds 10px, and 41
                // HP adds 20px.
                int extraLines = (int) Math.ceil((hp - 20) / 20f);
                offset += extraLines * 10;
            }
        }
        return offset;
    }
}
