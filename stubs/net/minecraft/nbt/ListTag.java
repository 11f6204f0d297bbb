// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<CompoundTag> {
    /**
     * Throws when out of range; Minecraft returns an empty tag.
     */
    public CompoundTag m_128728_(int i) { return get(i); }
}
