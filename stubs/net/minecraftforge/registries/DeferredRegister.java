// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public record DeferredRegister<T>(Map<ResourceLocation, T> registry, String modid, List<Runnable> entries)
{
    public static <T> DeferredRegister<T> create(Map<ResourceLocation, T> registry, String modid) { return new DeferredRegister<>(registry, modid, new ArrayList<>()); }
    public Supplier<T> register(String name, Supplier<? extends T> factory) {
        var id = new ResourceLocation(modid, name); entries.add(() -> registry.put(id, factory.get())); return () -> registry.get(id);
    }
    /**
     * Adds entries at once, not on Forge's later registry event.
     */
    public void register(Object bus) { entries.forEach(Runnable::run); }
}
