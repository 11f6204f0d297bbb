// Stand-in for Minecraft 1.20.1.
package net.minecraft.core.registries;

public class Registries {
    /**
     * Plain strings here; Minecraft's keys are ResourceKey objects.
     */
    public static final String f_256913_ = "minecraft:item", f_279569_ = "minecraft:creative_mode_tab";
}
