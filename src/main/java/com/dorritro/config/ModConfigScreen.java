/*
 * Builds a scrollable settings page over the shared ModConfig. method_25426 clears rows and walks
 * the settings section by section; each add*Row helper records a RowEntry at a content-space Y and
 * registers its buttons or sliders with method_37063. Widgets write straight into the config
 * object as they change, and the texture selector, drag preview and colour picker screens are
 * handed that same object. Scrolling changes only scrollOffset, then repositionWidgets moves and
 * shows or hides every recorded widget. method_25394 draws headers, swatches and the scrollbar
 * from that offset, and leaving through method_25419 saves the file.
 */
package com.dorritro.config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

public class ModConfigScreen extends class_437 {
    private final class_437 parent;
    private final ModConfig config;

    /**
     * Changed only in method_25401, and not reset when method_25426 rebuilds, so a rebuild keeps
     * the scroll position.
     */
    private int scrollOffset = 0;
    private int totalContentHeight = 0;
    /**
     * Content Y 0 appears 32 pixels down, below the title; the bottom 40 pixels stay clear for the
     * fixed bottom button and the scroll hint.
     */
    private static final int CONTENT_START_Y = 32;
    private static final int CONTENT_BOTTOM_PADDING = 40;

    /**
     * One entry per header or row, in build order; repositionWidgets and method_25394 both walk
     * it.
     */
    private final List<RowEntry> rows = new ArrayList<>();

    public ModConfigScreen(class_437 parent) {
        super(class_2561.method_43471("dorritro.config.title"));
        this.parent = parent;
        // Captures the singleton once, so edits and the final save act on this object even if
        // ModConfig.reloadInstance later replaces the shared one.
        this.config = ModConfig.getInstance();
    }

    private String t(String key) { return class_2561.method_43471(key).getString(); }
    private String onOff(boolean v) { return v ? class_2561.method_43471("options.on").getString() : class_2561.method_43471("options.off").getString(); }

