/*
 * Adjusts every particle built by class_734 right after its constructor, using ModConfig. When
 * particles are disabled or no colour is enabled, method_3085 is called and setup stops. Otherwise
 * one enabled colour is picked from the spawn coordinates, and size, velocity, alpha, angle,
 * gravity, collision and max age are applied.
 */
package com.dorritro.mixin;

import com.dorritro.config.ModConfig;

import java.util.List;

import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_708;
import net.minecraft.class_734;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies random particle color:
 * - Selects ONE enabled color using deterministic random from spawn position.
 * - If no enabled colors exist, particle is removed.
 */
@Mixin(class_734.class)
public abstract class TotemPopMixin extends class_708 {

    /**
     * Needed only so the class compiles against class_708's constructor signature.
     */
    protected TotemPopMixin(
            class_638 world,
            double x,
            double y,
            double z,
            class_4002 spriteProvider,
            float upwardsAcceleration
    ) {
        super(world, x, y, z, spriteProvider, upwardsAcceleration);
    }

    /**
     * Injecting at the TAIL of the constructor means the super and vanilla setup have already run,
     * so the assignments below overwrite their values.
     */
    @Inject(
            method = "<init>",
            at = @At("TAIL")
    )
    private void applyTotemSettings(
            class_638 world,
            double x, double y, double z,
            double vx, double vy, double vz,
            class_4002 sprites,
            CallbackInfo ci
    ) {
        ModConfig config = ModConfig.getInstance();

        if (!config.particlesEnabled) {
            this.method_3085();
            return;
        }

        // Collect enabled colors (ACTIVE ones)
        List<ModConfig.ParticleColor> enabled = config.particleColors.stream()
                .filter(c -> c.enabled)
                .toList();

        // Checked before the modulo below, which would divide by zero on an empty list.
        if (enabled.isEmpty()) {
            // No active colors -> no particle
            this.method_3085();
            return;
        }

        // --- Deterministic pseudo-random per particle ---
        long hash = (Double.hashCode(x) * 31L)
                  + (Double.hashCode(y) * 37L)
                  + (Double.hashCode(z) * 41L);

        // Each product is at most about 41 × 2^31, so the sum never reaches Long.MIN_VALUE,
        // Math.abs stays non-negative and idx stays in 0..size-1. For example, coordinate hashes
        // 1, 2 and 3 give 31 + 74 + 123 = 228, and with three colours idx = 228 % 3 = 0. Identical
        // coordinates always pick the same colour.
        int idx = (int)(Math.abs(hash) % enabled.size());
        ModConfig.ParticleColor chosen = enabled.get(idx);

        // Apply chosen color
        this.method_3084(
                chosen.getRedFloat(),
                chosen.getGreenFloat(),
                chosen.getBlueFloat()
        );

        // --- Apply other particle settings ---
        this.field_17867 *= config.particleSize;
        // Like the size line above, this scales the vanilla value, while alpha, angle and
        // collision below replace theirs outright.
        this.field_28786 *= config.velocityMultiplier;
        this.field_3841 = config.particleAlpha;
        this.field_3839 = config.particleAngle;
        this.field_3844 *= config.particleGravity;
        this.field_3862 = config.particleCollides;

        // A negative particleMaxAge keeps the vanilla age, and 0 or more replaces it.
        if (config.particleMaxAge >= 0) {
            this.field_3847 = config.particleMaxAge;
        }
    }
}
