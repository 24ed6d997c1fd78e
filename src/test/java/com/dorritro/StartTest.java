/*
 * A single tick run checks three things: the loader wove the mod's mixins into the four listed
 * classes, the client entrypoint started, and a textures folder was created under the game
 * directory.
 */
package com.dorritro;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void loaderWeavesMixinsAndCallsTheClientEntrypoint() throws Throwable {
        Game game = new Game();
        String out = game.run("tick");
        for (String target : new String[]{"class_757", "class_329", "class_759", "class_1140"})
            assertTrue(out.contains("[Knot] woven net.minecraft." + target), target);
        assertTrue(out.contains("Initialized (predicate mode)"));
        // With no resource pack present, no preview textures are found.
        assertTrue(out.contains("Loaded 0 preview textures"));
        assertTrue(Files.isDirectory(game.dir.resolve("dorritro/textures")));
    }
}
