// Stand-in for Minecraft's HolderSet.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

/**
 * A record over a plain list, where Minecraft's HolderSet is an interface.
 */
public record HolderSet<T>(List<Holder<T>> holders) implements Iterable<Holder<T>> {
    public boolean contains(Holder<T> holder) {
        return holders.contains(holder);
    }

    @Override
    public Iterator<Holder<T>> iterator() {
        return holders.iterator();
    }
}
