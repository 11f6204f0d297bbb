// Stand-in for Minecraft 1.20.1.
package net.minecraft.world;

/**
 * Keeps only a consumed flag and no held object, unlike Minecraft's.
 */
public class InteractionResultHolder<T> {
    public final boolean consumed;
    public InteractionResultHolder(boolean consumed) { this.consumed = consumed; }
}
