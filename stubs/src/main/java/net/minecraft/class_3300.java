/*
 * Stand-in for Minecraft's ResourceManager (not Minecraft's code): the folder packs in
 * <gameDir>/resourcepacks/<pack>/assets/<namespace>/..., later packs (by name) over earlier ones.
 */
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class class_3300 {
    private final Path packsDir;

    public class_3300(Path packsDir) { this.packsDir = packsDir; }

    public Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> pathPredicate) {
        Map<class_2960, class_3298> found = new TreeMap<>();
        // Every folder under resourcepacks counts as a pack here, in name order, while the game
        // uses only the enabled packs, zips included, in the order the player chose.
        for (Path assets : list(packsDir)) {
            for (Path namespaceDir : list(assets.resolve("assets"))) {
                Path start = namespaceDir.resolve(startingPath);
                if (!Files.isDirectory(start)) continue;
                try (Stream<Path> files = Files.walk(start)) {
                    files.filter(Files::isRegularFile).forEach(file -> {
                        String path = namespaceDir.relativize(file).toString().replace('\\', '/');
                        class_2960 id = class_2960.method_60655(namespaceDir.getFileName().toString(), path);
                        if (pathPredicate.test(id)) found.put(id, new class_3298(file));
                    });
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return found;
    }

    private static List<Path> list(Path dir) {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> entries = Files.list(dir)) {
            return entries.filter(Files::isDirectory).sorted().toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
