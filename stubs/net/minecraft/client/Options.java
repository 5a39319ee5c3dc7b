// Stand-in for the game.
package net.minecraft.client;

import java.util.*;
import net.minecraft.sounds.SoundSource;

public class Options
{
    public final Map<SoundSource, Float> volumes = new HashMap<>();
    public boolean f_92062_;
    public String f_92075_ = "en_us";
    public float m_92147_(SoundSource source) { return volumes.getOrDefault(source, 1F); }
}
