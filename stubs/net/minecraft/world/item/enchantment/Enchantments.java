// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.enchantment;

/**
 * Plain id strings where the game holds Enchantment objects.
 */
public class Enchantments {
    public static final String f_44988_ = "minecraft:power", f_44989_ = "minecraft:punch", f_44990_ = "minecraft:flame";
}