    @Override
    protected void method_25426() {
        super.method_25426();
        rows.clear();
        // y is the running content-space position, and each helper returns the next one, so rows
        // stack in call order. Each row takes 24 pixels, each header 14, and each gap between
        // sections 8.
        int y = 0, sp = 24;

        // === Totem ===
        y = addSectionHeader(y, "dorritro.config.section.totem");
        y = addToggleRow(y, sp, "dorritro.config.advanced.use_custom_textures",
            config.useCustomTextures, v -> config.useCustomTextures = v);
        // The supplier puts the current texture name on the label. A click hands a new
        // TextureSelectorScreen, built from this screen and the config, to field_22787 when that
        // is non-null.
        y = addButtonRow(y, sp, "dorritro.config.texture_btn",
            () -> config.selectedTotemTexture,
            () -> { if (field_22787 != null) field_22787.method_1507(new TextureSelectorScreen(this, config)); });
        y = addToggleRow(y, sp, "dorritro.config.texture.auto_random",
            config.autoRandomTexture, v -> config.autoRandomTexture = v);
        y = addIntSliderRow(y, sp, "dorritro.config.texture.auto_random_interval",
            config.autoRandomInterval, 1, 60, v -> config.autoRandomInterval = v);
        y = addToggleRow(y, sp, "dorritro.config.texture.show_label",
            config.showTextureLabel, v -> config.showTextureLabel = v);

        y += 8;
        // === Warning ===
        y = addSectionHeader(y, "dorritro.config.section.warning");
        y = addToggleRow(y, sp, "dorritro.config.warning.enabled",
            config.warningEnabled, v -> config.warningEnabled = v);
        y = addSliderRow(y, sp, "dorritro.config.warning.scale",
            config.warningScale, 0.5, 5.0, v -> config.warningScale = v.floatValue());
        y = addSliderRow(y, sp, "dorritro.config.warning.delay",
            config.warningDelay, 0.0, 30.0, v -> config.warningDelay = v.floatValue());
        y = addButtonRow(y, sp, "dorritro.config.drag_warning", null,
            () -> { if (field_22787 != null) field_22787.method_1507(new DragPreviewScreen(this, config)); });

        y += 8;
        // === Particles ===
        y = addSectionHeader(y, "dorritro.config.section.particles");
        y = addToggleRow(y, sp, "dorritro.config.particles.enabled",
            config.particlesEnabled, v -> config.particlesEnabled = v);
        y = addSliderRow(y, sp, "dorritro.config.particles.size",
            config.particleSize, 0.1, 5.0, v -> config.particleSize = v.floatValue());
        y = addSliderRow(y, sp, "dorritro.config.particles.velocity",
            config.velocityMultiplier, 0.0, 5.0, v -> config.velocityMultiplier = v.floatValue());
        // A negative max age, the ModConfig default, is shown as 20. The stored value stays
        // negative until the slider is moved, and then receives the truncated whole number.
        y = addSliderRow(y, sp, "dorritro.config.particles.max_age",
            config.particleMaxAge < 0 ? 20.0 : config.particleMaxAge, 1.0, 200.0,
            v -> config.particleMaxAge = v.intValue());
        y = addSliderRow(y, sp, "dorritro.config.particles.alpha",
            config.particleAlpha, 0.0, 1.0, v -> config.particleAlpha = v.floatValue());
        y = addSliderRow(y, sp, "dorritro.config.particles.angle",
            config.particleAngle, 0.0, 6.28, v -> config.particleAngle = v.floatValue());
        y = addSliderRow(y, sp, "dorritro.config.particles.gravity",
            config.particleGravity, 0.0, 5.0, v -> config.particleGravity = v.floatValue());
        y = addToggleRow(y, sp, "dorritro.config.particles.collides",
            config.particleCollides, v -> config.particleCollides = v);

        String[] colorKeys = {
            "dorritro.config.particles.color1", "dorritro.config.particles.color2",
            "dorritro.config.particles.color3", "dorritro.config.particles.color4",
            "dorritro.config.particles.color5", "dorritro.config.particles.color6",
            "dorritro.config.particles.color7",
        };
        // Reads particleColors indices 0 to 6, which ModConfig.load pads to exist.
        for (int i = 0; i < 7; i++) {
            y = addColorRow(y, sp, colorKeys[i], i);
        }

        y += 8;
        // === Pop Animation ===
        y = addSectionHeader(y, "dorritro.config.section.pop_animation");
        y = addToggleRow(y, sp, "dorritro.config.pop.vanilla_animation",
            config.vanillaAnimation, v -> config.vanillaAnimation = v);
        y = addToggleRow(y, sp, "dorritro.config.pop.animation_enabled",
            config.totemPopAnimationEnabled, v -> config.totemPopAnimationEnabled = v);
        // Rounded to the nearest int, unlike max age, which truncates: 40.6 stores 41.
        y = addSliderRow(y, sp, "dorritro.config.pop.animation_speed",
            config.animationSpeed, 1.0, 100.0, v -> config.animationSpeed = (int) Math.round(v));
        y = addToggleRow(y, sp, "dorritro.config.pop.lock_rotation",
            config.lockRotationPosition, v -> config.lockRotationPosition = v);
        y = addToggleRow(y, sp, "dorritro.config.pop.disable_rotations",
            config.disableRotations, v -> config.disableRotations = v);
        y = addSliderRow(y, sp, "dorritro.config.pop.pop_size",
            config.popSize, 0.05, 3.0, v -> config.popSize = v.floatValue());
        y = addToggleRow(y, sp, "dorritro.config.pop.static_size",
            config.staticPopSize, v -> config.staticPopSize = v);

        y += 8;
        // === Hand ===
        y = addSectionHeader(y, "dorritro.config.section.hand");
        y = addSliderRow(y, sp, "dorritro.config.hand.size",
            config.totemHandSize, 0.1, 3.0, v -> config.totemHandSize = v.floatValue());
        y = addToggleRow(y, sp, "dorritro.config.hand.disable_equip_anim",
            config.disableEquipAnimation, v -> config.disableEquipAnimation = v);

        y += 8;
        // === Totem Bar ===
        y = addSectionHeader(y, "dorritro.config.section.totem_bar");
        y = addToggleRow(y, sp, "dorritro.config.totem_bar.enabled",
            config.totemBarEnabled, v -> config.totemBarEnabled = v);
        y = addToggleRow(y, sp, "dorritro.config.totem_bar.show_empty",
            config.totemBarShowEmpty, v -> config.totemBarShowEmpty = v);
        y = addIntSliderRow(y, sp, "dorritro.config.totem_bar.max_slots",
            config.totemBarMaxSlots, 1, 20, v -> config.totemBarMaxSlots = v);
        y = addToggleRow(y, sp, "dorritro.config.totem_bar.show_total",
            config.totemBarShowTotal, v -> config.totemBarShowTotal = v);
        y = addIntSliderRow(y, sp, "dorritro.config.totem_bar.y_offset",
            config.totemBarYOffset, -10, 40, v -> config.totemBarYOffset = v);

        y += 8;
        // === Sound ===
        y = addSectionHeader(y, "dorritro.config.section.sound");
        y = addToggleRow(y, sp, "dorritro.config.advanced.disable_sound",
            config.disableTotemSound, v -> config.disableTotemSound = v);

        // Final height used for the scroll limit, the scrollbar and the hint; the extra 8 leaves a
        // margin under the last row.
        totalContentHeight = y + 8;

        int cx = this.field_22789 / 2;
        // This button is not in rows, so it stays 28 pixels above the bottom edge while everything
        // else scrolls. It calls method_25419, which saves the config.
        this.method_37063(class_4185.method_46430(class_5244.field_24334, b -> this.method_25419())
            .method_46434(cx - 100, this.field_22790 - 28, 200, 20).method_46431());
        // Widgets were already placed with the current scrollOffset; this pass also applies the
        // visibility band, so rows outside it start hidden.
        repositionWidgets();
    }

