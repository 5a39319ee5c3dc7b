// Stand-in for the game.
package net.minecraft.network;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;

/**
 * Queues the objects themselves; the game's buffer writes bytes.
 */
public class FriendlyByteBuf extends java.util.ArrayDeque<Object>
{
    public FriendlyByteBuf m_130077_(UUID v) { add(v); return this; }
    public FriendlyByteBuf m_130070_(String v) { add(v); return this; }
    public FriendlyByteBuf m_130079_(CompoundTag v) { add(v); return this; }
    public UUID m_130259_() { return (UUID) poll(); }
    public String m_130277_() { return (String) poll(); }
    public CompoundTag m_130260_() { return (CompoundTag) poll(); }
}
