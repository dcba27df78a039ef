// Stand-in for NeoForge's DeferredHolder: bound once its entry is made.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;

    public DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    @Override
    public R value() {
        // Looks the value up again on each call, where NeoForge's holder binds once and keeps it.
        return Registry.byKey(ResourceKey.<R>createRegistryKey(key.registry())).getOptional(key.location())
                .orElseThrow(() -> new IllegalStateException("Trying to access unbound value: " + key));
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) value();
    }
}
