// Stand-in for Forge.
package net.minecraftforge.registries;

public class ForgeRegistries
{
    /**
     * A plain map here, unlike Forge's IForgeRegistry.
     */
    public static final java.util.Map<net.minecraft.resources.ResourceLocation, net.minecraft.world.item.Item> ITEMS = new java.util.HashMap<>();
}
