// Stand-in for Minecraft's server language: the en_us entries of each mod the host loads.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Map<String, String> ENTRIES = new HashMap<>();

    // A mod that ships no language file adds nothing.
    public static void load(String modId) {
        InputStream in = Language.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json");
        if (in == null) return;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> ENTRIES.put(e.getKey(), e.getValue().getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // A key with no entry reads as itself, as on the server.
    public static String getOrDefault(String key) {
        return ENTRIES.getOrDefault(key, key);
    }
}
