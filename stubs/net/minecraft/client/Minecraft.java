// Stand-in for the game.
package net.minecraft.client;

public class Minecraft
{
    private static final Minecraft INSTANCE = new Minecraft();
    public net.minecraft.client.player.LocalPlayer f_91074_;
    public Object f_91073_, f_91080_;
    public final Options f_91066_ = new Options();
    public final net.minecraft.client.gui.Font f_91062_ = new net.minecraft.client.gui.Font();
    private final net.minecraft.client.sounds.SoundManager sounds = new net.minecraft.client.sounds.SoundManager();

    public static Minecraft m_91087_() { return INSTANCE; }
    public net.minecraft.client.sounds.SoundManager m_91106_() { return sounds; }
    public Object m_91403_() { return f_91073_; }
    public boolean m_91104_() { return false; }
}
