// Stand-in for the game.
package net.minecraft.client.gui.screens.inventory;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<Object>
{
    private final boolean inventoryTab;
    public CreativeModeInventoryScreen(boolean inventoryTab) { this.inventoryTab = inventoryTab; }
    public boolean m_258017_() { return inventoryTab; }
}
