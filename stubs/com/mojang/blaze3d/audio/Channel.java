// Stand-in for the game.
package com.mojang.blaze3d.audio;

public interface Channel
{
    void m_83679_();
}
