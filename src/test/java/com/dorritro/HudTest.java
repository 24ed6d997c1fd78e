/*
 * Checks the in-game HUD parts the mod draws: the "No totem in hand!" warning, the totem bar and
 * the hunger bar. Each test starts a fresh Game with a given config. It sets inventory, hand, game
 * mode or HUD state by command and then reads the [draw] lines printed by "frame". The totem bar
 * is checked by counting full and empty icon textures and by their screen positions.
 */
package com.dorritro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HudTest {
    /**
     * Each drawn slot prints one line holding one of these two strings, so Game.count gives the
     * number of full and empty icons.
     */
    private static final String FULL = "texture dorritro:textures/gui/totem_bar_full.png";
    private static final String EMPTY = "texture dorritro:textures/gui/totem_bar_empty.png";

    @Test
    void warningShowsForATotemInTheInventoryButNoneInHand() throws Throwable {
        // The warning needs a totem in the inventory and none in either hand; moving one to the
        // off hand hides it.
        String out = new Game().run("frame", "inventory 1", "tick 1", "frame", "hand off totem", "tick 2", "frame");
        assertFalse(out.substring(0, out.indexOf("> inventory 1")).contains("No totem in hand!"));
        assertTrue(Game.after(out, "tick 1").contains("[draw] text \"No totem in hand!\" at (112,106) scale 2.00 color #FF0000"));
        assertFalse(Game.after(out, "tick 2").contains("No totem in hand!"));
    }

    @Test
    void warningFollowsItsTextPositionScaleDelayAndSwitch() throws Throwable {
        String out = new Game().config("{\"warningText\": \"Totem!\", \"warningX\": 0.25, \"warningY\": 0.5, \"warningScale\": 1.0}")
                .run("inventory 1", "frame");
        assertTrue(out.contains("[draw] text \"Totem!\" at (89,116) scale 1.00 color #FF0000"));
        // With a delay of 30 the warning is not drawn yet on the first frame; with the switch off
        // it is never drawn.
        assertFalse(new Game().config("{\"warningDelay\": 30}").run("inventory 1", "frame").contains("No totem in hand!"));
        assertFalse(new Game().config("{\"warningEnabled\": false}").run("inventory 1", "frame").contains("No totem in hand!"));
    }

    @Test
    void totemBarDrawsIconsRowsEmptySlotsAndTotal() throws Throwable {
        // 12 totems in 15 slots give 12 full and 3 empty icons. Slots fill from x 295 leftwards in
        // 8 px steps, ten to a row: 295 − 9 × 8 = 223. The second row sits 11 px higher, at y 180.
        // Its two full icons are at 295 and 287, then its empty slots run down to 263. The total
        // "x12" is drawn right of the bar.
        String out = new Game().config("{\"totemBarShowEmpty\": true, \"totemBarMaxSlots\": 15, \"totemBarShowTotal\": true}")
                .run("inventory 12", "frame");
        assertEquals(12, Game.count(out, FULL));
        assertEquals(3, Game.count(out, EMPTY));
        assertTrue(out.contains(FULL + " uv (0,0) 9x9 of 9x9 at (295,191)") && out.contains(FULL + " uv (0,0) 9x9 of 9x9 at (223,191)"));
        assertTrue(out.contains(FULL + " uv (0,0) 9x9 of 9x9 at (287,180)") && out.contains(EMPTY + " uv (0,0) 9x9 of 9x9 at (263,180)"));
        assertTrue(out.contains("[draw] text \"x12\" at (306,192)"));
        // Three slots cap the icons at 3, the third at 295 − 2 × 8 = 279. The Y offset of 5 lifts
        // the row from 191 to 186.
        out = new Game().config("{\"totemBarMaxSlots\": 3, \"totemBarYOffset\": 5}").run("inventory 12", "frame");
        assertEquals(3, Game.count(out, FULL));
        assertTrue(out.contains(FULL + " uv (0,0) 9x9 of 9x9 at (279,186)"));
        assertFalse(new Game().run("frame").contains("totem_bar"));
    }

    @Test
    void totemBarHidesInCreativeSpectatorAndWithoutHudAndRisesOverOtherBars() throws Throwable {
        // The bar is hidden in creative, in spectator and with the HUD off. The air bar lifts it
        // from y 191 to 181. Riding with 41 lifts it to 161, and riding with 30 puts it back at
        // 181.
        String out = new Game().run("inventory 1", "gamemode creative", "frame", "gamemode spectator", "frame",
                "gamemode adventure", "hud off", "frame", "hud on", "air 100", "frame", "air 300", "submerged on",
                "ride 41", "frame", "submerged off", "ride 30", "frame");
        assertEquals(0, Game.count(out.substring(0, out.indexOf("> hud on")), FULL));
        assertTrue(Game.after(out, "air 100").contains(FULL + " uv (0,0) 9x9 of 9x9 at (295,181)"));
        assertTrue(Game.after(out, "ride 41").contains(FULL + " uv (0,0) 9x9 of 9x9 at (295,161)"));
        assertTrue(Game.after(out, "ride 30").contains(FULL + " uv (0,0) 9x9 of 9x9 at (295,181)"));
    }

    @Test
    void hungerBarHidesWithTheConfigSwitch() throws Throwable {
        assertTrue(new Game().run("frame").contains("texture minecraft:hud/food_bar"));
        assertFalse(new Game().config("{\"totemBarHideHunger\": true}").run("frame").contains("food_bar"));
    }
}
