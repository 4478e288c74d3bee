// Stand-in for the game's BakedModel: only whether the model uses block light.
package net.minecraft.client.resources.model;

public interface BakedModel {
    boolean m_7547_();
}