    // ── Row builders ────────────────────────────────────────────────────────

    private int addSectionHeader(int y, String key) {
        // Headers have no widget; method_25394 draws them.
        rows.add(new HeaderRow(y, key));
        return y + 14;
    }

    private int addToggleRow(int y, int sp, String key, boolean initial, Consumer<Boolean> setter) {
        int cx = this.field_22789 / 2;
        // row.value is the toggle's own copy of the setting, seeded from initial. Each click flips
        // it, pushes it through setter and rebuilds the label from it.
        ToggleRow row = new ToggleRow(y, key, initial, setter);
        rows.add(row);
        class_4185 btn = class_4185.method_46430(
            class_2561.method_43470(t(key) + ": " + onOff(row.value)),
            b -> {
                row.value = !row.value;
                setter.accept(row.value);
                b.method_25355(class_2561.method_43470(t(key) + ": " + onOff(row.value)));
            }
        ).method_46434(cx - 150, screenY(y), 300, 20).method_46431();
        row.widget = btn;
        this.method_37063(btn);
        return y + sp;
    }

    private int addSliderRow(int y, int sp, String key, double initial, double min, double max, Consumer<Double> setter) {
        int cx = this.field_22789 / 2;
        SliderRow row = new SliderRow(y, key, initial, min, max, setter);
        rows.add(row);
        // The slider gets the setter and calls it with the value mapped back to min..max.
        // SliderRow keeps only the widget, for repositioning.
        ConfigSlider slider = new ConfigSlider(cx - 150, screenY(y), 300, 20,
            class_2561.method_43471(key), initial, min, max, setter);
        row.slider = slider;
        this.method_37063(slider);
        return y + sp;
    }

    private int addIntSliderRow(int y, int sp, String key, int initial, int min, int max, Consumer<Integer> setter) {
        int cx = this.field_22789 / 2;
        // SliderRow's Double signature gets a wrapped setter, while IntConfigSlider receives the
        // original int setter and rounds for itself.
        SliderRow row = new SliderRow(y, key, initial, min, max, v -> setter.accept(v.intValue()));
        rows.add(row);
        IntConfigSlider slider = new IntConfigSlider(cx - 150, screenY(y), 300, 20,
            class_2561.method_43471(key), initial, min, max, setter);
        row.slider = slider;
        this.method_37063(slider);
        return y + sp;
    }

