/*
 * Tests the admin command through console lines. Steve joins as an operator and Alex without op.
 * Plain console lines pass the permission check, while as Alex runs a line as Alex, whose replies
 * print with a (to Alex) prefix.
 */
package dev.dormedex.coloredbrushes.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.dormedex.coloredbrushes.PluginTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ColoredBrushesCommandTest extends PluginTest {

    @BeforeEach
    void join() {
        run("join Steve op", "join Alex");
    }

    @Test
    void givesTheBrushToThePlayer() {
        String out = run("coloredbrushes give Steve LIGHT_BLUE", "items Steve");
        // The confirmation uses the lower-cased typed name. items Steve then lists the added item
        // with its display name and colour tag.
        assertTrue(out.contains("\u00a7aGave Steve the light_blue brush."), out);
        assertTrue(out.contains("Light Blue Paintbrush"), out);
        assertTrue(out.contains("brush_color=LIGHT_BLUE}"), out);
    }

    @Test
    void tellsWhatIsWrong() {
        assertTrue(run("coloredbrushes give Nobody red").contains("Player Nobody is not online."));
        assertTrue(run("coloredbrushes give Steve teal").contains("Unknown color: teal."));
        // Alex lacks op, so the command is refused before give runs.
        assertTrue(run("as Alex coloredbrushes give Alex red").contains("(to Alex) \u00a7cYou don't have permission"));
        assertTrue(run("coloredbrushes").contains("Usage: /coloredbrushes"));
    }

    @Test
    void reloadTakesUpRecipesAndLanguage() throws Exception {
        write("config.yml", "language: de\nrecipes:\n  enabled: false\n");
        write("lang/de.yml", "reloaded: '&aNeu geladen.'\n");
        // After reload, German is used for the keys that de.yml defines.
        assertTrue(run("coloredbrushes reload").contains("\u00a7aNeu geladen."));
        // recipes.enabled false must take every recipe away on reload.
        assertTrue(server.recipes.isEmpty());
        // de.yml has no unknown-color key, so this reply still comes out in English.
        assertTrue(run("coloredbrushes give Steve teal").contains("Unknown color: teal."));
    }

    @Test
    void completesSubcommandsPlayersAndColours() {
        // get(1) skips the echoed console line and reads the printed completion list.
        assertEquals("[give, reload]", run("tab coloredbrushes ").lines().toList().get(1));
        // The a prefix matches Alex but not Steve.
        assertEquals("[Alex]", run("tab coloredbrushes give a").lines().toList().get(1));
        assertEquals("[light_blue, lime, light_gray]", run("tab coloredbrushes give Steve l").lines().toList().get(1));
    }
}
