// Stand-in for Forge.
package net.minecraftforge.client.event.sound;

public record PlaySoundSourceEvent(net.minecraft.client.resources.sounds.SimpleSoundInstance getSound) {}
