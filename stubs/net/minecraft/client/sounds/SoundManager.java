// Stand-in for the game: knows each namespace's sounds.json; muted sounds don't play.
package net.minecraft.client.sounds;

import com.google.gson.*;
import java.util.*;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraftforge.client.event.sound.*;

public class SoundManager
{
    public final Map<String, JsonObject> events = new HashMap<>();
    /**
     * A sound here plays until m_120399_, endAll or its channel stops it; in the game, sounds also
     * end when their audio runs out.
     */
    private final Set<SimpleSoundInstance> playing = new HashSet<>();

    public JsonObject m_120384_(net.minecraft.resources.ResourceLocation id) {
        return (JsonObject) events.computeIfAbsent(id.namespace(), n -> JsonParser.parseReader(new java.io.InputStreamReader(getClass().getResourceAsStream("/assets/" + n + "/sounds.json"))).getAsJsonObject()).get(id.path());
    }
    public void m_120367_(SimpleSoundInstance s) {
        var options = net.minecraft.client.Minecraft.m_91087_().f_91066_; JsonObject event = m_120384_(s.id);
        if (event == null || !s.m_7767_() || options.m_92147_(s.source) * options.m_92147_(net.minecraft.sounds.SoundSource.MASTER) == 0) return;
        playing.add(s); System.out.println("sound " + s.id + " starts");
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event.toString().contains("\"stream\":true") ? new PlayStreamingSourceEvent(s, () -> m_120399_(s)) : new PlaySoundSourceEvent(s));
    }
    public boolean m_120403_(SimpleSoundInstance s) { return playing.contains(s); }
    public void m_120399_(SimpleSoundInstance s) { if (playing.remove(s)) System.out.println("sound " + s.id + " stops"); }
    public void endAll() { new ArrayList<>(playing).forEach(this::m_120399_); }
}
