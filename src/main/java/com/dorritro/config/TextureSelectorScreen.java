/*
 * Shows every name from config.getAvailableTextures() as a scrollable grid of 96px cells with a
 * preview, a name label and badges, between a fixed header and a footer. A left click on a cell
 * writes it to selectedTotemTexture, and the favorite button copies that value into
 * favoriteTotemTexture; each change calls config.save() immediately. method_25394, method_25402
 * and method_25401 each recompute the same column count and cell positions from the layout
 * constants and the shared scrollOffset. Any layout change must therefore be made in all three, or
 * clicks and scrolling will not match what is drawn.
 */
package com.dorritro.config;

import com.dorritro.DorritroMod;
import com.dorritro.skin.SkinTextureProvider;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

/**
 * Totem skin selector — shows a scrollable grid of totem textures.
 *
 * <ul>
 *   <li><b>Left-click</b> – select a texture</li>
 *   <li><b>"Favorite" button</b> – set the selected one as your favorite</li>
 * </ul>
 */
public class TextureSelectorScreen extends class_437 {
    /**
     * Screen passed to method_1507 when Done is pressed, so closing returns there.
     */
    private final class_437 parent;
    /**
     * Shared settings object: the click and favorite actions write their fields here and save
     * right away, so a change persists even without pressing Done.
     */
    private final ModConfig config;

    /**
     * Pixels subtracted from every row's y position; method_25401 keeps it between 0 and the
     * overflow height, and 0 puts the first row directly under the header.
     */
    private int scrollOffset = 0;

    // layout constants
    private static final int CELL       = 96;
    /**
     * HEADER_H and FOOTER_H bound the grid band: with field_22790 = 240, rows are visible from y
     * 36 to 180, a 144px window.
     */
    private static final int HEADER_H   = 36;
    private static final int FOOTER_H   = 60;
    /**
     * The preview is centered in a cell with (96 - 64) / 2 = 16px on each side and sits 6px below
     * the cell top, leaving the bottom strip for the label.
     */
    private static final int IMG_SIZE   = 64;

    /**
     * Kept so render and the click handler can refresh its label; null until method_25426 runs.
     */
    private class_4185 favoriteBtn;

    public TextureSelectorScreen(class_437 parent, ModConfig config) {
        super(class_2561.method_43471("dorritro.config.texture_selector"));
        this.parent = parent;
        this.config = config;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Done button
        this.method_37063(class_4185.method_46430(class_5244.field_24339, btn -> {
            // Saves once more before switching back to parent; the switch is skipped when
            // field_22787 is null.
            config.save();
            if (field_22787 != null) field_22787.method_1507(parent);
        }).method_46434(field_22789 / 2 + 5, field_22790 - 26, 145, 20).method_46431());

        // Favorite button
        favoriteBtn = class_4185.method_46430(makeFavoriteLabel(), btn -> {
            // Copies whatever cell was last clicked, then the label is rebuilt so it flips to the
            // already-favorite text.
            config.favoriteTotemTexture = config.selectedTotemTexture;
            config.save();
            btn.method_25355(makeFavoriteLabel());
        }).method_46434(field_22789 / 2 - 150, field_22790 - 26, 145, 20).method_46431();
        this.method_37063(favoriteBtn);
    }

    /**
     * Picks one of two translation keys depending on whether the selection already equals the
     * favorite; the name shows as "Vanilla" for vanilla and as "#" plus the name otherwise, e.g.
     * "#skin".
     */
    private class_2561 makeFavoriteLabel() {
        boolean alreadyFav = config.selectedTotemTexture.equals(config.favoriteTotemTexture);
        String tex = config.selectedTotemTexture;
        String display = "vanilla".equals(tex) ? "Vanilla" : "#" + tex;
        if (alreadyFav) {
            return class_2561.method_43469("dorritro.config.texture_selector.already_favorite", display);
        }
        return class_2561.method_43469("dorritro.config.texture_selector.set_favorite", display);
    }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        // background
        ctx.method_25294(0, 0, field_22789, field_22790, 0xFF121212);

