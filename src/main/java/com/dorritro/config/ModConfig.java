/*
 * Holds the mod's settings as public fields, persisted as pretty-printed JSON in dorritro.json
 * under the Fabric config directory. getInstance lazily loads one shared instance. On load, nulls
 * are repaired, the particle colour list is padded to seven entries, two counts are clamped, and
 * the texture names "skin" and "skin3d" are reset to "vanilla". Callers change the fields directly
 * and call save to write them back; nothing reaches disk otherwise.
 */
package com.dorritro.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.dorritro.DorritroMod;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {
    /**
     * Gson skips static fields by default, so GSON, the two File constants and INSTANCE stay out
     * of the JSON while every public setting below is written.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = new File(
        FabricLoader.getInstance().getConfigDir().toFile(), "dorritro.json");
    public static final File TEXTURES_DIR = new File(
        FabricLoader.getInstance().getGameDir().toFile(), "dorritro/textures");

    private static volatile ModConfig INSTANCE;

    // Main
    public boolean useCustomTextures = true;
    public String selectedTotemTexture = "vanilla";
    public String favoriteTotemTexture = "vanilla";
    public boolean warningEnabled = true;
    public String warningText = "";
    public float warningX = 0.5f;
    public float warningY = 0.48f;
    public float warningDelay = 0f;
    public float warningScale = 2f;

    // Particles
    public boolean particlesEnabled = true;
    public List<ParticleColor> particleColors = new ArrayList<>();
    public float particleSize = 1f;
    public float velocityMultiplier = 1f;
    public int particleMaxAge = -1;
    public float particleAlpha = 1f;
    public float particleAngle = 1f;
    public float particleGravity = 1f;
    public boolean particleCollides = true;

    // Sound
    public boolean disableTotemSound = false;
    public boolean useFireworkSound = false;
    public boolean lastPlayerExplosion = false;

    // Animation
    public boolean totemPopAnimationEnabled = true;
    public int animationSpeed = 40;
    public boolean lockRotationPosition = false;
    public boolean disableRotations = false;
    public float popSize = 0.3f;
    public boolean staticPopSize = false;
    public boolean vanillaAnimation = false;

    // Hand
    public float totemHandSize = 1f;
    public boolean disableEquipAnimation = false;

    // Totem Bar
    public boolean totemBarEnabled = true;
    public int totemBarYOffset = 0;
    public boolean totemBarShowEmpty = false;
    public int totemBarMaxSlots = 10;      // 1-20
    public boolean totemBarShowTotal = false;
    public boolean totemBarHideHunger = false;

    public boolean showTextureLabel = true;

    // Auto-random texture
    public boolean autoRandomTexture = false;
    public int autoRandomInterval = 10; // range 1-60

    /**
     * Gson runs this no-arg constructor before filling fields, so keys missing from the file keep
     * these defaults. A particleColors array in the file replaces the seven defaults outright
     * rather than merging with them.
     */
    public ModConfig() {
        particleColors.add(new ParticleColor(255, 255, 255, true));
        particleColors.add(new ParticleColor(0, 100, 255, true));
        particleColors.add(new ParticleColor(255, 0, 0, true));
        particleColors.add(new ParticleColor(255, 215, 0, false));
        particleColors.add(new ParticleColor(0, 255, 0, false));
        particleColors.add(new ParticleColor(0, 255, 255, false));
        particleColors.add(new ParticleColor(255, 0, 255, false));
        ensureTexturesDir();
    }

    public void ensureTexturesDir() {
        if (!TEXTURES_DIR.exists()) TEXTURES_DIR.mkdirs();
    }

    /**
     * Double-checked locking: the unsynchronised first test keeps the usual path lock-free, and
     * the second test inside the lock stops two threads that both saw null from each loading the
     * file.
     */
    public static ModConfig getInstance() {
        if (INSTANCE == null) {
            synchronized (ModConfig.class) {
                if (INSTANCE == null) INSTANCE = load();
            }
        }
        return INSTANCE;
    }

    /**
     * Replaces the shared instance with a fresh read of the file; holders of the old object keep
     * that one.
     */
    public static void reloadInstance() {
        INSTANCE = load();
    }

    /**
     * A missing file, an empty file (Gson returns null), malformed or wrongly typed JSON or an
     * IOException all fall back to defaults. Defaults are not written to disk until save is called.
     */
    public static ModConfig load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader r = new FileReader(CONFIG_FILE)) {
                ModConfig cfg = GSON.fromJson(r, ModConfig.class);
                if (cfg != null) {
                    // An explicit null in the JSON overrides the constructor default, so the list
                    // is rebuilt here.
                    if (cfg.particleColors == null) cfg.particleColors = new ArrayList<>();
                    // The settings screen builds rows for indices 0 to 6 and calls get on each, so
                    // at least seven entries are needed. Missing ones become disabled white, and
                    // entries beyond seven are kept.
                    while (cfg.particleColors.size() < 7)
                        cfg.particleColors.add(new ParticleColor(255, 255, 255, false));
                    if (cfg.warningText == null) cfg.warningText = "";
                    if (cfg.favoriteTotemTexture == null) cfg.favoriteTotemTexture = "vanilla";
                    if ("skin".equals(cfg.selectedTotemTexture) || "skin3d".equals(cfg.selectedTotemTexture))
                        cfg.selectedTotemTexture = "vanilla";
                    if ("skin".equals(cfg.favoriteTotemTexture) || "skin3d".equals(cfg.favoriteTotemTexture))
                        cfg.favoriteTotemTexture = "vanilla";
                    // Clamped to the slider ranges the screen offers: a slot count of 25 becomes
                    // 20 and 0 becomes 1, and an interval of 90 becomes 60.
                    cfg.totemBarMaxSlots = Math.max(1, Math.min(20, cfg.totemBarMaxSlots));
                    cfg.autoRandomInterval = Math.max(1, Math.min(60, cfg.autoRandomInterval));
                    cfg.ensureTexturesDir();
                    return cfg;
                }
            } catch (IOException | JsonParseException | NumberFormatException e) { e.printStackTrace(); }
        }
        return new ModConfig();
    }

    /**
     * Overwrites the whole file with every non-static field; an IOException is printed, and the
     * in-memory values are left as they were.
     */
    public void save() {
        try (FileWriter w = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(this, w);
        } catch (IOException e) { e.printStackTrace(); }
    }

    /**
     * "vanilla" is always first, followed by whatever names DorritroMod reports.
     */
    public List<String> getAvailableTextures() {
        List<String> list = new ArrayList<>();
        list.add("vanilla");
        list.addAll(DorritroMod.getAvailableTextureNames());
        return list;
    }

    /**
     * One entry of particleColors, with channels held as 0-255 ints; the no-arg constructor gives
     * Gson a disabled white default.
     */
    public static class ParticleColor {
        public int red, green, blue;
        public boolean enabled;

        public ParticleColor() { this(255, 255, 255, false); }
        public ParticleColor(int r, int g, int b, boolean enabled) {
            this.red = r; this.green = g; this.blue = b; this.enabled = enabled;
        }

        /**
         * Scales a channel to a fraction, e.g. 215 / 255 gives about 0.843.
         */
        public float getRedFloat()   { return red   / 255.0f; }
        public float getGreenFloat() { return green / 255.0f; }
        public float getBlueFloat()  { return blue  / 255.0f; }
    }
}
