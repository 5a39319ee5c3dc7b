/*
 * Turns synced NBT into a RadioProgress: the m_7916_ string of each entry in the Unlocked and
 * Heard lists is collected into a set, so duplicates collapse.
 */
package com.syranor.radio;

import static java.util.stream.Collectors.toSet;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

public final class RadioData
{
    public static RadioProgress state(CompoundTag data) {
        return new RadioProgress(data.m_128437_("Unlocked", 8).stream().map(Tag::m_7916_).collect(toSet()), data.m_128437_("Heard", 8).stream().map(Tag::m_7916_).collect(toSet()));
    }
}