        // Header
        ctx.method_25294(0, 0, field_22789, HEADER_H, 0xFF1E1E1E);
        ctx.method_25294(0, HEADER_H - 1, field_22789, HEADER_H, 0xFF444444);
        ctx.method_27534(field_22793, field_22785, field_22789 / 2, 7, 0xFFFFFF);
        ctx.method_27534(field_22793,
                class_2561.method_43471("dorritro.config.texture_selector.subtitle"), field_22789 / 2, 20, 0x888888);

        // Footer
        ctx.method_25294(0, field_22790 - FOOTER_H, field_22789, field_22790, 0xFF1E1E1E);
        ctx.method_25294(0, field_22790 - FOOTER_H, field_22789, field_22790 - FOOTER_H + 1, 0xFF444444);
        String favDisplay = "vanilla".equals(config.favoriteTotemTexture)
                ? "Vanilla" : "#" + config.favoriteTotemTexture;
        ctx.method_27534(field_22793,
                class_2561.method_43469("dorritro.config.texture_selector.favorite_hint", favDisplay),
                field_22789 / 2, field_22790 - FOOTER_H + 6, 0xFFD700);

        // Grid
        List<String> available = config.getAvailableTextures();
        // Uses the same column formula as the click and scroll handlers. Example: field_22789 =
        // 420 gives 400 / 96 = 4 columns and startX = (420 - 384) / 2 = 18. Math.max keeps at
        // least one column, so i % cols never divides by zero in narrow windows.
        int cols = Math.max(1, (field_22789 - 20) / CELL);
        int startX = (field_22789 - cols * CELL) / 2;

        // The region spans from the header bottom to the footer top and is closed by method_44380
        // after the loop.
        ctx.method_44379(0, HEADER_H, field_22789, field_22790 - FOOTER_H);

