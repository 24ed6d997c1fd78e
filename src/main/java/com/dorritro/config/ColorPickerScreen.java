/*
 * Edits one entry of config.particleColors using three sliders and a row of preset swatches,
 * working on the copy held in r, g and b. Moving a slider writes into those fields. Clicking a
 * preset sets all three and rebuilds the widgets so the sliders follow. Only the button added
 * first copies r, g and b into the shared ParticleColor and saves the config; the other returns to
 * parent and leaves the entry as it was.
 */
package com.dorritro.config;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

public class ColorPickerScreen extends class_437 {

    private final class_437 parent;
    private final ModConfig config;
    private final int colorIndex;
    /**
     * This is the list entry itself, so saving changes the object the config holds; colorIndex
     * must select an existing entry.
     */
    private final ModConfig.ParticleColor color;
    private int r, g, b;

    private static final int PRESETS_Y = 155;
    private static final int PRESET_SIZE = 20;
    /**
     * Swatches are 20 pixels wide on a 22-pixel pitch, which leaves a 2-pixel gap between them.
     */
    private static final int PRESET_GAP = 22;
    private static final int[] PRESETS = {
        0xFF0000, 0xFF7700, 0xFFFF00, 0x00FF00, 0x00FFFF,
        0x0000FF, 0xFF00FF, 0xFFFFFF, 0xFFD700
    };

    public ColorPickerScreen(class_437 parent, ModConfig config, int colorIndex) {
        super(class_2561.method_43471("dorritro.colorpicker.title"));
        this.parent = parent;
        this.config = config;
        this.colorIndex = colorIndex;
        this.color = config.particleColors.get(colorIndex);
        this.r = color.red;
        this.g = color.green;
        this.b = color.blue;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        int cx = this.field_22789 / 2;

        // Each callback truncates the slider's double to an int channel.
        this.method_37063(new RgbSlider(cx - 100, 55, 200, 20, class_2561.method_43470("R"), r, 0, 255,
                v -> r = v.intValue()));
        this.method_37063(new RgbSlider(cx - 100, 85, 200, 20, class_2561.method_43470("G"), g, 0, 255,
                v -> g = v.intValue()));
        this.method_37063(new RgbSlider(cx - 100, 115, 200, 20, class_2561.method_43470("B"), b, 0, 255,
                v -> b = v.intValue()));

        this.method_37063(class_4185.method_46430(class_5244.field_24334, btn -> {
            color.red = r; color.green = g; color.blue = b;
            config.save();
            if (field_22787 != null) field_22787.method_1507(parent);
        }).method_46434(cx - 100, this.field_22790 - 30, 200, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_5244.field_24335, btn -> {
            if (field_22787 != null) field_22787.method_1507(parent);
        }).method_46434(cx - 100, this.field_22790 - 54, 200, 20).method_46431());
    }

    private int presetsStartX() {
        // Centres the row: nine presets times 22 is 198, halved to 99, so on a screen 400 pixels
        // wide the row starts at x 101.
        return this.field_22789 / 2 - PRESETS.length * PRESET_GAP / 2;
    }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        ctx.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF111111);
        ctx.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);

        int cx = this.field_22789 / 2;
        // r, g and b stay in 0..255, so each fits its 8-bit slot; alpha is forced opaque. The
        // preview sits right of the sliders, clear of the preset row below them.
        int color32 = 0xFF000000 | (r << 16) | (g << 8) | b;
        ctx.method_25294(cx + 106, 55, cx + 170, 58, 0xFF333333);
        ctx.method_25294(cx + 106, 58, cx + 170, 80, color32);

        // Shows two uppercase hex digits per channel, e.g. r 255, g 119 and b 0 give "#FF7700".
        ctx.method_27534(this.field_22793,
                class_2561.method_43470(String.format("#%02X%02X%02X", r, g, b)),
                cx + 138, 82, 0xAAAAAA);

        ctx.method_27534(this.field_22793,
                class_2561.method_43470("\u0411\u044b\u0441\u0442\u0440\u044b\u0435 \u0446\u0432\u0435\u0442\u0430:"),
                cx, PRESETS_Y - 12, 0x888888);

        int px = presetsStartX();
        for (int i = 0; i < PRESETS.length; i++) {
            // Uses the same bounds as the click test, so the swatch outlined in white is the one a
            // left click picks.
            boolean hover = mx >= px && mx < px + PRESET_SIZE && my >= PRESETS_Y && my < PRESETS_Y + PRESET_SIZE;
            ctx.method_25294(px - 1, PRESETS_Y - 1, px + PRESET_SIZE + 1, PRESETS_Y + PRESET_SIZE + 1,
                    hover ? 0xFFFFFFFF : 0xFF444444);
            ctx.method_25294(px, PRESETS_Y, px + PRESET_SIZE, PRESETS_Y + PRESET_SIZE, 0xFF000000 | PRESETS[i]);
            px += PRESET_GAP;
        }

        // Called last so the widgets draw over the custom painting.
        super.method_25394(ctx, mx, my, delta);
    }

    @Override
    public boolean method_25402(double mx, double my, int button) {
        if (button == 0) {
            int px = presetsStartX();
            for (int preset : PRESETS) {
                if (mx >= px && mx < px + PRESET_SIZE && my >= PRESETS_Y && my < PRESETS_Y + PRESET_SIZE) {
                    // Unpacks a preset into its channels: 0xFF7700 gives r 255, g 119 and b 0.
                    r = (preset >> 16) & 0xFF;
                    g = (preset >> 8) & 0xFF;
                    b = preset & 0xFF;
                    // Rebuild the widgets so the sliders show the preset values
                    method_37067();
                    method_25426();
                    return true;
                }
                px += PRESET_GAP;
            }
        }
        // Clicks outside the swatches, and every click other than a left click, go through super
        // to the sliders and buttons.
        return super.method_25402(mx, my, button);
    }

    static class RgbSlider extends class_357 {
        private final class_2561 prefix;
        private final Consumer<Double> consumer;

        RgbSlider(int x, int y, int w, int h, class_2561 label, int value, double min, double max,
                  Consumer<Double> consumer) {
            // The starting position is value divided by max, so 255 gives 1.0; every slider here
            // passes 255, matching the fixed 255 used when reading back.
            super(x, y, w, h, class_2561.method_43473(), value / max);
            this.prefix = label;
            this.consumer = consumer;
            // The superclass only gets an empty text, so the label is set here once before any
            // drag.
            method_25346();
        }

        @Override
        protected void method_25346() {
            // Shows the prefix and the truncated channel, e.g. "R: 255" at the right end.
            this.method_25355(prefix.method_27661().method_27693(": " + (int)(this.field_22753 * 255)));
        }

        @Override
        protected void method_25344() {
            // Passes the position times 255 to the consumer, which stores it in r, g or b.
            consumer.accept(this.field_22753 * 255);
        }
    }
}