    private int addButtonRow(int y, int sp, String key, Supplier<String> suffix, Runnable action) {
        int cx = this.field_22789 / 2;
        ButtonRow row = new ButtonRow(y, key, suffix, action);
        rows.add(row);
        // With a suffix the label reads "key: value". It is re-read after action returns, so it
        // reflects any change the action made by then.
        String lbl = suffix != null ? t(key) + ": " + suffix.get() : t(key);
        class_4185 btn = class_4185.method_46430(class_2561.method_43470(lbl), b -> {
            action.run();
            if (suffix != null) b.method_25355(class_2561.method_43470(t(key) + ": " + suffix.get()));
        }).method_46434(cx - 150, screenY(y), 300, 20).method_46431();
        row.widget = btn;
        this.method_37063(btn);
        return y + sp;
    }

    private int addColorRow(int y, int sp, String key, int colorIndex) {
        int cx = this.field_22789 / 2;
        ColorRow row = new ColorRow(y, key, colorIndex);
        rows.add(row);
        // The toggle writes pc.enabled directly, with no setter. Because pc is the element inside
        // config.particleColors, save picks the change up.
        ModConfig.ParticleColor pc = config.particleColors.get(colorIndex);

        class_4185 toggle = class_4185.method_46430(class_2561.method_43470(t(key) + ": " + onOff(pc.enabled)), b -> {
            pc.enabled = !pc.enabled;
            b.method_25355(class_2561.method_43470(t(key) + ": " + onOff(pc.enabled)));
        }).method_46434(cx - 150, screenY(y), 200, 20).method_46431();
        row.toggleBtn = toggle;
        this.method_37063(toggle);

        class_4185 pick = class_4185.method_46430(class_2561.method_43470("  "), b -> {
            // Opens the picker for this row's own index, so the picker edits the same list element
            // this row shows.
            if (field_22787 != null) field_22787.method_1507(new ColorPickerScreen(this, config, colorIndex));
        }).method_46434(cx + 60, screenY(y), 90, 20).method_46431();
        row.pickBtn = pick;
        this.method_37063(pick);

        return y + sp;
    }

    // ── Layout ───────────────────────────────────────────────────────────────

    private int screenY(int contentY) {
        // Maps content Y to screen Y: with scrollOffset 20, contentY 38 lands at 32 + 38 - 20 =
        // 50.
        return CONTENT_START_Y + contentY - scrollOffset;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double hAmount, double vAmount) {
        // A 240-pixel-high screen leaves 240 - 32 - 40 = 168 visible. With totalContentHeight 700,
        // maxScroll is 532; content shorter than the band gives maxScroll 0, so it cannot scroll.
        int visibleHeight = this.field_22790 - CONTENT_START_Y - CONTENT_BOTTOM_PADDING;
        int maxScroll = Math.max(0, totalContentHeight - visibleHeight);
        // Each unit of vAmount moves 20 pixels, and a positive amount lowers the offset, bringing
        // earlier rows into view. The int cast truncates fractions toward zero.
        scrollOffset = class_3532.method_15340((int)(scrollOffset - vAmount * 20.0), 0, maxScroll);
        repositionWidgets();
        return true;
    }

