// Stand-in for the game: prints what is drawn.
package net.minecraft.client.gui;

import static java.lang.System.out;

public record GuiGraphics(int m_280182_, int m_280206_)
{
    /**
     * Returns a new PoseStack on each call; the game's returns the one it owns.
     */
    public com.mojang.blaze3d.vertex.PoseStack m_280168_() { return new com.mojang.blaze3d.vertex.PoseStack(); }
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { out.printf("fill %d,%d %d,%d %08x%n", x1, y1, x2, y2, color); }
    public void m_280649_(Font f, net.minecraft.util.FormattedCharSequence line, int x, int y, int color, boolean shadow) { m_280056_(f, line.text(), x, y, color, shadow); }
    public void m_280056_(Font f, String text, int x, int y, int color, boolean shadow) { out.printf("text \"%s\" %d,%d %08x%n", text, x, y, color); }
    public void m_280163_(Object texture, int x, int y, float u, float v, int w, int h, int tw, int th) { out.printf("blit %s %d,%d%n", texture, x, y); }
    public void m_280557_(Font f, net.minecraft.network.chat.Component text, int x, int y) { out.printf("tooltip \"%s\" %d,%d%n", text, x, y); }
}
