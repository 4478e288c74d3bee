import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import com.fenlaria.item_texture_exporter.ItemTextureExporter;
import com.fenlaria.item_texture_exporter.KeyBindingHandler;

/**
 * Plays the host's part through the stand-ins in stubs/: loads the mod, then for each item id
 * (namespace:path) on the command line puts that item in the player's hand and presses I.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.load(ItemTextureExporter.class, KeyBindingHandler.class);
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_ = new LocalPlayer();
        for (String id : args) {
            // An id without a colon gives one part, so parts[1] throws. Only the first colon
            // splits.
            String[] parts = id.split(":", 2);
            Item item = new Item();
            ForgeRegistries.ITEMS.register(new ResourceLocation(parts[0], parts[1]), item);
            mc.f_91074_.mainHand = new ItemStack(item);
            mc.setKeyDown(73, true);
            mc.tick();
            // Releasing and ticking again lets the next id count as a fresh press, not a held key.
            mc.setKeyDown(73, false);
            mc.tick();
            // The mod ignores a press within 1 s of its last export.
            Thread.sleep(1100);
        }
    }
}
