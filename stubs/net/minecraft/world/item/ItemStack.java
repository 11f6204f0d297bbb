// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    public CompoundTag tag;
    /**
     * Enchantments live in this map rather than in the tag, as they do in Minecraft.
     */
    public final Map<String, Integer> enchantments = new HashMap<>();
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public Item m_41720_() { return item; }
    public boolean m_41619_() { return this == f_41583_ || item == null || count <= 0; }
    public int m_41613_() { return count; }
    public void m_41774_(int n) { count -= n; }
    public boolean m_150930_(Item item) { return this.item == item; }
    public CompoundTag m_41783_() { return tag; }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : (CompoundTag) tag.clone();
        return copy;
    }

    public static ItemStack m_41712_(CompoundTag saved) {
        return new ItemStack((Item) saved.get("id"), (Integer) saved.get("Count"));
    }
}
