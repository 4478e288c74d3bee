// Stand-in for the game's RenderTarget: an off-screen ARGB pixel buffer that draws can land in.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.Arrays;

public abstract class RenderTarget {
    private static int nextId = 1;
    public int f_83915_;
    public int f_83916_;
    private final int id = nextId++;

    /**
     * The useDepth flag is ignored, so no depth buffer is kept, unlike the game's render target.
     */
    public RenderTarget(boolean useDepth) {
    }

    public void m_83941_(int width, int height, boolean onMac) {
        f_83915_ = width;
        f_83916_ = height;
        RenderSystem.TEXTURES.put(id, new int[width * height]);
    }

    public void m_83947_(boolean onMac) {
        Arrays.fill(RenderSystem.TEXTURES.get(id), 0);
        RenderSystem.drawTarget = RenderSystem.TEXTURES.get(id);
    }

    public void m_83956_() {
    }

    public void m_83970_() {
        RenderSystem.drawTarget = null;
    }

    public void m_83963_() {
        RenderSystem.drawTarget = null;
    }

    public int m_83975_() {
        return id;
    }

    public void m_83930_() {
        RenderSystem.TEXTURES.remove(id);
    }
}
