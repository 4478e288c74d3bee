// Stand-in for the game's Item: a plain item.
package net.minecraft.world.item;

public class Item {
}
