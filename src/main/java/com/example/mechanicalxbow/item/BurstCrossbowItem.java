/*
 * Makes a crossbow fire a three-round burst from one charge, paying for the extra rounds from the
 * player's inventory. When charging finishes, m_5551_ takes up to two more items matching the
 * loaded projectile and writes the shortfall into that projectile's tag as UnpaidBurstShots. On
 * use while charged, m_7203_ reads the projectile and that tag, lets the parent fire the first
 * round, and queues the rest with BurstShotScheduler at three-tick steps. Each queued round
 * returns through fireBurstShot, which builds the projectile, applies the crossbow's enchantments
 * and a spread that grows with the round index, then spawns it.
 */
package com.example.mechanicalxbow.item;

import com.example.mechanicalxbow.BurstShotScheduler;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Mechanical X-Bow: A crossbow that fires 3 rounds per trigger pull.
 */
public class BurstCrossbowItem extends CrossbowItem {
    /**
     * Includes the first shot fired by the parent call; at most BURST_SHOTS - 1 shots are scheduled.
     */
    private static final int BURST_SHOTS = 3;
    private static final int BURST_DELAY_TICKS = 3; // ~0.15 seconds between shots

    public BurstCrossbowItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        
        if (m_40932_(itemstack)) { // isCharged
            ItemStack projectileStack = null;
            // Starts at the full burst and is reduced by the unpaid rounds; this value minus one
            // is the number of rounds queued.
            int burstShots = BURST_SHOTS;
            
            // Get the loaded projectile before firing
            if (!level.f_46443_) {
                // The loaded projectile is read before the parent call below fires the first
                // round, so the queued rounds copy the round that was loaded.
                CompoundTag tag = itemstack.m_41783_();
                if (tag != null && tag.m_128425_("ChargedProjectiles", 9)) {
                    ListTag listTag = tag.m_128437_("ChargedProjectiles", 10);
                    if (!listTag.isEmpty()) {
                        // Only the first loaded entry is used, and every extra round repeats that
                        // projectile.
                        CompoundTag projectileTag = listTag.m_128728_(0);
                        // Example: if charging found only one extra arrow, the tag holds 1,
                        // burstShots drops to 2, and one extra round is queued.
                        projectileStack = ItemStack.m_41712_(projectileTag);
                        // Rounds that charging could not take are not fired.
                        burstShots -= projectileTag.m_128451_("UnpaidBurstShots");
                    }
                }
                
                // If the tag gave nothing usable, the stack that player.m_6298_ returns for this
                // crossbow is used instead.
                if (projectileStack == null || projectileStack.m_41619_()) {
                    projectileStack = player.m_6298_(itemstack);
                }
            }
            
            // Fire the first shot normally
            InteractionResultHolder<ItemStack> result = super.m_7203_(level, player, hand);
            
            // Schedule additional burst shots with delays
            if (!level.f_46443_ && projectileStack != null && !projectileStack.m_41619_()) {
                // Indices start at 1 because index 0 is the parent's round; a full burst queues
                // index 1 at 3 ticks and index 2 at 6 ticks.
                for (int i = 1; i < burstShots; i++) {
                    BurstShotScheduler.scheduleBurstShot(level, player, hand, itemstack, 
                        projectileStack.m_41777_(), i, BURST_DELAY_TICKS * i);
                }
            }
            
            return result;
        }
        
