package com.dorritro.mixin;

import com.dorritro.config.ModConfig;

import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1140;
import net.minecraft.class_310;
import net.minecraft.class_3417;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Intercepts totem pop sounds.
 * 
 * SoundSystem.play() is where all sounds funnel through. By intercepting
 * HERE we catch every totem sound regardless of who played it.
 * 
 * - useCustomTextures=false or disableTotemSound=true → block totem pop sounds
 * - useFireworkSound=true  → replace with firework blasts
 * - otherwise (default)    → the original sound plays
 * 
 * This mixin ONLY affects sounds whose path contains "totem".
 */
@Mixin(class_1140.class)
public abstract class TotemSoundMixin {

    @Unique
    private long dorritro$lastFireworkTime = 0;

    @Inject(
        method = "play(Lnet/minecraft/client/sound/SoundInstance;)V",
        at = @At("HEAD"),
        cancellable = true
    )
    private void onPlaySound(class_1113 sound, CallbackInfo ci) {
        // Sounds without an id are left alone. The id is read twice below, so this null check must
        // come first.
        if (sound.method_4775() == null) return;

        String soundId = sound.method_4775().method_12832();
        // This is a plain substring match, so any sound id containing "totem" is affected.
        if (!soundId.contains("totem")) return;

        ModConfig config = ModConfig.getInstance();

        // Block totem sounds when custom textures are off or the sound is disabled
        if (!config.useCustomTextures || config.disableTotemSound) {
            ci.cancel();
            return;
        }

        // disableTotemSound=false + useFireworkSound=true → firework burst
        if (config.useFireworkSound) {
            // The sound is cancelled even when throttled, so a pop inside the window plays nothing
            // at all.
            ci.cancel();
            // Throttle so several totem sounds at once give one burst
            long now = System.currentTimeMillis();
            // The window is 200 ms: pops at 0, 150 and 250 ms give bursts only at 0 and 250.
            if (now - dorritro$lastFireworkTime < 200) return;
            dorritro$lastFireworkTime = now;

            class_310 mc = class_310.method_1551();
            if (mc != null) {
                // Playback is handed to the client executor. The sound manager is looked up again
                // inside because the task runs later.
                mc.execute(() -> {
                    if (mc.method_1483() != null) {
                        mc.method_1483().method_4873(class_1109.method_4758(
                            class_3417.field_15188, 1.0f));
                        mc.method_1483().method_4873(class_1109.method_4758(
                            class_3417.field_14800, 0.8f));
                    }
                });
            }
            return;
        }

        // disableTotemSound=false + useFireworkSound=false (default):
        // the original sound plays.
    }
}
