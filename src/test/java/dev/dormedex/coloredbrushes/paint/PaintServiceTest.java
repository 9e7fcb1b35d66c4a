/*
 * Tests painting and cleaning end to end through console lines. Each test starts with Steve
 * holding a lime brush crafted from a brush and lime dye. paint() places a block at 0 64 0, has
 * Steve use it and prints the block, so assertions read the end of that output. The output also
 * shows whether the event was cancelled and, while logging is on, a CoreProtect removal and
 * placement line for each change.
 */
package dev.dormedex.coloredbrushes.paint;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.dormedex.coloredbrushes.PluginTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PaintServiceTest extends PluginTest {

    @BeforeEach
    void giveLimeBrush() {
        run("join Steve", "hold Steve brush", "craft Steve hand lime_dye");
    }

    private String paint(String data) {
        return run("setblock 0 64 0 " + data, "use Steve 0 64 0", "block 0 64 0");
    }

    @Test
    void paintsColouredAndBaseBlocksLoggingToCoreProtect() {
        String out = paint("white_wool");
        // A change logs the removal of the old block and then the placement of the new one, before
        // the event is cancelled.
        assertTrue(out.contains("[CoreProtect] removal by Steve at world 0,64,0: white_wool\n"
                + "[CoreProtect] placement by Steve at world 0,64,0: lime_wool\nevent cancelled\n"), out);
        // Plain glass counts as the uncoloured member of the stained glass family.
        assertTrue(paint("glass").endsWith("lime_stained_glass\n"));
    }

    @Test
    void leavesBlocksOfTheSameColourOrNoFamily() {
        // A block already lime is not changed, so the event stays uncancelled for vanilla.
        assertTrue(paint("lime_wool").endsWith("0\nevent not cancelled\n> block 0 64 0\nlime_wool\n"));
        // Stone belongs to no colour family and is left as it is.
        assertTrue(paint("stone").endsWith("event not cancelled\n> block 0 64 0\nstone\n"));
    }

    @Test
    void keepsFacingConnectionsAndCandles() {
        assertTrue(paint("red_glazed_terracotta[facing=east]").endsWith("lime_glazed_terracotta[facing=east]\n"));
        // Properties that the new type has but the old block did not set show their defaults, such
        // as north=false and waterlogged=false.
        assertTrue(paint("glass_pane[east=true]").endsWith(
                "lime_stained_glass_pane[east=true,north=false,south=false,waterlogged=false,west=false]\n"));
        assertTrue(paint("candle[candles=3,lit=true]").endsWith("lime_candle[candles=3,lit=true,waterlogged=false]\n"));
    }

    @Test
    void paintsBothHalvesOfABed() {
        // Using the foot must also repaint the head one block east, each half keeping its facing
        // and part.
        String out = run("setblock 0 64 0 red_bed[facing=east,part=head]", "setblock -1 64 0 red_bed[facing=east,part=foot]",
                "use Steve -1 64 0", "block 0 64 0", "block -1 64 0");
        assertTrue(out.endsWith("lime_bed[facing=east,part=head]\n> block -1 64 0\nlime_bed[facing=east,part=foot]\n"), out);
    }

    @Test
    void keepsAShulkerBoxsContents() {
        run("setblock 0 64 0 red_shulker_box[facing=up]", "put 0 64 0 stone", "put 0 64 0 red_dye");
        // The box keeps its items, in order, across the type change.
        assertTrue(run("use Steve 0 64 0", "block 0 64 0").endsWith("lime_shulker_box[facing=up] contents [stone, red_dye]\n"));
    }

    @Test
    void cleanerTurnsTerracottaBackButLeavesWool() {
        run("hold Steve brush", "craft Steve hand water_bucket");
        // With the cleaner held, red terracotta goes back to plain terracotta, but red wool stays
        // as it is.
        assertTrue(paint("red_terracotta").endsWith("\nterracotta\n"));
        assertTrue(paint("red_wool").endsWith("event not cancelled\n> block 0 64 0\nred_wool\n"));
    }

    @Test
    void logsNothingWhenCoreProtectLoggingIsOff() throws Exception {
        // With coreprotect.enabled false after a reload, painting still works but writes no
        // CoreProtect lines.
        write("config.yml", "coreprotect:\n  enabled: false\n");
        run("coloredbrushes reload");
        String out = paint("white_wool");
        assertTrue(out.endsWith("lime_wool\n"), out);
        assertFalse(out.contains("CoreProtect"), out);
    }
}
