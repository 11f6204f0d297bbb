// Stand-in for Forge 47.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    public static class RegisterEvent {}
    private final String modid;
    private final List<RegistryObject<T>> entries = new ArrayList<>();
    private DeferredRegister(String modid) { this.modid = modid; }
    /**
     * Ignores the registry key, unlike Forge.
     */
    public static <T> DeferredRegister<T> create(String registryKey, String modid) { return new DeferredRegister<>(modid); }

    /**
     * Accepts duplicate names, which Forge rejects.
     */
    public RegistryObject<T> register(String name, Supplier<? extends T> supplier) {
        RegistryObject<T> entry = new RegistryObject<>(modid + ":" + name, supplier);
        entries.add(entry);
        return entry;
    }

    public void register(IEventBus bus) {
        bus.addListener(event -> { if (event instanceof RegisterEvent) entries.forEach(entry -> entry.value = entry.supplier.get()); });
    }
}
