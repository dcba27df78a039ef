// Stand-in for Minecraft's Registry: ids to values in registration order.
package net.minecraft.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private static final Map<ResourceLocation, Registry<?>> ALL = new LinkedHashMap<>();
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    /** One made again under the same key, as each world load does, takes the old one's place. */
    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
        ALL.put(key.location(), this);
    }

    /** Every registry, in the order they were first made. */
    public static Collection<Registry<?>> all() {
        return List.copyOf(ALL.values());
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) ALL.get(key.location());
    }

    /** A second value under one id is refused, as the game does. */
    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        if (registry.entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate id " + id + " in registry " + registry.key.location());
        }
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.location(), value);
    }

    public static <T> Holder<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        return new Holder.Direct<>(register(registry, id, value));
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /**
     * An unknown id gives null for every registry here, while the game's block and item registries
     * give their air default.
     */
    public T get(ResourceLocation id) {
        return entries.get(id);
    }

    public Optional<T> getOptional(ResourceLocation id) {
        return Optional.ofNullable(entries.get(id));
    }

    public boolean containsKey(ResourceLocation id) {
        return entries.containsKey(id);
    }

    /**
     * This builds a new Direct holder on each call, where the game hands out the one Reference
     * holder the registry keeps for each entry.
     */
    public Holder<T> getHolderOrThrow(ResourceLocation id) {
        return new Holder.Direct<>(getOptional(id).orElseThrow(
                () -> new IllegalStateException("Unknown id " + id + " in registry " + key.location())));
    }

    public ResourceLocation getKey(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey)
                .findFirst().orElse(null);
    }

    public Set<Map.Entry<ResourceLocation, T>> entrySet() {
        return entries.entrySet();
    }
}
