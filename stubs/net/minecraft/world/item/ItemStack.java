// Stand-in for the game's ItemStack: an item, or the empty stack.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean m_41619_() {
        return item == null;
    }

    public Item m_41720_() {
        return item;
    }

    public Component m_41611_() {
        return Component.m_237113_(String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
    }
}
