// Stand-in for the game: 176 x 166 px centred on 427 x 240.
package net.minecraft.client.gui.screens.inventory;

public abstract class AbstractContainerScreen<T>
{
    public net.minecraft.world.inventory.Slot hovered;
    public int getGuiLeft() { return 125; }
    public int getGuiTop() { return 37; }
    public net.minecraft.world.inventory.Slot getSlotUnderMouse() { return hovered; }
}
