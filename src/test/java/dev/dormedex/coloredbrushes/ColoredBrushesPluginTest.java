/*
 * Checks startup and the two crafting results by driving the server through console lines set up
 * by PluginTest.
 */
package dev.dormedex.coloredbrushes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class ColoredBrushesPluginTest extends PluginTest {

    @Test
    void enableWritesFilesAndRegistersRecipesAndCommandThatDisableRemoves() {
        assertTrue(new File(dir, "plugins/ColoredBrushes/config.yml").isFile());
        assertTrue(new File(dir, "plugins/ColoredBrushes/lang/en.yml").isFile());
        // Enabling must register 17 recipes, and disableAll must remove every one of them again.
        assertEquals(17, server.recipes.size());
        assertNotNull(server.commands.get("coloredbrushes").executor);

        server.getPluginManager().disableAll();
        assertTrue(server.recipes.isEmpty());
    }

    @Test
    void craftsThePaintbrushAndTheCleanerKeepingTheBrushWear() {
        // A held brush crafted with red dye must give a paintbrush whose name has a six-digit hex
        // colour code and whose tags record the colour type and RED.
        String out = run("join Steve", "hold Steve brush", "craft Steve hand red_dye");
        assertTrue(out.contains("crafted brush name=\u00a7x\u00a7b\u00a70\u00a72\u00a7e\u00a72\u00a76Red Paintbrush"), out);
        assertTrue(out.contains("tags={coloredbrushes:brush_type=colored, coloredbrushes:brush_color=RED}"), out);

        // The held brush has damage 30. The crafted cleaner must keep that damage, hide attributes
        // and unbreakability, and carry only the cleaner type tag.
        out = run("hold Steve brush 30", "craft Steve hand water_bucket");
        assertTrue(out.contains("crafted brush name=\u00a77Cleaner Brush"), out);
        assertTrue(out.contains("damage=30 flags=[HIDE_ATTRIBUTES, HIDE_UNBREAKABLE] tags={coloredbrushes:brush_type=cleaner}"), out);
    }
}
