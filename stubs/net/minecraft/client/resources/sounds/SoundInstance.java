// Stand-in for the game.
package net.minecraft.client.resources.sounds;

public interface SoundInstance
{
    enum Attenuation { NONE }
    static Object m_235150_() { return new java.util.Random(); }
    default boolean m_7767_() { return true; }
}
