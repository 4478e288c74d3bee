// Stand-in for the loader's FMLClientSetupEvent: posted once at client setup.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
}
