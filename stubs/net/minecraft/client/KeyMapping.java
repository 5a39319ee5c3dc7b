// Stand-in for the game.
package net.minecraft.client;

public class KeyMapping
{
    public final String name, category;
    public final int key;
    public int clicks;

    /**
     * Ignores context and type, which Forge's KeyMapping keeps.
     */
    public KeyMapping(String name, Object context, Object type, int key, String category) { this.name = name; this.key = key; this.category = category; }
    public boolean m_90859_() { return clicks > 0 && clicks-- > 0; }
    public net.minecraft.network.chat.Component m_90863_() { return net.minecraft.network.chat.Component.m_237113_("" + (char) key); }
}
