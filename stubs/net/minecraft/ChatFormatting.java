// Stand-in for the game's ChatFormatting: only the colours the mod names.
package net.minecraft;

public enum ChatFormatting { GRAY, GREEN }
