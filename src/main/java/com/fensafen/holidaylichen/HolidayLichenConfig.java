/*
 * Holds the light levels that modes 4, 7 and 11 map to, read once from config/holidaylichen.json,
 * which is first written with defaults if absent. The three values are checked together and
 * applied together. Any read, parse or range failure logs a warning and resets all three to 4, 7
 * and 11. forMode loads the file on first use if load was not called earlier.
 */
package com.fensafen.holidaylichen;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class HolidayLichenConfig {
    private static final Path FILE = Path.of("config", "holidaylichen.json");
    private static final Logger LOGGER = LoggerFactory.getLogger("Holiday Lichen");
    /**
     * forMode reads this without the lock, and load rechecks it under the lock, so the file is
     * read at most once. It is set even after a failure, so a failed read is not retried.
     */
    private static volatile boolean loaded;
    private static int dim = 4;
    private static int normal = 7;
    private static int bright = 11;

    private HolidayLichenConfig() {
    }

    public static synchronized void load() {
        if (loaded) {
            return;
        }
        try {
            Files.createDirectories(FILE.getParent());
            if (Files.notExists(FILE)) {
                Files.writeString(
                        FILE,
                        defaultJson(),
                        StandardCharsets.UTF_8,
                        StandardOpenOption.CREATE_NEW);
            }
            final JsonObject obj = JsonParser.parseString(Files.readString(FILE, StandardCharsets.UTF_8))
                    .getAsJsonObject();
            final int proposedDim = readInt(obj, "dim", 4);
            final int proposedNormal = readInt(obj, "normal", 7);
            final int proposedBright = readInt(obj, "bright", 11);
            // E.g. dim 8 with normal 6 fails the ordering check and throws, and the catch turns
            // that into the defaults.
            if (proposedDim < 0 || proposedDim > 15
                    || proposedNormal < 0 || proposedNormal > 15
                    || proposedBright < 0 || proposedBright > 15
                    || proposedDim > proposedNormal
                    || proposedNormal > proposedBright) {
                throw new IllegalArgumentException("Values must be 0-15 with dim <= normal <= bright");
            }
            // Assigned only after every check passes.
            dim = proposedDim;
            normal = proposedNormal;
            bright = proposedBright;
            LOGGER.info("Light config active: dim={}, normal={}, bright={}", dim, normal, bright);
        } catch (final IOException | RuntimeException e) {
            LOGGER.warn("Cannot read {}. Using default light levels 4 / 7 / 11. {}", FILE, e.getMessage());
            dim = 4;
            normal = 7;
            bright = 11;
        }
        loaded = true;
    }

    private static int readInt(final JsonObject obj, final String key, final int fallback) {
        if (!obj.has(key)) {
            return fallback;
        }
        // Parses the value's string form, so 5 and "5" both work. A value such as 5.5 or plain
        // text throws NumberFormatException and sends load to the defaults.
        return Integer.parseInt(obj.get(key).getAsString());
    }

    public static int forMode(final int mode) {
        if (!loaded) {
            load();
        }
        return switch (mode) {
            case 4 -> dim;
            case 7 -> normal;
            case 11 -> bright;
            // Any other number passes through unchanged as its own light level.
            default -> mode;
        };
    }

    /**
     * Only dim, normal and bright are read back; _note is ignored.
     */
    private static String defaultJson() {
        return """
                {
                  "_note": "Holiday Lichen light modes. Values 0-15, dim <= normal <= bright. Restart Minecraft after editing. On multiplayer servers, the server owner sets the lighting.",
                  "dim": 4,
                  "normal": 7,
                  "bright": 11
                }
                """;
    }
}
