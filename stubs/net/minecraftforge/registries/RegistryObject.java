// Stand-in for Forge 47.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> {
    public final String id;
    final Supplier<? extends T> supplier;
    T value;
    RegistryObject(String id, Supplier<? extends T> supplier) { this.id = id; this.supplier = supplier; }
    public T get() {
        // Forge throws NullPointerException here instead.
        if (value == null) throw new IllegalStateException("Not registered yet: " + id);
        return value;
    }
}
