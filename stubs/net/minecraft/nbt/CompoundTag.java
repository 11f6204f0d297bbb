// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    /**
     * Recognises only types 9 and 10, unlike Minecraft.
     */
    public boolean m_128425_(String key, int type) { return type == 9 && get(key) instanceof ListTag || type == 10 && get(key) instanceof CompoundTag; }
    public void m_128405_(String key, int value) { put(key, value); }
    public int m_128451_(String key) { return (int) getOrDefault(key, 0); }
    public ListTag m_128437_(String key, int type) { return get(key) instanceof ListTag list ? list : new ListTag(); }
}
