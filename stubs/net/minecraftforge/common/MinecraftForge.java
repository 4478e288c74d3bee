// Stand-in for the loader's MinecraftForge: the game bus, which here carries only client ticks.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
