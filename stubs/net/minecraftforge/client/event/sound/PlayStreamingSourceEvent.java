// Stand-in for Forge.
package net.minecraftforge.client.event.sound;

public record PlayStreamingSourceEvent(net.minecraft.client.resources.sounds.SimpleSoundInstance getSound, com.mojang.blaze3d.audio.Channel getChannel) {}
