// Stand-in for the game's Minecraft: the one game instance, its player, screen, key mappings and ticks.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    public static final boolean f_91002_ = System.getProperty("os.name").toLowerCase().contains("mac");
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    /** The key mappings registered through RegisterKeyMappingsEvent. */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final RenderBuffers renderBuffers = new RenderBuffers();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    /** Presses or releases a key: only the registered mappings bound to it follow. */
    public void setKeyDown(int keyCode, boolean down) {
        for (KeyMapping mapping : keyMappings) {
            if (mapping.keyCode == keyCode) {
                mapping.down = down;
            }
        }
    }

    /** One game tick. */
    public void tick() {
        // This posts once with no phase. Forge posts a START and an END event each tick.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
    }
}
