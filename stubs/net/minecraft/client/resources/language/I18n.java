// Stand-in for the game.
package net.minecraft.client.resources.language;

import java.util.*;

public class I18n
{
    public static final List<String> NAMESPACES = new ArrayList<>();

    public static String m_118938_(String key, Object... args) {
        for (String namespace : NAMESPACES) {
            // Reads only the selected language; the game also falls back on en_us.
            var in = I18n.class.getResourceAsStream("/assets/" + namespace + "/lang/" + net.minecraft.client.Minecraft.m_91087_().f_91066_.f_92075_ + ".json");
            if (in != null && new com.google.gson.Gson().fromJson(new java.io.InputStreamReader(in), Map.class).get(key) instanceof String text) return String.format(text, args);
        }
        return key;
    }
}
