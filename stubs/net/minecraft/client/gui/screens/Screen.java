// Stand-in for the game's Screen: an open screen, such as the inventory.
package net.minecraft.client.gui.screens;

public class Screen {
}
