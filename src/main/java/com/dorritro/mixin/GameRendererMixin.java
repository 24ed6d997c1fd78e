/*
 * Reshapes the floating-item animation of class_757 from ModConfig settings, and every handler
 * returns the vanilla value or lets the vanilla call run when vanillaAnimation is on. The tail of
 * showFloatingItem writes field_4007 from the config. The renderFloatingItem hooks then read it to
 * rebuild the tick, rescale the angular value by 40 / animationSpeed, resize the pop and skip
 * rotation calls. The config is read fresh on every call, so a changed setting applies on the next
 * call.
 */
package com.dorritro.mixin;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;
import com.dorritro.config.ModConfig;

import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.joml.Quaternionf;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Overrides the vanilla floating item (totem pop) animation unless "vanilla animation" is enabled.
 */
@Mixin(class_757.class)
public class GameRendererMixin {

    /**
     * Shadowed fields map onto class_757's own fields, so assignments made in showFloatingItem
     * change the state that renderFloatingItem later reads.
     */
    @Shadow
    private class_1799 field_4006;
    @Shadow
    private int field_4007;
    @Shadow
    private float field_4029;
    @Shadow
    private float field_4003;

    /**
     * Sets the animation duration and optionally locks the rotation position
     **/
    @Inject(method = "showFloatingItem", at = @At("TAIL"))
    public void dorritro_injectShowFloatingItem(class_1799 floatingItem, CallbackInfo ci) {
        ModConfig cfg = ModConfig.getInstance();
        if (cfg.vanillaAnimation) {
            return;
        }

        // With the pop animation off, field_4007 is set to 0; otherwise it is set to
        // animationSpeed, which the tick hook below subtracts it from.
        if (!cfg.totemPopAnimationEnabled) {
            this.field_4007 = 0;
        } else {
            this.field_4007 = cfg.animationSpeed;
        }

        // Zeroing field_4029 and field_4003 at the tail overwrites whatever showFloatingItem had
        // just stored in them.
        if (cfg.lockRotationPosition) {
			this.field_4029 = 0.0f;
			this.field_4003 = 0.0f;
        }
    }

    /**
     * Modifies the animation tick according to the animation speed
     */
    @ModifyVariable(method = "renderFloatingItem", at = @At("STORE"), ordinal = 0)
    private int dorritro_modifyAnimationTick(int i) {
        ModConfig cfg = ModConfig.getInstance();
        if (cfg.vanillaAnimation) {
            return i;
        }
        // Replaces the first int local stored in renderFloatingItem and discards the vanilla value
        // i. Just after showFloatingItem with animationSpeed 40, field_4007 is 40 and this returns
        // 0; with field_4007 at 10 it returns 30.
        return cfg.animationSpeed - this.field_4007;
    }

    /**
     * Modifies rotation speed
     */
    @ModifyVariable(method = "renderFloatingItem", at = @At("STORE"), ordinal = 1)
    private float dorritro_modifyAngularSpeed(float f) {
        ModConfig cfg = ModConfig.getInstance();
        if (cfg.vanillaAnimation) {
            return f;
        }
        // Scales the second float local by 40 / animationSpeed: 40 leaves it unchanged, 20 doubles
        // it and 80 halves it.
        return f * 40.0f / cfg.animationSpeed;
    }

    /**
     * Modifies pop size.
     */
    @ModifyVariable(method = "renderFloatingItem", at = @At("STORE"), ordinal = 8)
    private float dorritro_modifyPopSize(float n) {
        ModConfig cfg = ModConfig.getInstance();
        if (cfg.vanillaAnimation) {
            return n;
        }

        // staticPopSize drops the computed n and uses a fixed base, so popSize 1.5 always gives
        // 337.5. Otherwise n is scaled, so n 100 with popSize 1.5 gives 150.
        if (cfg.staticPopSize) {
            return 225.0f * cfg.popSize;
        }

        return n * cfg.popSize;
    }

    /**
     * Modifies rotation presets
     */
    @WrapWithCondition(method = "renderFloatingItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/util/math/MatrixStack;multiply(Lorg/joml/Quaternionf;)V", ordinal = 0))
    private boolean dorritro_wrapRotationY(class_4587 matrixStack, Quaternionf rotation) {
        // Returning false skips the first multiply call on the matrix stack; returning true lets
        // it run unchanged.
        ModConfig cfg = ModConfig.getInstance();
        if (cfg.vanillaAnimation) return true;
        return !cfg.disableRotations;
    }

    /**
     * The same rule applies to the second multiply call. The three hooks differ only by ordinal,
     * so disableRotations removes all three together.
     */
    @WrapWithCondition(method = "renderFloatingItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/util/math/MatrixStack;multiply(Lorg/joml/Quaternionf;)V", ordinal = 1))
    private boolean dorritro_wrapRotationX(class_4587 matrixStack, Quaternionf rotation) {
        ModConfig cfg = ModConfig.getInstance();
        if (cfg.vanillaAnimation) return true;
        return !cfg.disableRotations;
    }

    @WrapWithCondition(method = "renderFloatingItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/util/math/MatrixStack;multiply(Lorg/joml/Quaternionf;)V", ordinal = 2))
    private boolean dorritro_wrapRotationZ(class_4587 matrixStack, Quaternionf rotation) {
        ModConfig cfg = ModConfig.getInstance();
        if (cfg.vanillaAnimation) return true;
        return !cfg.disableRotations;
    }
}
