package com.fenlaria.item_texture_exporter;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexSorting;

import java.io.File;
import java.io.IOException;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix4f;

/**
 * 物品渲染导出器 - 使用 Minecraft API 将物品模型渲染到离屏缓冲区并导出为 PNG 文件
 *
 * 原理：
 *   1. 创建一个 RenderTarget（离屏帧缓冲区）
 *   2. 将渲染目标切换到该缓冲区
 *   3. 使用 ItemRenderer.render() 将物品渲染到该缓冲区
 *   4. 使用 NativeImage.downloadTexture() 从帧缓冲区读取像素数据
 *   5. 将 NativeImage 保存为 PNG 文件
 *   6. 清理：恢复默认渲染目标后销毁离屏缓冲区
 *
 * 图片尺寸：
 *   - 32x32：标准 Minecraft 物品纹理大小
 *   - 128x128：高分辨率版本，适合查看或 UI 使用
 *
 * 注意：
 *   - 本方法必须在客户端渲染线程调用
 *   - 主要用于模组开发时的纹理提取、文档制作等场景
 */
@OnlyIn(Dist.CLIENT)
public class ItemRenderExporter {
    /**
     * This constant is never read; files are written under ItemTextureExporter.EXPORT_DIR, so
     * changing the output location means changing that one.
     */
    private static final File EXPORT_DIR = new File("./export");

    /**
     * 导出当前手持物品的渲染图片
     * 分别渲染 32x32 和 128x128 两张图
     * 文件命名为：{物品名}.png 和 {物品名}_128.png
     * 输出目录为游戏运行目录下的 export/ 文件夹
     */
    public static void exportHeldItemRender() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        ItemStack stack = mc.f_91074_.m_21205_();
        if (stack.m_41619_()) return;

        // 获取物品名称用于文件命名
        ResourceLocation itemResource = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (itemResource == null) return;
        // Namespace and path are joined with an underscore so the name holds no colon; for example
        // minecraft:diamond_sword becomes minecraft_diamond_sword.png and
        // minecraft_diamond_sword_128.png.
        String itemName = itemResource.m_135827_() + "_" + itemResource.m_135815_();

        // The return value is discarded, so this call has no effect on the file names, which come
        // from the registry key.
        stack.m_41611_();

        // 渲染 32x32 版本
        boolean success = true;
        // The &= form runs both exports even if the first fails; the chat message appears only
        // when both files were written.
        success &= renderAndExport(32, stack, itemName + ".png");

        // 渲染 128x128 高分版本
        success &= renderAndExport(128, stack, itemName + "_128.png");

