// Stand-in for the game.
package net.minecraft.world.inventory;

public record Slot(net.minecraft.world.item.ItemStack m_7993_) {}
