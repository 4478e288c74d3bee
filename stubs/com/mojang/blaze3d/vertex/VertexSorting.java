// Stand-in for the game's VertexSorting: only the orthographic sorting the mod names.
package com.mojang.blaze3d.vertex;

public class VertexSorting {
    public static final VertexSorting f_276633_ = new VertexSorting();
}