    private void repositionWidgets() {
        for (RowEntry row : rows) {
            int sy = screenY(row.contentY);
            // A row is shown only if its top lies at 12 or below and above height minus 40. Every
            // row still receives its new sy, hidden or not, so a widget is already in place when
            // it reappears.
            boolean visible = sy >= 12 && sy < this.field_22790 - CONTENT_BOTTOM_PADDING;
            row.setScreenY(sy, visible);
        }
    }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        // Drawing order: background, dim overlay, title, scrollbar, clipped headers, then widgets,
        // swatches and the hint.
        this.method_25420(ctx, mx, my, delta);
        ctx.method_25294(0, 0, this.field_22789, this.field_22790, 0x88000000);
        ctx.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFF);

        // Scrollbar
        int visH = this.field_22790 - CONTENT_START_Y - CONTENT_BOTTOM_PADDING;
        if (totalContentHeight > visH) {
            // Thumb length follows the visible share of the content, with a floor of 20: visH 168
            // and content 700 give 168 / 700 * 168 ≈ 40.
            int sbH = Math.max(20, (int)((float) visH / totalContentHeight * visH));
            // The thumb top runs from 32 at offset 0 to 32 + (visH - sbH) at the maximum. With the
            // numbers above, offset 266 of 532 puts it at 32 + 64 = 96.
            int sbY = CONTENT_START_Y + (int)((float) scrollOffset / (totalContentHeight - visH) * (visH - sbH));
            ctx.method_25294(this.field_22789 - 6, sbY, this.field_22789 - 2, sbY + sbH, 0xFFAAAAAA);
        }

        ctx.method_44379(0, CONTENT_START_Y, this.field_22789, this.field_22790 - CONTENT_BOTTOM_PADDING);

        for (RowEntry row : rows) {
            int sy = screenY(row.contentY);
            // Skips headers whose top lies outside the band; headers partly outside it are trimmed
            // by the clip.
            if (sy < 12 || sy > this.field_22790 - CONTENT_BOTTOM_PADDING) continue;

            if (row instanceof HeaderRow hr) {
                ctx.method_25294(0, sy, this.field_22789, sy + 12, 0x80333333);
                ctx.method_27534(this.field_22793,
                    class_2561.method_43471(hr.key), this.field_22789 / 2, sy + 2, 0xFFDD88);
            }
        }

        ctx.method_44380();
        // Registered widgets draw here, outside the clipped region. That is why hiding them
        // depends on the field_22764 flag that repositionWidgets sets.
        super.method_25394(ctx, mx, my, delta);

        // Swatches go over the picker buttons, whose blank labels leave room for them.
        for (RowEntry row : rows) {
            // Only colour rows whose picker flag is set get a swatch, so scrolled-out rows leave
            // no stray square.
            if (row instanceof ColorRow cr && cr.pickBtn.field_22764) {
                int sy = screenY(row.contentY);
                ModConfig.ParticleColor pc = config.particleColors.get(cr.colorIndex);
                int swatchX = this.field_22789 / 2 + 56;
                ctx.method_25294(swatchX, sy + 2, swatchX + 16, sy + 18,
                    0xFF000000 | (pc.red << 16) | (pc.green << 8) | pc.blue);
            }
        }

        // Uses the same overflow test as the scrollbar.
        if (totalContentHeight > visH) {
            ctx.method_27534(this.field_22793,
                class_2561.method_43470("↑↓ " + t("dorritro.config.scroll_hint")),
                this.field_22789 / 2, this.field_22790 - CONTENT_BOTTOM_PADDING + 4, 0x888888);
        }
    }

    @Override public void method_25419() {
        // Saving comes first, so every exit through this method writes the file, including the
        // bottom button's.
        config.save();
        if (field_22787 != null) field_22787.method_1507(parent);
    }

    // ── Row entry types ──────────────────────────────────────────────────────

    abstract static class RowEntry {
        /**
         * Content-space Y, fixed at build time; screenY converts it for the current scroll.
         */
        int contentY;
        RowEntry(int contentY) { this.contentY = contentY; }
        void setScreenY(int sy, boolean visible) {}
    }

    static class HeaderRow extends RowEntry {
        String key;
        HeaderRow(int y, String key) { super(y); this.key = key; }
    }

    static class ToggleRow extends RowEntry {
        String key;
        boolean value;
        Consumer<Boolean> setter;
        class_4185 widget;
        ToggleRow(int y, String key, boolean value, Consumer<Boolean> setter) {
            super(y); this.key = key; this.value = value; this.setter = setter;
        }
        @Override void setScreenY(int sy, boolean visible) {
            if (widget != null) { widget.method_46419(sy); widget.field_22764 = visible; }
        }
    }

    static class SliderRow extends RowEntry {
        String key;
        class_357 slider;
        /**
         * initial, min, max and setter are not kept here; the slider widget holds its own copies.
         */
        SliderRow(int y, String key, double initial, double min, double max, Consumer<Double> setter) {
            super(y); this.key = key;
        }
        @Override void setScreenY(int sy, boolean visible) {
            if (slider != null) { slider.method_46419(sy); slider.field_22764 = visible; }
        }
    }

    static class ButtonRow extends RowEntry {
        String key;
        Supplier<String> suffix;
        Runnable action;
        class_4185 widget;
        ButtonRow(int y, String key, Supplier<String> suffix, Runnable action) {
            super(y); this.key = key; this.suffix = suffix; this.action = action;
        }
        @Override void setScreenY(int sy, boolean visible) {
            if (widget != null) { widget.method_46419(sy); widget.field_22764 = visible; }
        }
    }

    static class ColorRow extends RowEntry {
        String key;
        int colorIndex;
        class_4185 toggleBtn;
        class_4185 pickBtn;
        ColorRow(int y, String key, int colorIndex) {
            super(y); this.key = key; this.colorIndex = colorIndex;
        }
        @Override void setScreenY(int sy, boolean visible) {
            if (toggleBtn != null) { toggleBtn.method_46419(sy); toggleBtn.field_22764 = visible; }
            if (pickBtn != null) { pickBtn.method_46419(sy); pickBtn.field_22764 = visible; }
        }
    }

    // ── Public slider classes ────────────────────────────────────────────────

    public static class ConfigSlider extends class_357 {
        private final class_2561 prefix;
        private final double min, max;
        private final Consumer<Double> consumer;

        public ConfigSlider(int x, int y, int w, int h, class_2561 prefix,
                            double value, double min, double max, Consumer<Double> consumer) {
            // The superclass is seeded with the fraction (value - min) / (max - min): a warning
            // scale of 2.0 in 0.5..5.0 starts at 1.5 / 4.5 ≈ 0.333.
            super(x, y, w, h, class_2561.method_43473(), (value - min) / (max - min));
            this.prefix = prefix; this.min = min; this.max = max; this.consumer = consumer;
            // Sets the label right away, so it shows the starting number.
            this.method_25346();
        }

        @Override protected void method_25346() {
            // The label is the prefix plus the value mapped back from the fraction to two
            // decimals: fraction 0.333 over 0.5..5.0 shows 2.00.
            this.method_25355(prefix.method_27661().method_27693(": " + String.format("%.2f", min + (max - min) * this.field_22753)));
        }

        /**
         * Hands the row's setter the mapped value, not the raw fraction.
         */
        @Override protected void method_25344() { consumer.accept(min + (max - min) * this.field_22753); }
    }

    public static class IntConfigSlider extends class_357 {
        private final class_2561 prefix;
        private final int min, max;
        private final Consumer<Integer> consumer;

        public IntConfigSlider(int x, int y, int w, int h, class_2561 prefix,
                               int value, int min, int max, Consumer<Integer> consumer) {
            // The double cast avoids integer division: value 10 in 1..20 gives 9 / 19 ≈ 0.474.
            super(x, y, w, h, class_2561.method_43473(), (double)(value - min) / (max - min));
            this.prefix = prefix; this.min = min; this.max = max; this.consumer = consumer;
            this.method_25346();
        }

        @Override protected void method_25346() {
            // Rounds to the nearest whole step: fraction 0.5 over 1..20 gives 1 + round(9.5) = 11.
            int val = min + (int) Math.round((max - min) * this.field_22753);
            this.method_25355(prefix.method_27661().method_27693(": " + val));
        }

        /**
         * Uses the same formula as the label, so the stored int matches the number shown.
         */
        @Override protected void method_25344() { consumer.accept(min + (int) Math.round((max - min) * this.field_22753)); }
    }
}
