/*
 * Mod entry point that the loader constructs. It queues the mission radio item on a deferred
 * register, attaches that register to the mod event bus, and registers the network messages. id
 * puts a path in the "syranor" namespace, which is also used for the channel name.
 */
package com.syranor;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

@Mod("syranor")
public final class PHE
{
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "syranor");
    public static final Supplier<Item> MISSION_RADIO = ITEMS.register("mission_radio", () -> new Item(new Item.Properties()));

    public PHE() { ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus()); Network.register(); }
    public static ResourceLocation id(String path) { return new ResourceLocation("syranor", path); }
}