        return super.m_7203_(level, player, hand);
    }

    /**
     * Works on the stack after the parent call and only when it then passes m_40932_; the
     * UnpaidBurstShots value written here is what m_7203_ later subtracts from the burst.
     */
    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entityLiving, int timeLeft) {
        // Call parent implementation first
        super.m_5551_(stack, level, entityLiving, timeLeft);
        
        // After charging, pull extra arrows for the burst shots if player doesn't have creative
        if (entityLiving instanceof Player player) {
            if (!level.f_46443_ && m_40932_(stack)) {
                // Get what was loaded in the crossbow
                CompoundTag tag = stack.m_41783_();
                if (tag != null && tag.m_128425_("ChargedProjectiles", 9)) {
                    ListTag listTag = tag.m_128437_("ChargedProjectiles", 10);
                    if (!listTag.isEmpty()) {
                        CompoundTag projectileTag = listTag.m_128728_(0);
                        ItemStack loadedProjectile = ItemStack.m_41712_(projectileTag);
                        
                        if (!loadedProjectile.m_41619_() && !player.m_150110_().f_35937_) {
                            // Remove additional ammunition for the other 2 shots
                            int arrowsConsumed = 0;
                            // Scans slots in index order and stops once two items are taken; this
                            // 2, and the one at the tag write, equal BURST_SHOTS - 1 and must
                            // change with it. Example: slot 3 holds 1 arrow and slot 8 holds 5, so
                            // one is taken from each and the scan ends.
                            for (int i = 0; i < player.m_150109_().m_6643_() && arrowsConsumed < 2; i++) {
                                ItemStack inventoryStack = player.m_150109_().m_8020_(i);
                                // Matching compares the item only, so stacks of the same item with
                                // different tags also pay.
                                if (!inventoryStack.m_41619_() && inventoryStack.m_41720_() == loadedProjectile.m_41720_()) {
                                    int toConsume = Math.min(2 - arrowsConsumed, inventoryStack.m_41613_());
                                    inventoryStack.m_41774_(toConsume);
                                    arrowsConsumed += toConsume;
                                    if (inventoryStack.m_41619_()) {
                                        // An emptied slot is set to ItemStack.f_41583_ instead of
                                        // keeping the drained stack.
                                        player.m_150109_().m_6836_(i, ItemStack.f_41583_);
                                    }
                                }
                            }
                            // Records how many of the two extra rounds went unpaid; if none were
                            // found this is 2, and m_7203_ fires only the parent's round.
                            projectileTag.m_128405_("UnpaidBurstShots", 2 - arrowsConsumed);
                        }
                    }
                }
            }
        }
    }
    
    private int countArrowsInInventory(Player player, ItemStack referenceArrow) {
        int count = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (!stack.m_41619_() && stack.m_41720_() == referenceArrow.m_41720_()) {
                count += stack.m_41613_();
            }
        }
        return count;
    }
    
    /**
     * Called by BurstShotScheduler to fire each burst shot with proper timing
     */
    public void fireBurstShot(Level level, LivingEntity shooter, InteractionHand hand, 
                            ItemStack crossbow, ItemStack projectileStack, int shotIndex) {
        if (projectileStack.m_41619_()) return;
        
        // Create the projectile
        Projectile projectile;
        // Stacks matching Items.f_42688_ become a FireworkRocketEntity, placed 0.15 below
        // m_20188_, and skip the arrow enchantment handling.
        boolean isFirework = projectileStack.m_150930_(Items.f_42688_);
        if (isFirework) {
            projectile = new FireworkRocketEntity(level, projectileStack, shooter, 
                shooter.m_20185_(), shooter.m_20188_() - 0.15D, shooter.m_20189_(), true);
        } else {
            // An ArrowItem builds its own arrow from the stack; any other item falls back to a
            // plain Arrow.
            projectile = (projectileStack.m_41720_() instanceof ArrowItem arrowItem) ? 
                arrowItem.m_6394_(level, projectileStack, shooter) : 
                new Arrow(level, shooter);
            // Enchantment levels come from the crossbow argument, which for queued rounds is the
            // stack in the shooter's hand when the round fires.
            if (projectile instanceof AbstractArrow arrow) {
                arrow.m_36762_(true);
                
                // Apply enchantments
                int powerLevel = EnchantmentHelper.m_44843_(Enchantments.f_44988_, crossbow);
                if (powerLevel > 0) {
                    // Each level adds 0.5 on top of a flat 0.5, so level 3 adds 2.0 to the value
                    // read by m_36789_.
                    arrow.m_36781_(arrow.m_36789_() + powerLevel * 0.5D + 0.5D);
                }
                
                int punchLevel = EnchantmentHelper.m_44843_(Enchantments.f_44989_, crossbow);
                if (punchLevel > 0) {
                    arrow.m_36735_(punchLevel);
                }
                
                if (EnchantmentHelper.m_44843_(Enchantments.f_44990_, crossbow) > 0) {
                    arrow.m_20254_(100);
                }
            }
        }
        
        Vec3 lookAngle = shooter.m_20154_();
        
        // Add slight vertical and horizontal spread for burst shots
        float spreadFactor = shotIndex * 0.05F;
        float power = 3.15F;
        
        // Queued rounds always arrive with index 1 or higher and take this branch. Each random
        // draw is centred by subtracting 0.5 and then scaled by spreadFactor. At index 2 the
        // factor is 0.1, so a draw of 0.8 shifts that axis by 0.03, and the last argument is 2.0,
        // against 1.5 at index 1.
        if (shotIndex > 0) {
            double spreadX = (level.f_46441_.m_188500_() - 0.5D) * spreadFactor;
            double spreadY = (level.f_46441_.m_188500_() - 0.5D) * spreadFactor;
            double spreadZ = (level.f_46441_.m_188500_() - 0.5D) * spreadFactor;
            
            projectile.m_6686_(lookAngle.f_82479_ + spreadX, lookAngle.f_82480_ + spreadY, 
                lookAngle.f_82481_ + spreadZ, power, 1.0F + shotIndex * 0.5F);
        } else {
            projectile.m_6686_(lookAngle.f_82479_, lookAngle.f_82480_, lookAngle.f_82481_, power, 1.0F);
        }
        
        level.m_7967_(projectile);
        // Pitch is 1 / (r * 0.5 + 1) + 0.2 for the random value r, so r = 0 gives 1.2 and r = 1
        // gives about 0.87.
        level.m_6263_(null, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(),
            SoundEvents.f_11847_, SoundSource.PLAYERS, 1.0F, 
            1.0F / (level.m_213780_().m_188501_() * 0.5F + 1.0F) + 0.2F);
    }
}
