// Stand-in for the game's NativeImage: an ARGB image read from the bound texture and written as PNG.
package com.mojang.blaze3d.platform;

import com.mojang.blaze3d.systems.RenderSystem;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
    private final int width;
    private final int height;
    private int[] pixels;

    /**
     * The useCalloc flag is ignored here, and the Java array always starts zeroed.
     */
    public NativeImage(int width, int height, boolean useCalloc) {
        this.width = width;
        this.height = height;
        pixels = new int[width * height];
    }

    public void m_85045_(int level, boolean opaque) {
        int[] texture = RenderSystem.TEXTURES.get(RenderSystem.boundTexture);
        if (texture != null) {
            System.arraycopy(texture, 0, pixels, 0, Math.min(texture.length, pixels.length));
        }
    }

    public void m_85122_() {
        int[] flipped = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            System.arraycopy(pixels, y * width, flipped, (height - 1 - y) * width, width);
        }
        pixels = flipped;
    }

    public void m_85056_(File file) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        try (OutputStream out = Files.newOutputStream(file.toPath())) {
            ImageIO.write(image, "png", out);
        }
    }

    @Override
    public void close() {
        // Close only drops the pixel array here, whereas the game's NativeImage frees its native
        // memory.
        pixels = null;
    }
}
