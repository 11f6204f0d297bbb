/*
 * Queues delayed crossbow rounds on the server and fires them from a per-tick countdown.
 * scheduleBurstShot adds a task to one static list shared by every caller. The mod's server-tick
 * handler calls tick once per server tick, which counts each task down and drops it once it fires.
 * A task fires through whatever item is in the shooter's hand at that moment, not through the
 * stack it stored.
 */
package com.example.mechanicalxbow;

import com.example.mechanicalxbow.item.BurstCrossbowItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Server-side scheduler for Mechanical X-Bow burst shots.
 * Handles delayed projectile firing on server ticks.
 */
public class BurstShotScheduler {
    /**
     * Holds tasks for all levels and shooters together; entries leave only through tick.
     */
    private static final List<BurstShotTask> pendingShots = new ArrayList<>();

    public static void scheduleBurstShot(Level level, LivingEntity shooter, InteractionHand hand, 
                                       ItemStack crossbow, ItemStack projectileStack, 
                                       int shotIndex, int delayTicks) {
        // A call with a Level that is not a ServerLevel queues nothing.
        if (level instanceof ServerLevel serverLevel) {
            pendingShots.add(new BurstShotTask(serverLevel, shooter, hand, 
                                                 crossbow, projectileStack, shotIndex, delayTicks));
        }
    }

    public static void tick() {
        // removeIf drops each task whose tick returns true, so a task is removed in the same pass
        // that fires it.
        pendingShots.removeIf(BurstShotTask::tick);
    }

    private static class BurstShotTask {
        private final ServerLevel level;
        private final LivingEntity shooter;
        private final InteractionHand hand;
        private final ItemStack crossbow;
        private final ItemStack projectileStack;
        private final int shotIndex;
        private int ticksRemaining;

        public BurstShotTask(ServerLevel level, LivingEntity shooter, InteractionHand hand,
                           ItemStack crossbow, ItemStack projectileStack, int shotIndex, int delayTicks) {
            this.level = level;
            this.shooter = shooter;
            this.hand = hand;
            this.crossbow = crossbow;
            this.projectileStack = projectileStack;
            this.shotIndex = shotIndex;
            this.ticksRemaining = delayTicks;
        }

        public boolean tick() {
            // The decrement comes before the check, so a delay of 3 fires on the third tick call,
            // and a delay of 0 or less fires on the first.
            ticksRemaining--;
            if (ticksRemaining <= 0) {
                // Execute the shot
                if (shooter.m_6084_()) {
                    ItemStack currentItem = shooter.m_21120_(hand);
                    // The hand is read again at fire time; if it no longer holds a
                    // BurstCrossbowItem, the round is skipped but the task still ends.
                    if (currentItem.m_41720_() instanceof BurstCrossbowItem burstCrossbow) {
                        burstCrossbow.fireBurstShot(level, shooter, hand, currentItem, projectileStack, shotIndex);
                    }
                }
                return true; // Task complete, remove from list
            }
            return false; // Task continues
        }
    }
}
