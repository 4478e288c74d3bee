// Stand-in for the loader itself: loads one mod as the real loader does, for the example and the tests.
package net.minecraftforge.fml;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ModLoader {
    /** The en_us texts of the loaded mods, by translation key. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    /** Loads the @Mod class and registers it and the other classes named that subscribe to the mod bus on the client. */
    public static void load(Class<?> modClass, Class<?>... otherClasses) throws Exception {
        String modid = modClass.getAnnotation(Mod.class).value();
        try (Reader lang = new InputStreamReader(
                modClass.getResourceAsStream("/assets/" + modid + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(lang, new TypeToken<Map<String, String>>() { }.getType()));
        }
        modClass.getDeclaredConstructor().newInstance();
        EventBus modBus = new EventBus();
        List<Class<?>> modClasses = new ArrayList<>(Arrays.asList(otherClasses));
        modClasses.add(0, modClass);
        for (Class<?> type : modClasses) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // FORGE-bus subscribers are skipped here. Forge registers them on
            // MinecraftForge.EVENT_BUS.
            if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD
                    && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                modBus.register(type);
            }
        }
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new FMLClientSetupEvent());
    }
}
