package com.dorritro.mixin;

import com.dorritro.config.ModConfig;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies the Hand settings to a totem drawn in first person: its size and, optionally, no equip
 * animation.
 */
@Mixin(class_759.class)
public abstract class HeldItemRendererMixin {

    /**
     * Raises a held totem at once: an equip progress of 0 is the fully raised position.
     */
    @ModifyVariable(method = "renderFirstPersonItem", at = @At("HEAD"), argsOnly = true, ordinal = 3)
    private float dorritro_skipEquipAnimation(float equipProgress, class_742 player, float tickDelta, float pitch,
                                              class_1268 hand, float swingProgress, class_1799 item) {
        if (item.method_7909() == class_1802.field_8288 && ModConfig.getInstance().disableEquipAnimation) {
            return 0.0f;
        }
        return equipProgress;
    }

    /**
     * Scales the totem just before it is drawn; the caller's push and pop keep the scale to this
     * one item.
     */
    @Inject(method = "renderFirstPersonItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/item/HeldItemRenderer;renderItem(Lnet/minecraft/entity/LivingEntity;Lnet/minecraft/item/ItemStack;Lnet/minecraft/client/render/model/json/ModelTransformationMode;ZLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V"))
    private void dorritro_scaleTotemInHand(class_742 player, float tickDelta, float pitch, class_1268 hand,
                                           float swingProgress, class_1799 item, float equipProgress,
                                           class_4587 matrices, class_4597 vertexConsumers, int light,
                                           CallbackInfo ci) {
        if (item.method_7909() != class_1802.field_8288) return;
        float size = ModConfig.getInstance().totemHandSize;
        matrices.method_22905(size, size, size);
    }
}
