// Stand-in for the game.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.util.FormattedCharSequence;

public class Font
{
    /**
     * Counts six px per character; the game measures each glyph.
     */
    public int m_92895_(String text) { return text.length() * 6; }
    public int m_92724_(FormattedCharSequence line) { return m_92895_(line.text()); }
    public List<FormattedCharSequence> m_92923_(net.minecraft.network.chat.Component text, int width) {
        return Arrays.stream(text.getString().replaceAll("(.{1," + Math.max(1, width / 6) + "})( |$)", "$1\n").split("\n")).map(FormattedCharSequence::new).toList();
    }
}
