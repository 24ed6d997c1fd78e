/* Stand-in for Minecraft's Resource (not Minecraft's code): a file in a resource pack. */
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

public class class_3298 {
    private final Path file;

    public class_3298(Path file) { this.file = file; }

    public InputStream method_14482() throws IOException { return Files.newInputStream(file); }
}
