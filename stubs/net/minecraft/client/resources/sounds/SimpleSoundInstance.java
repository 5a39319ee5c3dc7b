// Stand-in for the game.
package net.minecraft.client.resources.sounds;

public class SimpleSoundInstance implements SoundInstance
{
    public final net.minecraft.resources.ResourceLocation id;
    public final net.minecraft.sounds.SoundSource source;

    /**
     * Keeps only id and source; the game's instance keeps every argument.
     */
    public SimpleSoundInstance(net.minecraft.resources.ResourceLocation id, net.minecraft.sounds.SoundSource source, float volume, float pitch, Object random, boolean loop, int delay,
        Attenuation a, double x, double y, double z, boolean relative) { this.id = id; this.source = source; }
}
