// Stand-in for the game's Util: only the translation key builder.
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

public class Util {
    /**
     * A '/' in the path stays. The game's Util turns it into '.'.
     */
    public static String m_137492_(String prefix, ResourceLocation location) {
        return prefix + "." + location.m_135827_() + "." + location.m_135815_();
    }
}
