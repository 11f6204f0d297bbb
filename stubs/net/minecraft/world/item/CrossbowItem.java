// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CrossbowItem extends Item {
    public CrossbowItem(Properties properties) { super(properties); }

    public static boolean m_40932_(ItemStack stack) { return stack.tag != null && Boolean.TRUE.equals(stack.tag.get("Charged")); }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only reports whether ammunition exists; Minecraft starts drawing the crossbow here.
        if (!m_40932_(stack)) return new InteractionResultHolder<>(!player.m_6298_(stack).m_41619_());
        for (CompoundTag saved : stack.tag.m_128437_("ChargedProjectiles", 10)) {
            ItemStack round = ItemStack.m_41712_(saved);
            Projectile projectile = round.m_150930_(Items.f_42688_)
                ? new FireworkRocketEntity(level, round, player, player.m_20185_(), player.m_20188_() - 0.15D, player.m_20189_(), true)
                : ((ArrowItem) round.m_41720_()).m_6394_(level, round, player);
            Vec3 look = player.m_20154_();
            projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 3.15F, 1.0F);
            // Spawns even on a client-side level; Minecraft shoots only on the server.
            level.m_7967_(projectile);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11847_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        stack.tag.remove("ChargedProjectiles");
        stack.tag.remove("Charged");
        return new InteractionResultHolder<>(true);
    }

    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // A fixed 25 ticks, without Quick Charge shortening it as in Minecraft.
        if (!(entity instanceof Player player) || 72000 - timeLeft < 25 || m_40932_(stack)) return;
        ItemStack ammunition = player.m_6298_(stack);
        if (ammunition.m_41619_()) return;
        CompoundTag round = new CompoundTag();
        round.put("id", ammunition.m_41720_());
        round.put("Count", 1);
        ListTag list = new ListTag();
        list.add(round);
        if (stack.tag == null) stack.tag = new CompoundTag();
        stack.tag.put("ChargedProjectiles", list);
        stack.tag.put("Charged", true);
        if (!player.m_150110_().f_35937_) ammunition.m_41774_(1);
    }
}
