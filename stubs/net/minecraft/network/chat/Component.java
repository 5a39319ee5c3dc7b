// Stand-in for the game.
package net.minecraft.network.chat;

public record Component(String text, Object[] args)
{
    public static Component m_237113_(String text) { return new Component(text, null); }
    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }
    public String getString() { return args == null ? text : net.minecraft.client.resources.language.I18n.m_118938_(text, args); }
    /**
     * Unlike the game's components, toString here returns getString's text.
     */
    @Override public String toString() { return getString(); }
}
