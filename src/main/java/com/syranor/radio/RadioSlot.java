/*
 * locked is true only for a non-null slot whose item stack passes m_150930_ against the registered
 * mission radio item.
 */
package com.syranor.radio;

import com.syranor.PHE;
import net.minecraft.world.inventory.Slot;

public final class RadioSlot
{
    public static boolean locked(Slot slot) { return slot != null && slot.m_7993_().m_150930_(PHE.MISSION_RADIO.get()); }
}
