// Stand-in for Minecraft 1.20.1.
package net.minecraft.sounds;

public class SoundEvents {
    /**
     * Minecraft holds SoundEvent objects, not strings.
     */
    public static final String f_11847_ = "minecraft:item.crossbow.shoot";
}
