package com.fenlaria.item_texture_exporter;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 按键绑定处理器
 * <p>
 * 注册导出按键（默认为 I 键），并通过 TickEvent 检测按键按下事件。
 * 使用按键边缘检测（pressed-once 逻辑）确保按一下只触发一次导出，
 * 避免长按期间连续导出。
 * <p>
 * 工作流程：
 * <pre>
 * 1. registerKeyBinding() - 在 RegisterKeyMappingsEvent 中注册按键
 * 2. clientSetup() - 在客户端设置阶段注册 Tick 事件监听
 * 3. onClientTick() - 每游戏刻检查按键状态
 * 4. 按键从抬起 → 按下时触发 exportItemTexture()
 * </pre>
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = ItemTextureExporter.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyBindingHandler {
    public static final Logger LOGGER = LoggerFactory.getLogger(KeyBindingHandler.class);
    /**
     * 导出按键绑定 - 默认 I 键
     * 名称：key.item_texture_exporter.export
     * 分类：key.categories.item_texture_exporter
     * 按键码：GLFW_KEY_I = 73
     */
    private static final KeyMapping EXPORT = new KeyMapping(
            ItemTextureExporter.makeTranslationKey("key", "export"),
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            73,
            "key.categories.item_texture_exporter"
    );
    // 导出冷却时间（毫秒），防止快速连续点击
    private static final long EXPORT_COOLDOWN = 1000;
    private static long lastExportTime = 0;
    // 按键状态跟踪，用于检测按键按下的瞬间（而非按住状态）
    private static boolean wasKeyPressed = false;

    /**
     * 在 RegisterKeyMappingsEvent 中注册导出按键
     *
     * @param event 按键映射注册事件，在客户端初始化时触发
     */
    @SubscribeEvent
    public static void registerKeyBinding(RegisterKeyMappingsEvent event) {
        event.register(EXPORT);
        LOGGER.info("物品导出按键注册完成");
    }

    /**
     * 注册按键事件处理器
     * 将 onClientTick 方法注册到 Forge 事件总线上，使其在每个客户端游戏刻触发。
     *
     * @param event FML 客户端初始化事件
     */
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // The tick listener goes on the Forge game bus, not the mod bus this class is subscribed
        // to, because tick events are posted there.
        MinecraftForge.EVENT_BUS.addListener(KeyBindingHandler::onClientTick);
    }

    /**
     * 客户端游戏刻事件处理 - 每秒约 20 次（50ms 间隔）
     * 使用 pressed-once 检测模式：仅在当前帧按键被按下且上一帧未按下时触发导出。
     * 额外添加了一个冷却时间检查，防止极端情况下的连续触发。
     *
     * @param event Tick 事件
     */
    private static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();

        // 只在游戏在游玩时检测按键（不在E菜单等界面时）
        if (mc.f_91074_ != null && mc.f_91080_ == null) {
            // Polls the held state each tick rather than counting clicks; the edge check below
            // turns that into a single trigger per press.
            boolean isKeyPressed = EXPORT.m_90857_();

            // 仅在按键从抬起变为按下的瞬间触发
            if (!wasKeyPressed && isKeyPressed) {
                long currentTime = System.currentTimeMillis();
                // Because lastExportTime starts at 0, the first press always passes; after that,
                // presses within one second of the last export are ignored.
                if (currentTime - lastExportTime > EXPORT_COOLDOWN) {
                    lastExportTime = currentTime;
                    exportItemTexture();
                }
            }

            // This is updated only while in game with no screen open, so a key held while a screen
            // closes counts as already pressed and does not fire.
            wasKeyPressed = isKeyPressed;
        }
    }

    /**
     * 执行物品纹理导出
     * 获取客户端实例，检查玩家手持物品，然后调用 ItemRenderExporter 进行渲染导出。
     * <p>
     * 代码相当于获取当前手持物品的渲染结果并保存为图片。
     */
    private static void exportItemTexture() {
        Minecraft mc = Minecraft.m_91087_();

        if (mc.f_91074_ == null) return;

        ItemStack stack = mc.f_91074_.m_21205_(); // 获取主手物品栈
        // These checks repeat the ones in exportHeldItemRender and return early before any render
        // state is touched.
        if (stack.m_41619_()) return; // 手中没有物品则不执行导出

        ItemRenderExporter.exportHeldItemRender();
    }
}
