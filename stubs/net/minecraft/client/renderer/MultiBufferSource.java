// Stand-in for the game's MultiBufferSource: queued items are drawn as a blank opaque white placeholder.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.Arrays;

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
        private int queued;

        /** Queues one item for the next batch. */
        public void queue() {
            queued++;
        }

        public void m_109911_() {
            if (queued > 0 && RenderSystem.drawTarget != null) {
                Arrays.fill(RenderSystem.drawTarget, 0xFFFFFFFF);
            }
            queued = 0;
        }
    }
}
