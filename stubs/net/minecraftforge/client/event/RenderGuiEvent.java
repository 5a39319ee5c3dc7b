// Stand-in for Forge.
package net.minecraftforge.client.event;

public class RenderGuiEvent
{
    public record Post(net.minecraft.client.gui.GuiGraphics getGuiGraphics) {}
}
