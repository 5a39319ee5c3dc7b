// Stand-in for Forge.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;

public class ScreenEvent
{
    public record BackgroundRendered(Object getScreen, GuiGraphics getGuiGraphics) {}
    public static class Render { public record Post(Object getScreen, GuiGraphics getGuiGraphics, int getMouseX, int getMouseY) {} }
    public static class MouseButtonPressed {
        /**
         * Forge gives these mouse positions as doubles; this stub uses int.
         */
        public record Pre(Object getScreen, int getMouseX, int getMouseY, boolean[] canceled) implements net.minecraftforge.eventbus.api.Event {
            public void setCanceled(boolean canceled) { this.canceled[0] = canceled; }
            public boolean isCanceled() { return canceled[0]; }
        }
    }
}
