// Stand-in for Minecraft 1.20.1: an item use's result, consumed or failed.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    public final boolean consumed;
    public final T value;
    public InteractionResultHolder(boolean consumed, T value) { this.consumed = consumed; this.value = value; }
}
