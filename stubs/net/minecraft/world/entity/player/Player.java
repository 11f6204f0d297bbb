// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Player extends LivingEntity {
    public static class Abilities { public boolean f_35937_; }
    public static class Inventory {
        private final ItemStack[] slots = new ItemStack[36];
        { Arrays.fill(slots, ItemStack.f_41583_); }
        public int m_6643_() { return slots.length; }
        public ItemStack m_8020_(int i) { return slots[i]; }
        public void m_6836_(int i, ItemStack stack) { slots[i] = stack; }
    }
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    public Abilities m_150110_() { return abilities; }
    public Inventory m_150109_() { return inventory; }

    /**
     * Ignores the weapon and hardwires crossbow ammunition; Minecraft asks the weapon what it
     * accepts.
     */
    public ItemStack m_6298_(ItemStack weapon) {
        for (InteractionHand hand : new InteractionHand[] {InteractionHand.OFF_HAND, InteractionHand.MAIN_HAND}) {
            ItemStack held = m_21120_(hand);
            if (!held.m_41619_() && (held.m_41720_() instanceof ArrowItem || held.m_150930_(Items.f_42688_))) return held;
        }
        for (ItemStack stack : inventory.slots) if (!stack.m_41619_() && stack.m_41720_() instanceof ArrowItem) return stack;
        return abilities.f_35937_ ? new ItemStack(Items.ARROW) : ItemStack.f_41583_;
    }
}
