package com.dorritro;

import com.dorritro.skin.SkinTextureProvider;
import com.dorritro.skin.SkinTotemRenderer;
import com.dorritro.skin.SkinTotemRenderer3D;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1921;
import net.minecraft.class_287;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_8685;

/**
 * Runs inside the started game (loaded by its class loader) and reports what the skin calls give
 * and write, one line a call.
 */
public class SkinProbe implements Supplier<List<String>> {
    /**
     * The same identifier is given as the player's skin and used as the key for the render layer's
     * buffer.
     */
    private static final class_2960 SKIN = class_2960.method_60655("minecraft", "skins/0123abcd");

    @Override
    public List<String> get() {
        List<String> report = new ArrayList<>();
        class_310 client = class_310.method_1551();
        report.add(SkinTextureProvider.getPlayerSkinTexture() + " " + SkinTextureProvider.getSkinModel() + " " + SkinTextureProvider.isSkinReady());
        // The player's skin textures are replaced directly, so the next report line shows whether
        // the provider reads the new texture and model.
        client.field_1724.skinTextures = new class_8685(SKIN, class_8685.class_7920.field_41122);
        report.add(SkinTextureProvider.getPlayerSkinTexture() + " " + SkinTextureProvider.getSkinModel() + " " + SkinTextureProvider.isSkinReady());

        class_4597.class_4598 flat = new class_4597.class_4598();
        SkinTotemRenderer.render(new class_4587(), flat, 0xF000F0);
        // Each vertex is a float array; the report keeps the position at indices 0–2 and the
        // texture coordinates at 7–8.
        for (float[] v : flat.buffers.get(class_1921.method_23580(SKIN)).vertices)
            report.add(String.format("%.4f %.4f %.4f uv %.4f %.4f", v[0], v[1], v[2], v[7], v[8]));

        // The same 3D render is taken with the slim and the wide model so that their widths can be
        // compared.
        report.add("slim " + extent(render3d()));
        client.field_1724.skinTextures = new class_8685(SKIN, class_8685.class_7920.field_41123);
        report.add("wide " + extent(render3d()));
        // With the player cleared, the provider's fallback is reported and the 3D render writes
        // into no buffer at all.
        client.field_1724 = null;
        report.add(SkinTextureProvider.getPlayerSkinTexture() + " " + SkinTextureProvider.getSkinModel() + " " + SkinTextureProvider.isSkinReady());
        report.add("none " + render3d().buffers.size());
        return report;
    }

    private static class_4597.class_4598 render3d() {
        class_4597.class_4598 buffers = new class_4597.class_4598();
        SkinTotemRenderer3D.render(new class_4587(), buffers, 0xF000F0);
        return buffers;
    }

    /** Vertex count and the widest |x| of the model written into the skin's layer. */
    private static String extent(class_4597.class_4598 buffers) {
        class_287 buffer = buffers.buffers.get(class_1921.method_23580(SKIN));
        // orElse(0) gives width 0 when no vertex was written.
        double x = buffer.vertices.stream().mapToDouble(v -> Math.abs(v[0])).max().orElse(0);
        return buffer.vertices.size() + String.format(" %.3f", x);
    }
}