        for (int i = 0; i < available.size(); i++) {
            String name = available.get(i);
            int col = i % cols;
            int row = i / cols;
            int cellX = startX + col * CELL;
            // Example: row 2 with scrollOffset 50 lands at 36 + 192 - 50 = 178.
            int cellY = HEADER_H + row * CELL - scrollOffset;

            // A cell is skipped only when all of it lies above the header or it starts below the
            // footer line, so partly scrolled rows are still drawn.
            if (cellY + CELL < HEADER_H || cellY > field_22790 - FOOTER_H) continue;

            boolean selected = name.equals(config.selectedTotemTexture);
            boolean isFav = name.equals(config.favoriteTotemTexture);
            // The hover box is inset 2px from the cell edges, while the click test in method_25402
            // uses a 1px inset.
            boolean hover = mx >= cellX + 2 && mx < cellX + CELL - 2
                         && my >= cellY + 2 && my < cellY + CELL - 2;

            // Draw cell border
            int borderColor = selected ? 0xFFFFD700 : (hover ? 0xFF999999 : 0xFF3A3A3A);
            // Border colour priority is selected (gold), then hover (light grey), then idle; the
            // inner fill at a 3px inset leaves a 2px frame.
            ctx.method_25294(cellX + 1, cellY + 1, cellX + CELL - 1, cellY + CELL - 1, borderColor);
            ctx.method_25294(cellX + 3, cellY + 3, cellX + CELL - 3, cellY + CELL - 3, 0xFF1A1A1A);

            // Draw texture
            int imgX = cellX + (CELL - IMG_SIZE) / 2;
            int imgY = cellY + 6;

            if ("skin".equals(name)) {
                // Show player's skin head
                class_2960 skinTex = SkinTextureProvider.getPlayerSkinTexture();
                if (skinTex != null) {
                    ctx.method_51448().method_22903();
                    ctx.method_51448().method_46416(imgX, imgY, 0);
                    // Takes the 8x8 region at UV (8, 8) of a 64x64 skin and scales it by 64 / 8 =
                    // 8 to fill IMG_SIZE.
                    float skinScale = IMG_SIZE / 8.0f;
                    ctx.method_51448().method_22905(skinScale, skinScale, 1);
                    ctx.method_25290(skinTex, 0, 0, 8.0f, 8.0f, 8, 8, 64, 64);
                    ctx.method_51448().method_22909();
                } else {
                    // Placeholder text when no skin texture is available.
                    ctx.method_27534(field_22793, class_2561.method_43470("[]"),
                            cellX + CELL / 2, cellY + CELL / 2 - 4, 0x8888FF);
                }
            } else if ("skin3d".equals(name)) {
                // Show 3D-style skin preview (face + body front)
                class_2960 skinTex = SkinTextureProvider.getPlayerSkinTexture();
                if (skinTex != null) {
                    // Head (8x8 area)
                    ctx.method_51448().method_22903();
                    // The head is drawn at half size: scale 64 / 16 = 4 turns 8x8 into 32px, and
                    // the IMG_SIZE / 4 = 16 shift centers it.
                    ctx.method_51448().method_46416(imgX + IMG_SIZE / 4, imgY, 0);
                    float headScale = IMG_SIZE / 16.0f;
                    ctx.method_51448().method_22905(headScale, headScale, 1);
                    ctx.method_25290(skinTex, 0, 0, 8.0f, 8.0f, 8, 8, 64, 64);
                    ctx.method_51448().method_22909();

                    // Torso (8x12 at UV 20,20 — front of body)
                    ctx.method_51448().method_22903();
                    float torsoW = IMG_SIZE / 2.0f;
                    // The torso is 32px wide and 48px tall, scaled by 4 on each axis from the 8x12
                    // region, and starts 32px below imgY, just under the head.
                    float torsoH = IMG_SIZE * 3.0f / 4.0f;
                    ctx.method_51448().method_46416(imgX + IMG_SIZE / 4, imgY + IMG_SIZE / 2, 0);
                    ctx.method_51448().method_22905(torsoW / 8.0f, torsoH / 12.0f, 1);
                    ctx.method_25290(skinTex, 0, 0, 20.0f, 20.0f, 8, 12, 64, 64);
                    ctx.method_51448().method_22909();

                    ctx.method_27534(field_22793, class_2561.method_43470("3D"),
                            cellX + CELL - 16, cellY + 8, 0x55FFFF);
                } else {
                    ctx.method_27534(field_22793, class_2561.method_43470("3D"),
                            cellX + CELL / 2, cellY + CELL / 2 - 4, 0x55FFFF);
                }
            } else if ("vanilla".equals(name)) {
                // Render a vanilla totem item icon
                ctx.method_51448().method_22903();
                ctx.method_51448().method_46416(imgX, imgY, 0);
                // Scale 4 enlarges the item drawn at 16px to 64px; both item calls draw at 0,0
                // under this scaled matrix.
                float vanillaScale = IMG_SIZE / 16.0f;
                ctx.method_51448().method_22905(vanillaScale, vanillaScale, 1);
                class_1799 totemStack = new class_1799(class_1802.field_8288);
                ctx.method_51427(totemStack, 0, 0);
                ctx.method_51431(class_310.method_1551().field_1772, totemStack, 0, 0);
                ctx.method_51448().method_22909();
            } else {
                // Any other name is resolved through DorritroMod; a null identifier shows "?"
                // instead.
                class_2960 tex = DorritroMod.getTextureIdentifier(name);
                if (tex != null) {
                    int[] size = DorritroMod.getTextureSize(name);
                    ctx.method_51448().method_22903();
                    ctx.method_51448().method_46416(imgX, imgY, 0);
                    // Each axis is stretched to 64px separately, so the aspect ratio is not kept:
                    // a 32x16 texture gets scaleX 2 and scaleY 4.
                    float scaleX = IMG_SIZE / (float) size[0];
                    float scaleY = IMG_SIZE / (float) size[1];
                    ctx.method_51448().method_22905(scaleX, scaleY, 1);
                    ctx.method_25290(tex, 0, 0, 0.0f, 0.0f, size[0], size[1], size[0], size[1]);
                    ctx.method_51448().method_22909();
                } else {
                    ctx.method_27534(field_22793, class_2561.method_43470("?"),
                            cellX + CELL / 2, cellY + CELL / 2 - 4, 0x555555);
                }
            }

            // Label
            ctx.method_27534(field_22793, class_2561.method_43470(name),
                    cellX + CELL / 2, cellY + CELL - 14, selected ? 0xFFD700 : 0xAAAAAA);

            // Badge for selected
            if (selected) {
                // The check mark goes in the top-right corner and the star in the top-left, so
                // both can appear at once.
                ctx.method_27534(field_22793, class_2561.method_43470("\u2714"),
                        cellX + CELL - 10, cellY + 8, 0xFF55FF55);
            }

            // Badge for favorite
            if (isFav) {
                ctx.method_27534(field_22793, class_2561.method_43470("★"),
                        cellX + 10, cellY + 8, 0xFFD700);
            }
        }

