/*
 * Starts the game once so that KnotClient.gameLoader exists. It then builds SkinProbe through that
 * loader, prints its report and checks each line by index against the expected skin, vertex and
 * model values.
 */
package com.dorritro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.loader.impl.launch.knot.KnotClient;

import org.junit.jupiter.api.Test;

class SkinTest {
    @Test
    @SuppressWarnings("unchecked")
    void skinCallsGiveTheSkinAndWriteItsFacesAndModels() throws Throwable {
        new Game().run("tick");
        // The probe is cast only to Supplier. The class loaded by gameLoader is a different Class
        // from the test's own SkinProbe, while the JDK interface is shared by both.
        List<String> report = ((Supplier<List<String>>) Class.forName("com.dorritro.SkinProbe", true, KnotClient.gameLoader)
                .getDeclaredConstructor().newInstance()).get();
        report.forEach(System.out::println);
        assertEquals("minecraft:textures/entity/player/wide/steve.png field_41123 false", report.get(0));
        assertEquals("minecraft:skins/0123abcd field_41122 true", report.get(1));
        List<String> flat = report.subList(2, 26);
        assertEquals("0.2500 0.7500 -0.4688 uv 0.1250 0.2500", flat.get(0));
        assertEquals("-0.2500 0.2500 -0.4688 uv 0.2500 0.1250", flat.get(2));
        assertEquals("0.0000 -0.0625 -0.4688 uv 0.0625 0.5000", flat.get(16));
        assertTrue(report.get(26).startsWith("slim 144 "));
        assertTrue(report.get(27).startsWith("wide 144 "));
        // substring(9) skips "slim 144 " or "wide 144 ", leaving the widest |x|; the slim model
        // must be narrower.
        assertTrue(Double.parseDouble(report.get(26).substring(9)) < Double.parseDouble(report.get(27).substring(9)));
        assertEquals("null field_41123 false", report.get(28));
        assertEquals("none 0", report.get(29));
    }
}
