/*
 * Draws the flat skin model when selectedTotemTexture is "skin", turned 180° and bracketed by
 * method_22903 and method_22909.
 */
package com.dorritro.skin;

import com.dorritro.config.ModConfig;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_7833;

public class SkinTotemRenderer {

    public static boolean isSkinModeActive() {
        // Calling equals on the literal gives false, not an exception, when the setting is null.
        return "skin".equals(ModConfig.getInstance().selectedTotemTexture);
    }

    public static void render(class_4587 matrices, class_4597 provider, int light) {
        class_2960 skin = SkinTextureProvider.getPlayerSkinTexture();
        // Without a skin texture nothing is drawn and the matrix stack is not touched.
        if (skin == null) return;

        matrices.method_22903();
        matrices.method_22904(0.0, 0.0, 0.0);
        // Rotate 180° around the Y axis
        matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0f));
        matrices.method_22905(1.0f, 1.0f, 1.0f);
        SkinTotemModel.render(matrices, provider, skin, light, class_4608.field_21444);
        matrices.method_22909();
    }
}
