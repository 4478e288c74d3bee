// Stand-in for the game's LocalPlayer: a main hand and the system chat lines it was sent.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer {
    public ItemStack mainHand = ItemStack.EMPTY;
    public final List<String> chat = new ArrayList<>();

    public ItemStack m_21205_() {
        return mainHand;
    }

    public void m_213846_(Component message) {
        String text = message.getString();
        System.out.println("[CHAT] " + text);
        chat.add(text);
    }
}
