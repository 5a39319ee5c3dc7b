// Stand-in for the game.
package net.minecraft.nbt;

public interface Tag
{
    String m_7916_();
}
