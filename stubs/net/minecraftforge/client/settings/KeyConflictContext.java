// Stand-in for the loader's KeyConflictContext: only the in-game context the mod names.
package net.minecraftforge.client.settings;

public enum KeyConflictContext { IN_GAME }
