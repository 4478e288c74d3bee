// Stand-in for the game's Component: literal or translatable chat text with a colour and siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraftforge.fml.ModLoader;

public class Component {
    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting colour;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    public Component m_130940_(ChatFormatting colour) {
        this.colour = colour;
        return this;
    }

    public Component m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** The text as shown, translated from the loaded language files. */
    public String getString() {
        StringBuilder shown = new StringBuilder(translatable ? ModLoader.LANGUAGE.getOrDefault(text, text) : text);
        for (Component sibling : siblings) {
            shown.append(sibling.getString());
        }
        return shown.toString();
    }
}
