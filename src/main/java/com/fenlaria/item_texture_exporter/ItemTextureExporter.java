package com.fenlaria.item_texture_exporter;

import java.io.File;

import net.minecraft.Util;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;

/**
 * 物品纹理导出主模组类
 * <p>
 * 提供将 Minecraft 物品栈的渲染结果导出为 PNG 图片的功能。
 * 用户可以通过按键触发导出，导出的图片将保存到游戏运行目录下的 export/ 文件夹。
 * <p>
 * 该模组的核心逻辑在 ItemRenderExporter 中实现，使用 Minecraft 的
 * RenderTarget（离屏帧缓冲区）来渲染物品并读取像素数据。
 */
@Mod(ItemTextureExporter.MODID)
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ItemTextureExporter {
    // 导出文件存储目录，默认为游戏运行目录下的 export/ 文件夹
    public static final File EXPORT_DIR = new File("./export");
    public static final String MODID = "item_texture_exporter";

    /**
     * 构造一个 ResourceLocation，用于引用该模组的资源（如语言文件、模型等）
     *
     * @param name 资源名称
     * @return 该模组下的资源定位符 (item_texture_exporter:name)
     */
    public static ResourceLocation getResource(String name) {
        // Every key and translation name this mod builds goes through this namespace, so it must
        // match the @Mod id.
        return new ResourceLocation(MODID, name);
    }

    /**
     * 生成翻译键名
     *
     * @param prefix 翻译键前缀（block, item, key, config 等）
     * @param name   名称
     * @return 翻译键字符串，格式为 prefix.item_texture_exporter.name
     */
    public static String makeTranslationKey(String prefix, String name) {
        // The result has the form prefix.item_texture_exporter.name, for example
        // chat.item_texture_exporter.success, and must match the keys in the language files.
        return Util.m_137492_(prefix, getResource(name));
    }
}