        ctx.method_44380();

        // Scroll bar
        int totalH = ((available.size() + cols - 1) / cols) * CELL;
        // The bar is drawn only when rows overflow. Example: 10 names in 4 columns is (10 + 3) / 4
        // = 3 rows, so totalH is 288; with visH 144 the thumb is max(20, 144 / 288 * 144) = 72px.
        int visH = field_22790 - HEADER_H - FOOTER_H;
        if (totalH > visH) {
            int sbH = Math.max(20, (int)((float)visH / totalH * visH));
            int maxScroll = Math.max(1, totalH - visH);
            // The thumb travels over visH - sbH: scrollOffset 72 of maxScroll 144 places it at 36
            // + 0.5 * 72 = 72.
            int sbY = HEADER_H + (int)((float)scrollOffset / maxScroll * (visH - sbH));
            ctx.method_25294(field_22789 - 5, HEADER_H, field_22789 - 3, field_22790 - FOOTER_H, 0xFF2A2A2A);
            ctx.method_25294(field_22789 - 5, sbY, field_22789 - 3, sbY + sbH, 0xFFAAAAAA);
        }

        // Called after the custom panels are drawn, so whatever it draws lands on top of them.
        super.method_25394(ctx, mx, my, delta);

        // Update favorite button label (may change after favorite action)
        if (favoriteBtn != null) {
            // The label is rebuilt every frame, so it follows selection changes from any path.
            favoriteBtn.method_25355(makeFavoriteLabel());
        }
    }

    @Override
    public boolean method_25402(double mx, double my, int button) {
        // Only left clicks inside the grid band are hit-tested; clicks elsewhere, including on the
        // buttons, go to super.
        if (button == 0 && my >= HEADER_H && my < field_22790 - FOOTER_H) {
            List<String> available = config.getAvailableTextures();
            int cols = Math.max(1, (field_22789 - 20) / CELL);
            int startX = (field_22789 - cols * CELL) / 2;

            for (int i = 0; i < available.size(); i++) {
                int col = i % cols;
                int row = i / cols;
                int cellX = startX + col * CELL;
                int cellY = HEADER_H + row * CELL - scrollOffset;
                // The first cell whose 1px-inset box contains the point wins, and the selection is
                // saved immediately.
                if (mx >= cellX + 1 && mx < cellX + CELL - 1
                    && my >= cellY + 1 && my < cellY + CELL - 1) {
                    // Single click to select
                    config.selectedTotemTexture = available.get(i);
                    config.save();
                    if (favoriteBtn != null) {
                        favoriteBtn.method_25355(makeFavoriteLabel());
                    }
                    return true;
                }
            }
        }
        return super.method_25402(mx, my, button);
    }

    /**
     * Each wheel step of v moves 20px, and positive v moves toward the top. The result is clamped
     * to [0, maxScroll], which is 0 when everything fits; e.g. totalH 288 and visH 144 allow
     * offsets up to 144. It always returns true.
     */
    public boolean method_25401(double mx, double my, double h, double v) {
        List<String> available = config.getAvailableTextures();
        int cols = Math.max(1, (field_22789 - 20) / CELL);
        int totalH = ((available.size() + cols - 1) / cols) * CELL;
        int visH = field_22790 - HEADER_H - FOOTER_H;
        int maxScroll = Math.max(0, totalH - visH);
        scrollOffset = Math.max(0, Math.min(maxScroll, (int)(scrollOffset - v * 20)));
        return true;
    }
}
