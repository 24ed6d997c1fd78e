/*
 * Tests the totem texture list. Numbered PNGs under dorritro/textures/item in a resource pack
 * become previews, and keys move through them. Each test builds the pack with withPreviews and
 * drives the game with keys, ticks and clicks. It checks the action bar lines, the variant value
 * on the held totem, the selector screen's draw lines and the saved selection.
 */
package com.dorritro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class TexturesTest {
    private static Game withPreviews() throws Exception {
        // Only 2.png and 10.png count: 12a.png has a non-numeric name and 3.png sits in another
        // namespace, so two previews are loaded. 10.png is 32x32 to test a size other than 16.
        return new Game().png("dorritro/textures/item/2.png", 16, 16).png("dorritro/textures/item/10.png", 32, 32)
                .png("dorritro/textures/item/12a.png", 16, 16).png("other/textures/item/3.png", 16, 16);
    }

    @Test
    void previewsLoadFromPacksAtStartAndOnReload() throws Throwable {
        Game game = withPreviews();
        String out = game.run("modmenu", "click 100 75", "frame");
        // The load message appears twice in one run. Preview 2 is drawn before 10, so the order is
        // numeric, not by string.
        assertEquals(2, Game.count(out, "Loaded 2 preview textures"));
        assertTrue(out.indexOf("texture dorritro:preview/2 uv (0,0) 16x16") < out.indexOf("texture dorritro:preview/10 uv (0,0) 32x32"));
        Files.delete(game.dir.resolve("resourcepacks/pack/assets/dorritro/textures/item/10.png"));
        // After 10.png is deleted, the reload command rebuilds the list from the remaining files.
        out = game.run("reload", "modmenu", "click 100 75", "frame");
        assertTrue(Game.after(out, "reload").contains("Loaded 1 preview textures"));
        assertFalse(out.contains("preview/10"));
    }

    @Test
    void modelPredicateFollowsTheSelection() throws Throwable {
        // The variant value is the number divided by 100: 150 gives 1.50, 10 gives 0.10, vanilla
        // gives 0.00. Previous from vanilla wraps to the last entry, 150, and the next step back
        // reaches 10.
        String out = withPreviews().png("dorritro/textures/item/150.png", 16, 16)
                .run("hand main totem", "tick", "frame", "key LEFT", "tick 2", "frame", "key LEFT", "tick 3", "frame");
        assertTrue(out.substring(out.indexOf("> tick 2"), out.indexOf("> key LEFT", out.indexOf("> tick 2")))
                .contains("main hand item minecraft:totem_of_undying{dorritro:variant=1.50}"));
        assertTrue(Game.of(out, "frame").contains("main hand item minecraft:totem_of_undying{dorritro:variant=0.10}"));
        assertTrue(out.substring(0, out.indexOf("> key LEFT"))
                .contains("main hand item minecraft:totem_of_undying{dorritro:variant=0.00}"));
    }

    @Test
    void nextAndPreviousWrapRoundAndSave() throws Throwable {
        Game game = withPreviews();
        // Each key takes effect on the following tick. Next goes vanilla → 2 → 10 and wraps back
        // to vanilla, and previous from vanilla wraps to 10, which is saved.
        String out = game.run("key RIGHT", "tick", "key RIGHT", "tick", "key RIGHT", "tick", "key LEFT", "tick");
        List<String> labels = out.lines().filter(line -> line.startsWith("[action bar]")).toList();
        assertEquals(List.of("[action bar] Totem texture: #2", "[action bar] Totem texture: #10",
                "[action bar] Totem texture: Vanilla", "[action bar] Totem texture: #10"), labels);
        assertTrue(game.config().contains("\"selectedTotemTexture\": \"10\""));
        // Overwriting the config resets the selection to vanilla, so the next key picks 2. With
        // the label switched off, no action bar line is printed.
        out = game.config("{\"showTextureLabel\": false}").run("key RIGHT", "tick");
        assertFalse(out.contains("[action bar]"));
        assertTrue(game.config().contains("\"selectedTotemTexture\": \"2\""));
    }

    @Test
    void randomPicksFromTheListAndRevertGoesBackOnce() throws Throwable {
        Game game = withPreviews().config("{\"selectedTotemTexture\": \"10\"}");
        // Random may land on any of the three entries. The first revert returns to 10, the second
        // does nothing, and 10 stays saved.
        String out = game.run("key UP", "tick", "key DOWN", "tick 1", "key DOWN", "tick 2");
        assertTrue(Game.of(out, "tick").matches("> tick\n\\[action bar] Totem texture: (Vanilla|#2|#10)"));
        assertEquals("> tick 1\n[action bar] Totem texture: #10", Game.of(out, "tick 1"));
        assertEquals("> tick 2", Game.of(out, "tick 2"));
        assertTrue(game.config().contains("\"selectedTotemTexture\": \"10\""));
    }

    @Test
    void favoriteKeyAppliesTheFavoriteAndAlwaysSaysSo() throws Throwable {
        // The favourite key prints its message even with showTextureLabel false.
        Game game = withPreviews().config("{\"favoriteTotemTexture\": \"2\", \"showTextureLabel\": false}");
        String out = game.run("key RIGHT_BRACKET", "tick");
        assertTrue(out.contains("[action bar] Favorite texture applied: #2"));
        assertTrue(game.config().contains("\"selectedTotemTexture\": \"2\""));
    }

    @Test
    void autoRandomPicksEveryIntervalExceptUnderAScreen() throws Throwable {
        // Auto random is toggled on with APOSTROPHE; at 1 s it fires every 20 ticks. The ticks
        // after the toggle total 1 + 18 = 19 with no pick, and the next tick makes 20 and one
        // pick. No picks happen during the 60 ticks with the settings screen open, and the 20
        // ticks after ESCAPE give one.
        Game game = withPreviews().config("{\"autoRandomInterval\": 1}");
        String out = game.run("key APOSTROPHE", "tick", "tick 18", "tick 1", "modmenu", "tick 60", "key ESCAPE",
                "tick 20", "key APOSTROPHE", "tick", "tick 40");
        assertTrue(out.contains("[action bar] Auto random texture on (every 1 s)"));
        assertEquals(0, Game.count(Game.of(out, "tick 18"), "Totem texture"));
        assertEquals(1, Game.count(Game.of(out, "tick 1"), "Totem texture"));
        assertEquals(0, Game.count(Game.of(out, "tick 60"), "Totem texture"));
        assertEquals(1, Game.count(Game.of(out, "tick 20"), "Totem texture"));
        assertTrue(out.contains("[action bar] Auto random texture off"));
    }

    @Test
    void selectorShowsTheGridSelectsFavoritesScrollsAndSavesOnBack() throws Throwable {
        Game game = withPreviews();
        // The click at (100,75) opens the selector. (150,80) selects preview 2 and (100,220) makes
        // it the favourite. The 200-wide window and the scrolls check the narrow layout, and
        // (250,220) goes back after the width is restored.
        String out = game.run("modmenu", "click 100 75", "frame", "click 150 80", "click 100 220", "frame",
                "size 200 240", "scroll 100 100 -5", "frame", "scroll 100 100 -50", "frame", "size 427 240",
                "click 250 220", "frame");
        String grid = Game.after(out, "click 100 75");
        // Cells start 96 px apart at x 37, 133 and 229. The 16 px previews draw at scale 4 and the
        // 32 px one at scale 2, so each fills 64 px.
        assertTrue(grid.contains("[draw] item minecraft:totem_of_undying{dorritro:variant=0.00} at (37,42) scale 4.00"));
        assertTrue(grid.contains("[draw] texture dorritro:preview/2 uv (0,0) 16x16 of 16x16 at (133,42) scale 4.00"));
        assertTrue(grid.contains("[draw] texture dorritro:preview/10 uv (0,0) 32x32 of 32x32 at (229,42) scale 2.00"));
        // The ✔ sits 3 px right of the selected cell's 64 px icon: 37 + 64 + 3 = 104 for vanilla,
        // and 200 for preview 2 below.
        assertTrue(grid.contains("[draw] text \"✔\" at (104,44)"));
        assertTrue(grid.contains("[draw] button \"Vanilla is the favorite\""));
        String picked = Game.after(out, "click 100 220");
        assertTrue(picked.contains("[draw] text \"✔\" at (200,44)") && picked.contains("[draw] text \"★\" at (124,44)"));
        assertTrue(picked.contains("[draw] button \"#2 is the favorite\""));
        assertTrue(Game.after(out, "scroll 100 100 -5").contains("texture dorritro:preview/2 uv (0,0) 16x16 of 16x16 at (68,38)"));
        // In the 200-wide window previews are drawn one per row at x 68, and scrolling moves
        // preview 10 into view.
        assertTrue(Game.after(out, "scroll 100 100 -50").contains("texture dorritro:preview/10 uv (0,0) 32x32 of 32x32 at (68,90)"));
        assertTrue(Game.after(out, "click 250 220").contains("[draw] button \"Texture: 2\""));
        // Going back shows "Texture: 2" on the settings screen and saves 2 as the favourite.
        assertTrue(game.config().contains("\"favoriteTotemTexture\": \"2\""));
    }
}
