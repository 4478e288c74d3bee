// Stand-in for the game's ItemDisplayContext: only the GUI context the mod names.
package net.minecraft.world.item;

public enum ItemDisplayContext { GUI }
