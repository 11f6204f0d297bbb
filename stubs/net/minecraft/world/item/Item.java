// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

/**
 * Setting durability only records it; the game's builder also limits the stack size to one.
 */
public class Item {
    public static class Properties {
        private int durability;
        public Properties m_41503_(int durability) { this.durability = durability; return this; }
    }
    public final int durability;
    public Item(Properties properties) { durability = properties.durability; }
}
