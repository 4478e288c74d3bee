// Stand-in for the game's ItemRenderer: every item has a flat model that is queued in the buffer source.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    public BakedModel m_174264_(ItemStack stack, Object level, Object entity, int seed) {
        return () -> false;
    }

    /**
     * Other buffer sources throw here, unlike the game's.
     */
    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack,
            MultiBufferSource buffers, int light, int overlay, BakedModel model) {
        ((MultiBufferSource.BufferSource) buffers).queue();
    }
}
