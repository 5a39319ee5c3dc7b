/*
 * Tests the radio client end to end by feeding commands to Main and matching what it prints. run
 * captures System.out while the commands run, and LOADED loads the mod once. Each test starts
 * logged out, with full voice volume and a living player. job splits a row on ';' and matches the
 * whole output in dot-all mode, while unknownSound and rules check a missing sound event and the
 * timing helpers.
 */
package com.syranor.client;

import static org.junit.jupiter.api.Assertions.*;

import com.syranor.radio.*;
import java.io.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class RadioClientTest
{
    static String run(String... commands) {
        var out = new ByteArrayOutputStream(); var console = System.out; System.setOut(new PrintStream(out));
        // "load" is the only command routed to Main.load. Any exception becomes an AssertionError
        // so a broken command fails the test, and finally restores the console even then.
        try { for (String c : commands) if (c.equals("load")) Main.load(); else Main.run(c); } catch (Exception e) { throw new AssertionError(e); } finally { System.setOut(console); }
        return out.toString();
    }
    /**
     * Runs during class initialisation, before any test, so the key registration line is printed
     * once and key() reads it from here.
     */
    static final String LOADED = run("load");

    /**
     * Logs out and resets voice volume and a living, non-spectator player, so state from one case
     * can't reach the next.
     */
    @BeforeEach void reset() { run("logout", "volume voice 1", "player alive"); }

    @Test void key() { assertTrue(LOADED.contains("key key.syranor.radio (J) under key.categories.syranor")); }

    // Commands split by ';' | the pattern their output matches
    @ParameterizedTest @CsvSource(delimiter = '|', value = {
        "player spectator;press;tick 3;player alive;press;tick 1;press;tick 1 | (?!.*Press.*Press).*Press.*",
        "play dialog_next;tick 50 | .*token=(.{36}).*got RadioFinish\\[token=\\1].*",
        "state dialog_start - dialog_start;tick 2;render 480 270 | .*notification starts.*\"!\".*radio is live.*",
        "state dialog_start dialog_start -;render 480 270 | [^!]*",
        "play dialog_start;tick 6;render 480 270 | .*Can you hear me.*blit syranor:textures/item/mission_radio.png.*",
        "hud off;render 480 270;hud on | ''",
        "inventory survival 130 70 syranor:mission_radio | .*kept from the screen\\n",
        "inventory creative 115 65 minecraft:stone | fill.*tooltip \"Mission radio \\(J\\)\".*kept.*",
        "inventory chest 130 70 minecraft:stone | click reached the screen\\n",
        "play nope;play dialog_start;tick 2;logout;render 480 270 | .*stops\\nblit syranor:textures/item/mission_radio.png 6,224\\n",
        "play nope;tick 2;render 480 270 | .*No transmission.*",
        "play dialog_start;tick 10;end;tick 2;render 480 270 | .*Interrupt.*Signal lost.*",
        "press;tick 170;render 480 270 | .*Signal lost.*",
        "volume voice 0;play dialog_next;tick 50 | [^\\n]*\\nserver got RadioFinish.*\\n",
        "play dialog_start;tick 2;player dead;press;tick 1;player alive;tick 1 | .*Interrupt[^\\n]*\\n",
        "state - - bogus,dialog_next;state - - dialog_next;tick 1;end;tick 1;logout;state - - dialog_next;tick 1 | (?!(.*starts){3})(.*notification starts){2}.*" })
    void job(String commands, String output) { assertTrue(run(commands.split(";")).matches("(?s)" + output)); }

    @Test void unknownSound() {
        var sounds = net.minecraft.client.Minecraft.m_91087_().m_91106_().events;
        // An empty event object for the syranor namespace means every syranor sound lookup finds
        // nothing, so the run is expected to print Interrupt and then failed.
        sounds.put("syranor", new com.google.gson.JsonObject());
        // Clearing the cache makes later tests read sounds.json again.
        try { assertTrue(run("play dialog_start", "tick 2", "render 480 270").matches("(?s).*Interrupt.*failed.*")); } finally { sounds.clear(); }
    }

    @Test void rules() {
        // Trace: the tick at 3 is paused and adds 3 - 1 = 2 ns, and the tick at 4 sets last to 4.
        // So seconds is (4 - 0 - 2) / 1e9 = 2e-9, and a paused sample at 9 keeps that value.
        var clock = new RadioClock(); clock.start(0); clock.tick(1, false); clock.tick(3, true); clock.tick(4, false);
        // opacity(5) is 0 because 5 - 5 = 0, and cueAt(9) is 2 because all three dialog_start
        // lines have started by 9 s.
        assertTrue(clock.seconds() == 2e-9 && clock.sample(9, true) == 2e-9 && RadioNotice.opacity(5) == 0 && RadioCatalog.get("dialog_start").cueAt(9) == 2);
    }
}
