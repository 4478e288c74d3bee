// Stand-in for the game's Lighting: switching the item lighting has no effect here.
package com.mojang.blaze3d.platform;

public class Lighting {
    public static void m_84930_() {
    }

    public static void m_84931_() {
    }
}
