/*
 * Each test drives the game with console commands through Game and checks two things: the printed
 * draw lines and the config/dorritro.json file the mod writes. The tests write a config file, open
 * the mod's settings screen with "modmenu", then click, scroll, drag or type at screen
 * coordinates. Every run of one Game shares its temporary folder. A file saved by one run is
 * therefore what the next run loads, unless config(String) overwrites it first. saved() parses the
 * file again on each call, so it always shows the latest save.
 */
package com.dorritro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ConfigTest {
    /**
     * Reads the file again on every call; Files.readString throws if the mod has not written the
     * file yet.
     */
    private static JsonObject saved(Game game) throws Exception {
        return JsonParser.parseString(game.config()).getAsJsonObject();
    }

    @Test
    void configFileLoadsWithItsFixUpsAndDefaults() throws Throwable {
        Game game = new Game();
        game.run("tick");
        // Loading with no file present writes nothing; the file first appears when the settings
        // screen is closed with ESCAPE.
        assertFalse(Files.exists(game.dir.resolve("config/dorritro.json")));
        // An empty file is treated as no settings, so closing the screen saves the defaults:
        // popSize 0.3 and seven particle colours.
        game.config("").run("modmenu", "key ESCAPE");
        assertEquals(0.3, saved(game).get("popSize").getAsDouble(), 1e-6);
        assertEquals(7, saved(game).getAsJsonArray("particleColors").size());

        // Each key here hits a different rule. Null values take defaults, and the texture name
        // "skin3d" falls back to "vanilla". 35 slots is clamped to 20 and interval 0 is raised to
        // 1. The unknown key is dropped on save, and the absent animationSpeed gets 40.
        game.config("{\"particleColors\": null, \"warningText\": null, \"favoriteTotemTexture\": null,"
                + " \"selectedTotemTexture\": \"skin3d\", \"totemBarMaxSlots\": 35, \"autoRandomInterval\": 0, \"unknown\": 1}")
                .run("modmenu", "key ESCAPE");
        JsonObject cfg = saved(game);
        JsonArray colors = cfg.getAsJsonArray("particleColors");
        assertEquals(7, colors.size());
        // With the whole list null, all seven colours come back white and disabled.
        for (int i = 0; i < 7; i++)
            assertEquals("{\"red\":255,\"green\":255,\"blue\":255,\"enabled\":false}", colors.get(i).toString());
        assertEquals("", cfg.get("warningText").getAsString());
        assertEquals("vanilla", cfg.get("favoriteTotemTexture").getAsString());
        assertEquals("vanilla", cfg.get("selectedTotemTexture").getAsString());
        assertEquals(20, cfg.get("totemBarMaxSlots").getAsInt());
        assertEquals(1, cfg.get("autoRandomInterval").getAsInt());
        assertFalse(cfg.has("unknown"));
        assertEquals(40, cfg.get("animationSpeed").getAsInt());

        // "skin" is not accepted as a favourite and becomes "vanilla". 0 slots is raised to 1 and
        // 99 s is lowered to 60. The one-entry colour list is padded to seven, and that entry's
        // missing green and blue become 255.
        game.config("{\"favoriteTotemTexture\": \"skin\", \"totemBarMaxSlots\": 0, \"autoRandomInterval\": 99,"
                + " \"particleColors\": [{\"red\": 1, \"enabled\": true}]}").run("modmenu", "key ESCAPE");
        cfg = saved(game);
        assertEquals("vanilla", cfg.get("favoriteTotemTexture").getAsString());
        assertEquals(1, cfg.get("totemBarMaxSlots").getAsInt());
        assertEquals(60, cfg.get("autoRandomInterval").getAsInt());
        colors = cfg.getAsJsonArray("particleColors");
        assertEquals(7, colors.size());
        assertEquals("{\"red\":1,\"green\":255,\"blue\":255,\"enabled\":true}", colors.get(0).toString());

        // Both an unclosed brace and a wrong type ("big" for a number) throw the whole file away,
        // so popSize 0.5 is not kept and 0.3 is saved.
        for (String broken : new String[]{"{\"popSize\": 0.5", "{\"warningScale\": \"big\", \"popSize\": 0.5}"}) {
            game.config(broken).run("modmenu", "key ESCAPE");
            assertEquals(0.3, saved(game).get("popSize").getAsDouble(), 1e-6);
        }
    }

    @Test
    void configScreenFromModMenuTogglesSlidesScrollsAndSavesOnDone() throws Throwable {
        Game game = new Game();
        // (150,220) is the Done button: the first run opens the screen, and the second click
        // closes it and writes the file.
        assertTrue(Game.of(game.run("modmenu", "click 150 220"), "click 150 220").contains("[screen] closed Totem Settings"));
        assertTrue(Files.exists(game.dir.resolve("config/dorritro.json")));
        // The click at (100,50) toggles Custom Textures and the click at (213,122) moves the Auto
        // Random Interval slider. The scroll of -15 brings Particle Max Age under the click at
        // (100,82).
        String out = game.run("modmenu", "frame", "click 100 50", "click 213 122", "frame", "scroll 200 100 -15",
                "click 100 82", "frame", "click 150 220");
        // At 10 s the slider value 0.153 fits (10 − 1) / (60 − 1), the 1 to 60 range the first
        // test clamps to. The fill at x 421–425 is the scroll bar, and the hint line shows that
        // the list overflows the screen.
        for (String part : new String[]{"text \"Totem Settings\" at (171,10)", "text \"Totem\" at (198,34)",
                "button \"Custom Textures: ON\" at (63,46)", "slider \"Auto Random Interval (s): 10\" value 0.153",
                "fill (421,32)-(425,", "text \"↑↓ Scroll to see more\""})
            assertTrue(out.substring(0, out.indexOf("> click 100 50")).contains(part), part);
        // Warning Scale sits below the first screenful, so it is not drawn before scrolling.
        assertFalse(out.substring(0, out.indexOf("> click 100 50")).contains("Warning Scale"));
        assertTrue(Game.after(out, "click 213 122").contains("button \"Custom Textures: OFF\""));
        assertTrue(Game.after(out, "click 213 122").contains("slider \"Auto Random Interval (s): 31\""));
        String scrolled = Game.after(out, "click 100 82");
        // After the scroll, rows have moved up: Particle Max Age is at y 78 and Colour 1 at y 198,
        // while Custom Textures and Colour 2 are off screen.
        assertTrue(scrolled.contains("slider \"Particle Max Age: 23.49\" value 0.113 at (63,78)"));
        assertTrue(scrolled.contains("button \"Colour 1: ON\" at (63,198)"));
        assertFalse(scrolled.contains("Colour 2") || scrolled.contains("Custom Textures"));
        assertTrue(Game.of(out, "click 150 220").contains("[screen] closed Totem Settings"));
        JsonObject cfg = saved(game);
        assertFalse(cfg.get("useCustomTextures").getAsBoolean());
        assertEquals(31, cfg.get("autoRandomInterval").getAsInt());
        // The slider shows 23.49, but the saved value is the integer 23.
        assertEquals(23, cfg.get("particleMaxAge").getAsInt());
    }

    @Test
    void warningEditorDragsTheWarningEditsItsTextAndSaves() throws Throwable {
        Game game = new Game();
        // A 427x400 window makes the pixel positions below easy to trace. The click at (100,265)
        // opens the warning editor and (300,350) focuses its text field. The last drag and the
        // release push the text far past the bottom-left corner.
        String out = game.run("size 427 400", "modmenu", "click 100 265", "frame", "click 215 195", "drag 215 195 20 -12",
                "frame", "click 300 350", "type Hi", "key BACKSPACE", "type i" + "a".repeat(120), "drag 215 195 -1000 1000",
                "release 0 350", "frame", "click 150 380");
        String opened = Game.after(out, "click 100 265");
        // Defaults X 0.50 and Y 0.48 give (427 × 0.5, 400 × 0.48) = (213,192). The border is drawn
        // 2 px outside the text.
        assertTrue(opened.contains("[draw] text \"No totem in hand!\" at (213,192) scale 2.00 color #FF0000"));
        assertTrue(opened.contains("[draw] border 208x22 at (211,190)"));
        assertTrue(opened.contains("text \"X: 0.50  Y: 0.48  |  scale: 2.00\""));
        // Dragging by (20,−12) moves the text to (233,180): 233 / 427 ≈ 0.55 and 180 / 400 = 0.45.
        assertTrue(Game.after(out, "drag 215 195 20 -12").contains("text \"X: 0.55  Y: 0.45  |  scale: 2.00\""));
        String moved = Game.after(out, "release 0 350");
        // The text is clamped to x 0. Y 350 / 400 = 0.875, which prints as 0.88.
        assertTrue(moved.contains("[draw] text \"Hiaaa") && moved.contains(" at (0,350) scale 2.00"));
        assertTrue(moved.contains("text \"X: 0.00  Y: 0.88  |  scale: 2.00\""));
        assertTrue(Game.of(out, "click 150 380").contains("[screen] opened Totem Settings"));
        JsonObject cfg = saved(game);
        // The field holds at most 100 characters: backspace removes the first i, the next typed i
        // replaces it, and only 98 of the 120 a's fit.
        assertEquals("Hi" + "a".repeat(98), cfg.get("warningText").getAsString());
        assertEquals(0.0, cfg.get("warningX").getAsDouble(), 1e-6);
        assertEquals(0.875, cfg.get("warningY").getAsDouble(), 1e-6);
    }

    @Test
    void colourPickerSetsSlidersFromPresetsAndWritesOnlyOnDone() throws Throwable {
        Game game = new Game();
        // Scrolling by -20 and clicking (300,105) opens the picker for Colour 1. The next two
        // clicks set its sliders; `open` is reused as the prefix of every later run.
        String[] open = {"modmenu", "scroll 200 100 -20", "click 300 105", "frame", "click 120 160", "click 213 90"};
        String out = game.run(open);
        String picker = Game.after(out, "click 300 105");
        assertTrue(picker.contains("[screen] opened Particle Colour"));
        assertTrue(picker.contains("slider \"R: 255\"") && picker.contains("slider \"B: 255\"") && picker.contains("text \"#FFFFFF\""));
        // The preview swatch starts as the stored colour, #FFFFFF.
        assertTrue(picker.contains("[draw] fill (319,58)-(383,80) #FFFFFFFF"));
        assertFalse(Files.exists(game.dir.resolve("config/dorritro.json")));
        // Leaving with the button at (150,190) keeps Colour 1 white on the settings screen and
        // writes no file.
        out = game.run(concat(open, "click 150 190", "frame"));
        assertTrue(Game.of(out, "frame").contains("fill (269,100)-(285,116) #FFFFFFFF"));
        assertFalse(Files.exists(game.dir.resolve("config/dorritro.json")));
        // Each run restarts from defaults because nothing was saved. This time the button at
        // (150,215) is used, which stores the colour and writes the file.
        out = game.run(concat(open, "frame", "click 150 215", "frame"));
        String chosen = Game.after(out, "click 213 90");
        assertTrue(chosen.contains("slider \"R: 255\"") && chosen.contains("slider \"G: 127\"") && chosen.contains("slider \"B: 0\""));
        assertTrue(chosen.contains("text \"#FF7F00\""));
        assertTrue(Game.after(out, "click 150 215").contains("fill (269,100)-(285,116) #FFFF7F00"));
        assertEquals("{\"red\":255,\"green\":127,\"blue\":0,\"enabled\":true}",
                saved(game).getAsJsonArray("particleColors").get(0).toString());
    }

    /**
     * Builds a new array so that `open` itself is left unchanged for the next run.
     */
    private static String[] concat(String[] first, String... more) {
        String[] all = java.util.Arrays.copyOf(first, first.length + more.length);
        System.arraycopy(more, 0, all, first.length, more.length);
        return all;
    }
}
