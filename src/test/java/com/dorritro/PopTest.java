/*
 * Tests the totem pop as the game prints it, with one command script per case. The script triggers
 * a pop while a totem is held and advances ticks. Each frame prints a "floating" line with
 * progress, size, offset and rotations. The tests also check the particle lines, the sound lines,
 * and where the held totem is drawn in first person. The config given to each fresh Game decides
 * the values checked.
 */
package com.dorritro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PopTest {
    /**
     * The ticks add up, so frames are drawn 5, 39 and 40 ticks after the pop.
     */
    private static final String[] POP = {"hand main totem", "pop", "tick 5", "frame", "tick 34", "frame", "tick 1", "frame"};

    private static String pop(String config) throws Throwable {
        return new Game().config(config).run(POP);
    }

    @Test
    void popAnimationLastsAnimationSpeedTicksWithSizeOffsetsAndRotations() throws Throwable {
        String out = pop("{}");
        // With the default animationSpeed of 40, progress is ticks / 40: 5 / 40 = 0.125. At the
        // default popSize 0.3 the size is 60.1.
        assertTrue(out.contains("floating minecraft:totem_of_undying{dorritro:variant=0.00} tick 5 progress 0.125 size 60.1 offset (49.3,39.8) rotations [Y, X, Z]"));
        assertTrue(Game.after(out, "tick 34").contains("tick 39 progress 0.975"));
        assertFalse(Game.after(out, "tick 1").contains("floating"));
        out = pop("{\"animationSpeed\": 80}");
        // At speed 80, 39 / 80 = 0.4875, which prints as 0.488. The animation is still drawn at
        // tick 40, where at speed 40 it had ended.
        assertTrue(Game.after(out, "tick 34").contains("tick 39 progress 0.488"));
        assertTrue(Game.after(out, "tick 1").contains("tick 40 "));
        assertEquals(0, Game.count(pop("{\"totemPopAnimationEnabled\": false}"), "floating"));
    }

    @Test
    void popAnimationOptionsChangeItsValues() throws Throwable {
        // Size grows linearly with popSize: 200.2 × 0.3 = 60.06, printed as 60.1 above. Locking
        // sets the offset to (0,0).
        assertTrue(pop("{\"lockRotationPosition\": true, \"popSize\": 1.0}").contains("tick 5 progress 0.125 size 200.2 offset (0.0,0.0) rotations [Y, X, Z]"));
        String out = pop("{\"staticPopSize\": true, \"popSize\": 1.0, \"disableRotations\": true}");
        // With static size the value stays at 225.0 from tick 5 through tick 39, and with
        // rotations off the list is empty.
        assertTrue(out.contains("size 225.0 offset (49.3,39.8) rotations []") && out.contains("tick 39 progress 0.975 size 225.0"));
        // The vanilla animation overrides all four other options here. It shows the same size as
        // popSize 1.0 with offset and rotations kept, and it is gone by tick 40 despite speed 80.
        out = pop("{\"vanillaAnimation\": true, \"animationSpeed\": 80, \"popSize\": 2.0, \"disableRotations\": true, \"lockRotationPosition\": true}");
        assertTrue(out.contains("tick 5 progress 0.125 size 200.2 offset (49.3,39.8) rotations [Y, X, Z]"));
        assertFalse(Game.after(out, "tick 1").contains("floating"));
    }

    @Test
    void popParticlesTakeTheEnabledColoursAndSettings() throws Throwable {
        // Only the enabled colour #010203 is used; the disabled second entry never appears.
        // velocityMultiplier 0.5 gives x0.30 against the default x0.60. particleGravity 2.0 gives
        // 2.500 against the default 1.250. particleSize 2.0 gives 0.275 against the default 0.137.
        String out = new Game().config("{\"particleSize\": 2.0, \"velocityMultiplier\": 0.5, \"particleGravity\": 2.0,"
                + " \"particleAlpha\": 0.5, \"particleAngle\": 0.25, \"particleCollides\": false, \"particleMaxAge\": 5,"
                + " \"particleColors\": [{\"red\": 1, \"green\": 2, \"blue\": 3, \"enabled\": true}, {\"red\": 9, \"enabled\": false}]}")
                .run("hand main totem", "pop");
        // A pop here prints six particle lines.
        assertEquals(6, Game.count(out, "[particle] totem at"));
        assertEquals(6, Game.count(out, "color #010203 velocity"));
        assertEquals(6, Game.count(out, "x0.30 alpha 0.50 angle 0.25 gravity 2.500 collides false maxAge 5 scale"));
        assertTrue(out.contains("at (0.40,64.55,1.04) color #010203 velocity (0.382,0.478,-0.783) x0.30 alpha 0.50"
                + " angle 0.25 gravity 2.500 collides false maxAge 5 scale 0.275"));
        out = new Game().run("hand main totem", "pop");
        assertTrue(out.contains("at (0.40,64.55,1.04) color #FF0000 velocity (0.382,0.478,-0.783) x0.60 alpha 1.00"
                + " angle 1.00 gravity 1.250 collides true maxAge 61 scale 0.137"));
        // With defaults the max age varies per particle within 60–71, and the colour is one of the
        // three default colours.
        assertEquals(6, out.lines().filter(l -> l.matches(".*x0.60 alpha 1.00 angle 1.00 gravity 1.250 collides true maxAge (6\\d|7[01]) .*")).count());
        assertTrue(out.lines().filter(l -> l.startsWith("[particle]")).allMatch(l -> l.matches(".*color #(FFFFFF|0064FF|FF0000) .*")));
        String none = "{\"particleColors\": [{\"enabled\": false}]}";
        // With every colour disabled, or particles switched off, all six particles are still
        // printed but each is removed.
        assertEquals(6, Game.count(new Game().config(none).run("hand main totem", "pop"), "removed"));
        assertEquals(6, Game.count(new Game().config("{\"particlesEnabled\": false}").run("hand main totem", "pop"), "removed"));
    }

    @Test
    void popSoundIsKeptBlockedOrReplacedByOneFireworkBurst() throws Throwable {
        // Both hands hold a totem, so the two pops happen before a single tick.
        String[] twoPops = {"hand main totem", "hand off totem", "pop", "pop", "tick"};
        assertEquals(2, Game.count(new Game().run(twoPops), "[sound] minecraft:item.totem.use"));
        assertEquals(0, Game.count(new Game().config("{\"disableTotemSound\": true}").run(twoPops), "[sound]"));
        // Turning custom textures off also silences the pop sound.
        assertEquals(0, Game.count(new Game().config("{\"useCustomTextures\": false}").run(twoPops), "[sound]"));
        String out = new Game().config("{\"useFireworkSound\": true}").run(twoPops);
        assertFalse(out.substring(0, out.indexOf("> tick")).contains("[sound]"));
        // With the firework option no sound plays during the pops. The next tick plays exactly one
        // burst, blast then twinkle, even though two totems popped.
        assertEquals("> tick\n[sound] minecraft:entity.firework_rocket.large_blast pitch 1.0 master\n"
                + "[sound] minecraft:entity.firework_rocket.twinkle pitch 0.8 master", Game.of(out, "tick"));
    }

    @Test
    void totemInHandTakesItsSizeAndSkipsTheEquipAnimation() throws Throwable {
        String out = new Game().run("hand main totem", "tick", "frame", "tick 3", "frame");
        // Just after the totem is put in hand it is drawn low, at y −1.12. Three ticks later the
        // equip animation has raised it to −0.52.
        assertTrue(out.contains("main hand item minecraft:totem_of_undying{dorritro:variant=0.00} at (0.56,-1.12,-0.72) scale 1.00"));
        assertTrue(Game.after(out, "tick 3").contains("at (0.56,-0.52,-0.72) scale 1.00"));
        out = new Game().config("{\"totemHandSize\": 2.0, \"disableEquipAnimation\": true}").run("hand off totem", "tick", "frame");
        // With the equip animation off, the totem is at −0.52 after one tick; the off hand mirrors
        // x to −0.56. totemHandSize 2.0 prints scale 2.00.
        assertTrue(out.contains("off hand item minecraft:totem_of_undying{dorritro:variant=0.00} at (-0.56,-0.52,-0.72) scale 2.00"));
    }
}
