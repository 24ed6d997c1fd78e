/*
 * Stand-in for Fabric Loader's transforming class loader (not Fabric's code): game and mod classes
 * are read from the parent's resources, woven by Mixin and defined here; everything else (the JDK,
 * Mixin, ASM, libraries, this launcher) comes from the parent.
 */
package net.fabricmc.loader.impl.launch.knot;

import java.io.IOException;
import java.io.InputStream;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class KnotClassLoader extends ClassLoader {
    private static final String[] CHILD_FIRST = {"net.minecraft.", "com.dorritro.", "net.fabricmc.fabric.",
            "com.terraformersmc.", "net.fabricmc.loader.api.", "net.fabricmc.api."};

    static { registerAsParallelCapable(); }

    private final IMixinTransformer transformer;

    KnotClassLoader(ClassLoader parent, IMixinTransformer transformer) {
        super("knot", parent);
        this.transformer = transformer;
        MixinServiceKnot.loader = this;
    }

    static boolean isGameClass(String name) {
        for (String prefix : CHILD_FIRST) if (name.startsWith(prefix)) return true;
        return false;
    }

    static byte[] readClass(ClassLoader from, String name) throws IOException {
        try (InputStream in = from.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!isGameClass(name)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] original;
                try {
                    original = readClass(getParent(), name);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                if (original == null) throw new ClassNotFoundException(name);
                byte[] woven = transformer.transformClassBytes(name, name, original);
                // Prints each class that Mixin changed, unlike Fabric Loader, which prints no such
                // line; Mixin hands back the same array when no mixin applies.
                if (woven != original) System.out.println("[Knot] woven " + name);
                c = defineClass(name, woven, 0, woven.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }
}
