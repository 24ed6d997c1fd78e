/*
 * Draws a flat picture of a player from six textured quads, one for the front face of each of the
 * head, body, arms and legs, all on one plane at z 7.5 pixels. Positions are given in model pixels
 * and texture rectangles in pixels of a 64×64 skin. drawFace converts both and emits the four
 * corners of each quad into one shared buffer.
 */
package com.dorritro.skin;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

public class SkinTotemModel {

    /**
     * Skin size in pixels, used to turn pixel rectangles into 0..1 UVs; SCALE makes 16 model
     * pixels one unit.
     */
    private static final int TEX_W = 64, TEX_H = 64;
    private static final float SCALE = 1.0f / 16.0f;

    public static void render(class_4587 matrices, class_4597 provider,
                               class_2960 skinTex, int light, int overlay) {
        // Every face goes into this single buffer, whose render layer comes from method_23580 for
        // the skin texture.
        class_4588 vc = provider.getBuffer(class_1921.method_23580(skinTex));
        class_4587.class_4665 entry = matrices.method_23760();

        // Front faces of the skin parts
        drawFace(vc, entry, -4, 4, 7.5f, 4, 12, 7.5f, 8, 8, 16, 16, light, overlay); // head
        drawFace(vc, entry, -4, -1, 7.5f, 4, 4, 7.5f, 20, 20, 28, 32, light, overlay); // body
        drawFace(vc, entry, 4, -1, 7.5f, 6, 4, 7.5f, 44, 20, 48, 32, light, overlay); // right arm
        drawFace(vc, entry, -6, -1, 7.5f, -4, 4, 7.5f, 36, 52, 40, 64, light, overlay); // left arm
        drawFace(vc, entry, 0, -6, 7.5f, 3, -1, 7.5f, 4, 20, 8, 32, light, overlay);  // right leg
        drawFace(vc, entry, -3, -6, 7.5f, 0, -1, 7.5f, 20, 52, 24, 64, light, overlay);  // left leg
    }

    private static void drawFace(class_4588 vc, class_4587.class_4665 entry,
                                  float x0, float y0, float z0, float x1, float y1, float z1,
                                  int u0pix, int v0pix, int u1pix, int v1pix,
                                  int light, int overlay) {
        // Head example: x -4..4 becomes -0.25..0.25, y 4..12 becomes 0.25..0.75, z 7.5 becomes
        // 0.46875, and u 8..16 becomes 0.125..0.25.
        float fx0 = x0 * SCALE, fy0 = y0 * SCALE, fz0 = z0 * SCALE;
        float fx1 = x1 * SCALE, fy1 = y1 * SCALE, fz1 = z1 * SCALE;
        float u0 = u0pix / (float) TEX_W;
        float v0 = v0pix / (float) TEX_H;
        float u1 = u1pix / (float) TEX_W;
        float v1 = v1pix / (float) TEX_H;

        // Corners are emitted as (x0,y1), (x1,y1), (x1,y0), (x0,y0), with y1 paired to v1 and y0
        // to v0. x0 takes z0 and x1 takes z1, so callers pass equal z values to get a flat face.
        // All four corners share white colour and normal (0,0,-1).
        vc.method_56824(entry, fx0, fy1, fz0).method_22915(1f, 1f, 1f, 1f).method_22913(u0, v1)
          .method_22922(overlay).method_60803(light).method_60831(entry, 0, 0, -1);
        vc.method_56824(entry, fx1, fy1, fz1).method_22915(1f, 1f, 1f, 1f).method_22913(u1, v1)
          .method_22922(overlay).method_60803(light).method_60831(entry, 0, 0, -1);
        vc.method_56824(entry, fx1, fy0, fz1).method_22915(1f, 1f, 1f, 1f).method_22913(u1, v0)
          .method_22922(overlay).method_60803(light).method_60831(entry, 0, 0, -1);
        vc.method_56824(entry, fx0, fy0, fz0).method_22915(1f, 1f, 1f, 1f).method_22913(u0, v0)
          .method_22922(overlay).method_60803(light).method_60831(entry, 0, 0, -1);
    }
}
