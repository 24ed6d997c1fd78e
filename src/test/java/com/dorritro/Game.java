package com.dorritro;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.fabricmc.loader.impl.launch.knot.KnotClient;

/**
 * Starts the stand-in game with the mod the way the README does, in a fresh game folder, types
 * the given console commands and returns what it printed.
 */
final class Game {
    final Path dir;

    Game() throws IOException {
        dir = Files.createTempDirectory("dorritro-game");
    }

    Game config(String json) throws IOException {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/dorritro.json"), json);
        return this;
    }

    String config() throws IOException {
        return Files.readString(dir.resolve("config/dorritro.json"));
    }

    /** Writes a PNG of that size into resource pack "pack" at the given path under assets/. */
    Game png(String assetPath, int width, int height) throws IOException {
        Path file = dir.resolve("resourcepacks/pack/assets/" + assetPath);
        Files.createDirectories(file.getParent());
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", file.toFile());
        return this;
    }

    String run(String... commands) throws Throwable {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream((String.join("\n", commands) + "\nquit\n").getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(captured, true, StandardCharsets.UTF_8));
        try {
            KnotClient.main(new String[]{"--gameDir", dir.toString()});
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        String printed = captured.toString(StandardCharsets.UTF_8);
        out.print(printed);
        return printed;
    }

    /** The part of the output after the last time the command was typed. */
    static String after(String output, String command) {
        return output.substring(output.lastIndexOf("> " + command + "\n"));
    }

    /** How many printed lines hold the part. */
    static long count(String output, String part) {
        return output.lines().filter(line -> line.contains(part)).count();
    }

    /** What the last time the command was typed printed, up to the next command. */
    static String of(String output, String command) {
        String after = after(output, command);
        int next = after.indexOf("\n> ");
        return next < 0 ? after : after.substring(0, next);
    }
}
