// Stand-in for the game's RenderSystem: keeps the matrices, the textures and where draws land; GL state has no effect.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexSorting;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

public class RenderSystem {
    /** Colour textures by id; a render target's pixels are its texture. */
    public static final Map<Integer, int[]> TEXTURES = new HashMap<>();
    /** The pixels draws land in, or null for the main window, which nothing reads. */
    public static int[] drawTarget;
    public static int boundTexture;
    private static final PoseStack MODEL_VIEW = new PoseStack();
    private static Matrix4f projection = new Matrix4f();
    private static Matrix4f savedProjection = projection;

    public static PoseStack getModelViewStack() {
        return MODEL_VIEW;
    }

    public static void backupProjectionMatrix() {
        savedProjection = projection;
    }

    /**
     * This drops the sorting. The game's RenderSystem keeps it.
     */
    public static void setProjectionMatrix(Matrix4f matrix, VertexSorting sorting) {
        projection = new Matrix4f(matrix);
    }

    public static void restoreProjectionMatrix() {
        projection = savedProjection;
    }

    public static void bindTexture(int id) {
        boundTexture = id;
    }

    /**
     * This checks nothing. The game's throws off the render thread.
     */
    public static void assertOnRenderThread() {
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
    }

    public static void enableBlend() {
    }

    public static void blendFunc(GlStateManager.SourceFactor source, GlStateManager.DestFactor dest) {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }

    public static void applyModelViewMatrix() {
    }

    public static void enableDepthTest() {
    }
}
