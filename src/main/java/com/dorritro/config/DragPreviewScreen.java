/*
 * Lets the user drag a preview of the warning text and edit its wording, storing the position in
 * config.warningX and warningY as fractions of the screen size. Init turns those fractions into
 * the pixel anchor elemX, elemY. A left press on the outlined text starts a drag, each drag step
 * clamps the anchor and writes the fractions back, and any release ends the drag. Edits and drags
 * change the config object at once, while only the button's save() calls config.save().
 */
package com.dorritro.config;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

public class DragPreviewScreen extends class_437 {

    private final class_437 parent;
    private final ModConfig config;
    private boolean dragging = false;
    private int elemX, elemY;

    private class_342 textField;

    public DragPreviewScreen(class_437 parent, ModConfig config) {
        super(class_2561.method_43471("dorritro.config.drag_warning"));
        this.parent = parent;
        this.config = config;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Converts fractions to pixels, e.g. warningX 0.25 on a 400-pixel width gives 100; each
        // init repeats this, so after a resize the anchor is recomputed from the stored fractions.
        elemX = (int)(config.warningX * this.field_22789);
        elemY = (int)(config.warningY * this.field_22790);

        int tfW = 300;
        textField = new class_342(
                this.field_22793, this.field_22789 / 2 - tfW / 2, this.field_22790 - 54, tfW, 20,
                class_2561.method_43471("dorritro.config.warning_text_hint")
        );
        textField.method_1880(100);
        textField.method_1852(config.warningText);
        // Each edit writes straight into config.warningText.
        textField.method_1863(text -> config.warningText = text);
        this.method_37063(textField);

        this.method_37063(class_4185.method_46430(class_5244.field_24334, btn -> {
            save();
            if (field_22787 != null) field_22787.method_1507(parent);
        }).method_46434(this.field_22789 / 2 - 100, this.field_22790 - 28, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        this.method_25420(ctx, mx, my, delta);
        ctx.method_25294(0, 0, this.field_22789, this.field_22790, 0x88000000);

        // Draws three faint lines each way at the quarter points, e.g. at x 100, 200 and 300 on a
        // 400-pixel width.
        for (int i = 1; i < 4; i++) {
            ctx.method_25294(this.field_22789 * i / 4, 0, this.field_22789 * i / 4 + 1, this.field_22790, 0x22FFFFFF);
            ctx.method_25294(0, this.field_22790 * i / 4, this.field_22789, this.field_22790 * i / 4 + 1, 0x22FFFFFF);
        }

        ctx.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFF);
        ctx.method_27534(this.field_22793,
                class_2561.method_43471("dorritro.config.drag_hint"),
                this.field_22789 / 2, 22, 0xAAAAAA);

        renderWarningPreview(ctx);

        ctx.method_27534(this.field_22793,
                class_2561.method_43470(String.format("X: %.2f  Y: %.2f  |  scale: %.2f", config.warningX, config.warningY, config.warningScale)),
                this.field_22789 / 2, this.field_22790 - 70, 0xCCCCCC);

        super.method_25394(ctx, mx, my, delta);
    }

    private void renderWarningPreview(class_332 ctx) {
        // An empty warningText falls back to the translated default, the same rule the click test
        // uses, so the outline and the hit box measure the shown text.
        String txt = config.warningText.isEmpty()
                ? class_2561.method_43471("dorritro.warning.default").getString()
                : config.warningText;
        class_2561 warningText = class_2561.method_43470(txt);

        float scale = config.warningScale;
        // Push and pop limit the translate and scale to this text, which is drawn at the origin
        // and so lands on the anchor.
        ctx.method_51448().method_22903();
        ctx.method_51448().method_46416(elemX, elemY, 0);
        ctx.method_51448().method_22905(scale, scale, 1.0f);
        ctx.method_27535(field_22793, warningText, 0, 0, 0xFF0000);
        ctx.method_51448().method_22909();

        // Measured in screen pixels: text 50 wide at scale 2 gives 100, boxed 104 wide starting 2
        // pixels left of the anchor.
        int textW = (int)(field_22793.method_27525(warningText) * scale);
        int textH = (int)(field_22793.field_2000 * scale);
        ctx.method_49601(elemX - 2, elemY - 2, textW + 4, textH + 4, 0xFFFFFF00);
    }

    @Override
    public boolean method_25402(double mx, double my, int button) {
        if (button == 0) {
            float scale = config.warningScale;
            String txt = config.warningText.isEmpty()
                    ? class_2561.method_43471("dorritro.warning.default").getString()
                    : config.warningText;
            int hitW = (int)(field_22793.method_1727(txt) * scale) + 4;
            int hitH = (int)(field_22793.field_2000 * scale) + 4;
            int hitX = elemX - 2;
            int hitY = elemY - 2;
            // Matches the outline drawn in render, with the edges counted as inside.
            if (mx >= hitX && mx <= hitX + hitW && my >= hitY && my <= hitY + hitH) {
                dragging = true;
                return true;
            }
        }
        return super.method_25402(mx, my, button);
    }

    @Override
    public boolean method_25406(double mx, double my, int button) {
        dragging = false;
        return super.method_25406(mx, my, button);
    }

    @Override
    public boolean method_25403(double mx, double my, int button, double dx, double dy) {
        if (dragging) {
            // Clamps x to 0..width-10 and y to 30..height-50, which keeps the anchor below the
            // title lines at y 10 and 22; deltas are truncated, so a 0.6-pixel step does not move
            // the text.
            elemX = Math.max(0, Math.min(this.field_22789 - 10, elemX + (int)dx));
            elemY = Math.max(30, Math.min(this.field_22790 - 50, elemY + (int)dy));
            updateConfig();
            return true;
        }
        return super.method_25403(mx, my, button, dx, dy);
    }

    private void updateConfig() {
        config.warningX = (float)elemX / this.field_22789;
        config.warningY = (float)elemY / this.field_22790;
    }

    private void save() {
        // Runs the conversion even when nothing was dragged, which rounds the fractions to whole
        // pixels: 0.333 on a width of 400 becomes 133, then 0.3325.
        updateConfig();
        config.save();
    }
}
