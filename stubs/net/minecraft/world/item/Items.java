// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42688_ = new Item(new Item.Properties());
    public static final ArrowItem ARROW = new ArrowItem(new Item.Properties());
}
