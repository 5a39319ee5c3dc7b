// Stand-in for the game.
package net.minecraft.nbt;

public class CompoundTag extends java.util.HashMap<String, java.util.List<Tag>>
{
    /**
     * Ignores type; the game returns an empty list when the type doesn't match.
     */
    public java.util.List<Tag> m_128437_(String key, int type) { return getOrDefault(key, java.util.List.of()); }
}
