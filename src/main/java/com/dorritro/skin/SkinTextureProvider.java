package com.dorritro.skin;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8685;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Skin Texture Provider
 * Gets player's skin texture for Skin Mode
 */
public class SkinTextureProvider {
    
    private static final Logger LOGGER = LoggerFactory.getLogger("dorritro.skin");
    
    /**
     * Get current player's skin texture, or null if unavailable
     */
    public static class_2960 getPlayerSkinTexture() {
        class_310 client = class_310.method_1551();
        
        // Null means no skin, and both renderers return without drawing when they get it.
        if (client == null || client.field_1724 == null) {
            return null;
        }
        
        try {
            return client.field_1724.method_52814().comp_1626();
        } catch (Exception e) {
            // Exceptions are logged only at debug level and turned into null.
            LOGGER.debug("Failed to get skin texture: {}", e.getMessage());
            return null;
        }
    }
    
    /**
     * Get player's skin model type (classic or slim)
     */
    public static class_8685.class_7920 getSkinModel() {
        class_310 client = class_310.method_1551();
        
        if (client == null || client.field_1724 == null) {
            // The same value is the fallback for every failure, so callers always receive a model
            // type.
            return class_8685.class_7920.field_41123;
        }
        
        try {
            return client.field_1724.method_52814().comp_1629();
        } catch (Exception e) {
            return class_8685.class_7920.field_41123;
        }
    }
    
    /**
     * Check if skin is available and loaded
     */
    public static boolean isSkinReady() {
        class_2960 skinTexture = getPlayerSkinTexture();
        
        if (skinTexture == null) {
            return false;
        }
        
        // Check if texture is the default (steve/alex) placeholder
        String textureId = skinTexture.method_12832();
        // && binds tighter than ||, so a path starting with "skins/" counts as ready even if it
        // contains "steve" or "alex".
        return !textureId.contains("steve") && !textureId.contains("alex") || textureId.startsWith("skins/");
    }
}