        // The player is checked again because it can become null while the two renders run.
        if (success && mc.f_91074_ != null) {
            mc.f_91074_.m_213846_(Component.m_237113_(itemName)
                    .m_130940_(ChatFormatting.GRAY)
                    .m_7220_(Component.m_237115_(ItemTextureExporter.makeTranslationKey("chat", "success"))
                            .m_130940_(ChatFormatting.GREEN)));
        }
    }

    /**
     * 渲染物品到离屏缓冲区并导出为 PNG
     * <p>
     * 本方法执行完整的离屏渲染流程：
     * <pre>
     * 1. 创建 RenderTarget 离屏帧缓冲区
     * 2. 建立正交投影矩阵
     * 3. 切换到离屏帧缓冲区
     * 4. 调用 renderItemInGui() 渲染物品
     * 5. 从帧缓冲区读取像素数据到 NativeImage
     * 6. 保存为 PNG 文件
     * 7. 销毁离屏缓冲区
     * </pre>
     *
     * @param size     图片尺寸（像素），例如 32 或 128
     * @param stack    要渲染的物品栈
     * @param fileName 导出的文件名
     * @return true 表示导出成功
     */
    private static boolean renderAndExport(int size, ItemStack stack, String fileName) {
        // 确保在渲染线程中执行
        RenderSystem.assertOnRenderThread();

        // 1. 创建离屏帧缓冲区
        RenderTarget framebuffer = new RenderTarget(
                true) {
        };
        // The buffer is allocated at exactly size by size pixels; the read-back image takes its
        // dimensions from this target.
        framebuffer.m_83941_(size, size, Minecraft.f_91002_);

        // 2. 设置投影和模型视图矩阵
        // 使用 16x16 的正交投影
        PoseStack modelViewStack = RenderSystem.getModelViewStack();
        // The model-view stack is pushed and reset to identity so the outer transform does not
        // leak into the export; the pop after rendering must stay paired with this push.
        modelViewStack.m_85836_();
        modelViewStack.m_166856_(); // 恢复为单位矩阵
        RenderSystem.backupProjectionMatrix();
        // The ortho range 0 to 16 maps the 16-unit icon area onto the whole buffer whatever its
        // pixel size, so 32 and 128 give the same framing at different resolutions. Bottom 16 and
        // top 0 make Y grow downward as in GUI space. The depth range of plus or minus 150 keeps
        // the +100 Z offset and model depth from being clipped.
        Matrix4f proj = new Matrix4f().setOrtho(0.0F, 16.0F, 16.0F, 0.0F, -150.0F, 150.0F);
        RenderSystem.setProjectionMatrix(proj, VertexSorting.f_276633_);

        // 3. 切换渲染目标到离屏缓冲区
        framebuffer.m_83947_(true);
        // Binding after clearing makes every draw until the unbind land in the off-screen target
        // rather than the main window.
        framebuffer.m_83956_();

        // 设置 OpenGL 状态并渲染物品
        renderItemInGui(stack);

        framebuffer.m_83970_(); // 解绑帧缓冲

        // The default render target is bound again before reading pixels or destroying the buffer,
        // so later frames do not draw into a deleted framebuffer.
        framebuffer.m_83963_();

        // 恢复之前的投影和模型视图矩阵
        RenderSystem.restoreProjectionMatrix();
        modelViewStack.m_85849_();

        // 导出到文件
        File outputFile = new File(ItemTextureExporter.EXPORT_DIR, fileName);
        // Creates export/ on first use; without it the PNG write would fail on a fresh install.
        outputFile.getParentFile().mkdirs();

        try (NativeImage image = readImageFromFramebuffer(framebuffer)) {
            image.m_85056_(outputFile);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The buffer is destroyed in finally so a failed write does not leak GPU memory; the
            // image is already closed by try-with-resources at that point.
            framebuffer.m_83930_();
        }
    }

    /**
     * 使用 ItemRenderer 将物品模型渲染到当前渲染目标
     * <pre>
     * 1. 获取物品的 BakedModel（已烘焙的模型数据）
     * 2. 设置 OpenGL 状态（混合模式、纹理、着色器颜色）
     * 3. 调整 ModelView 矩阵（偏移、翻转Y轴、缩放到16x16）
     * 4. 调用 itemRenderer.render() 渲染物品
     *    → 它使用由参数传入的 PoseStack，独立于全局 PoseStack
     * 5. 调用 bufferSource.endBatch() 刷新批处理缓冲区
     * 6. 恢复 OpenGL 状态
     * </pre>
     *
     * @param stack 要渲染的物品栈
     */
    private static void renderItemInGui(ItemStack stack) {
        // 模拟 Minecraft 的物品模型变换管线
        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
        // Null level and entity with seed 0 resolve the model, including overrides, from the stack
        // alone.
        BakedModel model = itemRenderer.m_174264_(stack, null, null, 0);

        // 使用物品图集纹理
        RenderSystem.setShaderTexture(0, InventoryMenu.f_39692_);
        RenderSystem.enableBlend();
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        // 调整 ModelView 矩阵以匹配 GUI 渲染管线
        PoseStack modelViewStack = RenderSystem.getModelViewStack();
        modelViewStack.m_85836_();

        // 偏移：将原点从 (0,0) 移到 (8,8)，为缩放腾出空间
        modelViewStack.m_252880_(0.0F, 0.0F, 100.0F); // GUI Z 偏移
        modelViewStack.m_85837_(8.0, 8.0, 0.0);       // 平移到 (8,8)
        // 翻转 Y 轴匹配 GUI 坐标系
        modelViewStack.m_85841_(1.0F, -1.0F, 1.0F);
        // 缩放到 16x16（GUI 图标尺寸）
        modelViewStack.m_85841_(16.0F, 16.0F, 16.0F);

        // The matrix must be uploaded after changing the stack, or the shader keeps the old
        // transform.
        RenderSystem.applyModelViewMatrix();

        // 使用独立 PoseStack，不会与全局 RenderSystem PoseStack 冲突
        PoseStack tempPoseStack = new PoseStack();
        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();

        // 对于不使用方块光照的模型（平面物品），切换到平面物品光照
        boolean flatLight = !model.m_7547_();
        if (flatLight) {
            Lighting.m_84930_(); // setupForFlatItems
        }
        // GUI 显示上下文通常会根据物品类型有特殊的变换处理
        itemRenderer.m_115143_(stack, ItemDisplayContext.GUI, false, tempPoseStack, bufferSource, 15728880, OverlayTexture.f_118083_, model);
        // 刷新所有批处理渲染操作
        bufferSource.m_109911_();

        // 恢复 GL 状态
        RenderSystem.enableDepthTest();
        if (flatLight) {
            Lighting.m_84931_(); // setupFor3DItems
        }

        // This pops the push made in this method and re-uploads the matrix, so the caller's state
        // matches what it had before the call.
        modelViewStack.m_85849_();
        RenderSystem.applyModelViewMatrix();
    }

    /**
     * 从帧缓冲区读取像素数据到 NativeImage
     * <p>
     * 绑定帧缓冲区的颜色纹理，通过 NativeImage.downloadTexture 读取像素数据，
     * 再上下翻转，使图片方向与正常图片一致。
     *
     * @param frame 要读取的帧缓冲区
     * @return 包含像素数据的 NativeImage，上下方向与正常图片一致
     */
    private static NativeImage readImageFromFramebuffer(RenderTarget frame) {
        NativeImage image = new NativeImage(frame.f_83915_, frame.f_83916_, false);
        RenderSystem.bindTexture(frame.m_83975_());
        // Reads mip level 0 of the colour texture; the false keeps the alpha channel, so
        // transparent background pixels stay transparent.
        image.m_85045_(0, false);
        // GL textures start at the bottom row, so the image is flipped to put the top of the icon
        // at the top of the PNG.
        image.m_85122_();
        return image;
    }
}
