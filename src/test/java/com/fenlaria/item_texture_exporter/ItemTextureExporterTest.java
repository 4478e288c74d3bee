package com.fenlaria.item_texture_exporter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs in target/ (surefire's working directory), so export/ lands there. */
class ItemTextureExporterTest {
    private static final Minecraft MC = Minecraft.m_91087_();
    private static final Item SWORD = new Item();

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.load(ItemTextureExporter.class, KeyBindingHandler.class);
        // Registering gives the sword the key that the export names are built from,
        // minecraft_diamond_sword.
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "diamond_sword"), SWORD);
        MC.f_91074_ = new LocalPlayer();
    }

    @BeforeEach
    void inGameHoldingSwordPastCooldown() throws Exception {
        MC.f_91080_ = null;
        MC.f_91074_.mainHand = new ItemStack(SWORD);
        MC.f_91074_.chat.clear();
        press(false);
        deleteExports();
        // Sleeping past the mod's one-second cooldown stops a previous test's export from
        // swallowing this test's first press.
        Thread.sleep(1100);
    }

    private static void press(boolean down) {
        MC.setKeyDown(73, down);
        MC.tick();
    }

    private static void deleteExports() {
        File[] files = ItemTextureExporter.EXPORT_DIR.listFiles();
        // listFiles gives null when the directory does not exist, as before the first export.
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
        ItemTextureExporter.EXPORT_DIR.delete();
    }

    private static void assertNothingExported() {
        // This passes when the directory is absent or empty and no chat line was sent.
        assertFalse(ItemTextureExporter.EXPORT_DIR.exists() && ItemTextureExporter.EXPORT_DIR.list().length > 0);
        assertEquals(List.of(), MC.f_91074_.chat);
    }

    @Test
    void loadingShipsTheTextsOfTheKeysTheModMakes() {
        // Each key must resolve to a text from the shipped en_us file, since an unknown key comes
        // back unchanged.
        for (String key : List.of(ItemTextureExporter.makeTranslationKey("key", "export"),
                "key.categories.item_texture_exporter", ItemTextureExporter.makeTranslationKey("chat", "success"))) {
            assertNotEquals(key, Component.m_237115_(key).getString());
        }
    }

    @Test
    void freshPressOfIWritesBothSizesAndSaysSo() throws Exception {
        press(true);
        for (String name : List.of("minecraft_diamond_sword.png", "minecraft_diamond_sword_128.png")) {
            BufferedImage image = ImageIO.read(new File(ItemTextureExporter.EXPORT_DIR, name));
            // Files ending in _128.png are the 128 px export and the rest are 32 px. The stub
            // draws any queued item as opaque white, so the centre pixel must be 0xFFFFFFFF.
            int size = name.endsWith("_128.png") ? 128 : 32;
            assertEquals(size, image.getWidth());
            assertEquals(size, image.getHeight());
            assertEquals(0xFFFFFFFF, image.getRGB(size / 2, size / 2));
        }
        String success = Component.m_237115_("chat.item_texture_exporter.success").getString();
        assertEquals(List.of("minecraft_diamond_sword" + success), MC.f_91074_.chat);
    }

    @Test
    void heldKeyOrSecondPressWithinASecondExportsOnce() throws Exception {
        press(true);
        press(false);
        // This second press comes within the cooldown, so the chat stays at one line.
        press(true);
        assertEquals(1, MC.f_91074_.chat.size());
        Thread.sleep(1100);
        MC.tick();
        assertEquals(1, MC.f_91074_.chat.size());
    }

    @Test
    void noExportWithScreenOpenAnotherKeyOrNothingKnownInHand() throws Exception {
        MC.f_91080_ = new Screen();
        press(true);
        assertNothingExported();
        MC.f_91080_ = null;
        press(false);
        // Key 74 is bound to no mapping of the mod, so pressing it exports nothing.
        MC.setKeyDown(74, true);
        MC.tick();
        assertNothingExported();
        MC.f_91074_.mainHand = ItemStack.EMPTY;
        press(true);
        assertNothingExported();
        press(false);
        Thread.sleep(1100);
        // A new Item that was never registered has no key, and the test expects no export for it.
        MC.f_91074_.mainHand = new ItemStack(new Item());
        press(true);
        assertNothingExported();
    }

    @Test
    void failedWriteSendsNoChatLine() throws Exception {
        // A plain file where the export directory should be makes the write fail.
        assertTrue(ItemTextureExporter.EXPORT_DIR.createNewFile());
        try {
            press(true);
            assertEquals(List.of(), MC.f_91074_.chat);
        } finally {
            ItemTextureExporter.EXPORT_DIR.delete();
        }
    }

    @Test
    void resourcesAndTranslationKeysUseTheModId() {
        ResourceLocation resource = ItemTextureExporter.getResource("name");
        assertEquals("item_texture_exporter:name", resource.toString());
        assertEquals("prefix.item_texture_exporter.name", ItemTextureExporter.makeTranslationKey("prefix", "name"));
    }
}
