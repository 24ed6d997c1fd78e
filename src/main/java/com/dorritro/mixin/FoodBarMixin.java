package com.dorritro.mixin;

import com.dorritro.config.ModConfig;

import net.minecraft.class_1657;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hides the food bar when the totemBarHideHunger option is enabled.
 */
@Mixin(class_329.class)
public abstract class FoodBarMixin {

    /**
     * Cancels the food bar rendering before it starts.
     */
    @Inject(method = "renderFood", at = @At("HEAD"), cancellable = true)
    private void dorritro_cancelFoodRender(
            class_332 context,
            class_1657 player,
            int x,
            int y,
            CallbackInfo ci) {
        // Cancelling at HEAD skips the whole food bar draw. The setting is read on every call, so
        // toggling it takes effect the next time the bar would render.
        if (ModConfig.getInstance().totemBarHideHunger) {
            ci.cancel();
        }
    }
}
