// Stand-in for the loader's ForgeRegistries: only the item registry.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final Items ITEMS = new Items();

    public static class Items {
        private final Map<Item, ResourceLocation> keys = new HashMap<>();

        public void register(ResourceLocation name, Item item) {
            keys.put(item, name);
        }

        public ResourceLocation getKey(Item item) {
            return keys.get(item);
        }
    }
}
