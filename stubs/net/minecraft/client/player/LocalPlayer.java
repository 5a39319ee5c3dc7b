// Stand-in for the game.
package net.minecraft.client.player;

public class LocalPlayer
{
    public boolean alive = true, spectator;
    public boolean m_6084_() { return alive; }
    public boolean m_5833_() { return spectator; }
}
