package com.dorritro.skin;

import com.dorritro.config.ModConfig;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5599;
import net.minecraft.class_5602;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_742;
import net.minecraft.class_7833;
import net.minecraft.class_8685;

/**
 * 3D Skin Totem Renderer
 * Renders a full 3D player model wearing the player's skin.
 * Uses Minecraft's built-in PlayerEntityModel for proper 3D geometry.
 */
public class SkinTotemRenderer3D {

    /**
     * Both models are built on the first render and reused afterwards. Only playerModel is tested,
     * since the two are always assigned together.
     */
    private static class_591<class_742> playerModel;
    private static class_591<class_742> slimPlayerModel;

    public static boolean isSkin3dModeActive() {
        return "skin3d".equals(ModConfig.getInstance().selectedTotemTexture);
    }

    /**
     * Initialize the wide and slim player models from the entity model loader.
     */
    private static void initModels() {
        if (playerModel != null) return;

        class_5599 modelLoader = class_310.method_1551().method_31974();

        class_630 playerPart = modelLoader.method_32072(class_5602.field_27577);
        class_630 slimPart   = modelLoader.method_32072(class_5602.field_27581);

        playerModel     = new class_591<>(playerPart, false);
        slimPlayerModel = new class_591<>(slimPart, true);
    }

    /**
     * Render a 3D player model with the player's skin inside the totem animation.
     */
    public static void render(class_4587 matrices, class_4597 provider, int light) {
        initModels();

        class_310 client = class_310.method_1551();

        if (client.field_1724 == null) {
            return;
        }

        // Get the actual player's skin texture
        class_2960 skinTexture = SkinTextureProvider.getPlayerSkinTexture();

        if (skinTexture == null) {
            return;
        }

        // Any other value, including the fallback from getSkinModel, selects the wide model.
        boolean isSlim = SkinTextureProvider.getSkinModel() == class_8685.class_7920.field_41122;

        class_591<class_742> model = isSlim ? slimPlayerModel : playerModel;

        matrices.method_22903();

        // Scale the model down to fit inside the totem popup
        float modelScale = 0.28f;
        // Order matters here: the translation below applies in scaled units, so -1.5 moves about
        // 0.42 in the outer space (0.28 × 1.5).
        matrices.method_22905(modelScale, modelScale, modelScale);

        // Rotate 180 degrees around the Y axis
        matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0f));

        // Position: shift down to center the model
        matrices.method_22904(0, -1.5, 0);

        // Use the player's actual skin
        class_4588 vertexConsumer = provider.getBuffer(
                class_1921.method_23580(skinTexture)
        );

        // Set model visibility
        model.method_2805(true);
        model.field_3448 = false;

        // Animate the model using the player's age
        float tick = client.field_1724.field_6012 + client.method_60646().method_60637(false);
        model.method_17087(
                client.field_1724,
                0,     // limbAngle
                0,     // limbDistance
                tick,  // animationProgress
                0,     // headYaw
                0      // headPitch
        );

        // Render the model
        model.method_60879(matrices, vertexConsumer, light, class_4608.field_21444);

        // This pop matches the push above, so the scale, rotation and translation do not affect
        // later drawing.
        matrices.method_22909();
    }
}
