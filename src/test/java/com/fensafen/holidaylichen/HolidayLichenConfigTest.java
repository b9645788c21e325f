/*
 * Checks that the light each level emits comes from config/holidaylichen.json in the working
 * directory. A missing file is written with 4, 7 and 11, and custom values are read. A bad file
 * gives the defaults and a "Cannot read" warning on stderr. load makes HolidayLichenConfig read
 * the file again, and the AfterEach deletes the file and reloads it so later tests start from the
 * defaults.
 */
package com.fensafen.holidaylichen;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Job 2: the light that each level's blocks emit, from config/holidaylichen.json in the working directory. */
class HolidayLichenConfigTest extends ModTest {
    private static final Path FILE = Path.of("config", "holidaylichen.json");

    // The config is read once per JVM, so each test reads it again as a new start would; returns what was logged.
    private static String load(String json) throws Exception {
        if (json == null) {
            // Files.delete throws when the file is absent, so this relies on an earlier load
            // having written it.
            Files.delete(FILE);
        } else {
            Files.writeString(FILE, json);
        }
        Field loaded = HolidayLichenConfig.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        // Clearing the private static loaded flag makes the next load() read the file again.
        loaded.setBoolean(null, false);
        // stderr is captured into a buffer so the warning can be checked. The finally block
        // restores it even when load throws.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            HolidayLichenConfig.load();
        } finally {
            System.setErr(err);
        }
        return log.toString();
    }

    private static List<Integer> emitted() {
        // Reads the light of the red lichen at each level, in LEVELS order. The levels stay named
        // 4, 7 and 11 whatever they emit.
        return IntStream.of(HolidayLichen.LEVELS).mapToObj(light -> HolidayLichen.get("red", light).defaultBlockState().getLightEmission()).toList();
    }

    @AfterEach
    void restoreTheDefaults() throws Exception {
        load(null);
    }

    @Test
    void theFirstStartWritesTheDefaults() throws Exception {
        load(null);
        // The written file must list dim, normal and bright in that order, with 4, 7 and 11, and
        // bright must come last before the closing brace.
        assertTrue(Files.readString(FILE).matches("(?s).*\"dim\": 4,\\s+\"normal\": 7,\\s+\"bright\": 11\\s+}\\s*"));
        assertEquals(List.of(4, 7, 11), emitted());
    }

    @Test
    void aCustomFileChangesWhatEachLevelEmits() throws Exception {
        // The normal value is given as the string "9" and is still read as 9.
        load("{\"dim\": 0, \"normal\": \"9\", \"bright\": 15}");
        assertEquals(List.of(0, 9, 15), emitted());
        // The vine registered as level 11 emits the configured 15, so vines follow the file too.
        assertEquals(15, HolidayLichen.vine("natural", 11).defaultBlockState().getLightEmission());
    }

    @Test
    void aBadFileGivesTheDefaultsAndAWarning() throws Exception {
        for (String bad : List.of("{\"bright\": 16}", "{\"dim\": 8}", "{\"dim\": \"low\"}", "[4, 7, 11]")) {
            // Each bad file is loaded right after a valid custom one. The 4, 7 and 11 that follow
            // can then only come from the fallback, not from a file left over.
            load("{\"dim\": 1, \"normal\": 2, \"bright\": 3}");
            assertEquals(List.of(1, 2, 3), emitted());
            assertTrue(load(bad).contains("WARN Holiday Lichen - Cannot read"), bad);
            assertEquals(List.of(4, 7, 11), emitted(), bad);
        }
    }
}
