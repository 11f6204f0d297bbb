/*
 * Drives the burst crossbow through Host's loader and the CrossbowItem, Player and Level classes,
 * then checks what it leaves behind: the registered item and tab, how many rounds charging takes,
 * when queued rounds spawn, and how each round is built. Charging and firing go through the
 * crossbow's m_5551_ and m_7203_. Later rounds come from server tick events posted on the shared
 * Forge bus. Single rounds come from direct fireBurstShot calls. Each test then reads ammunition
 * counts and the level's entity and sound lists.
 */
package com.example.mechanicalxbow;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.item.CrossbowItem.m_40932_;
import static net.minecraftforge.event.TickEvent.Phase.END;
import static org.junit.jupiter.api.Assertions.*;

import com.example.mechanicalxbow.item.BurstCrossbowItem;
import example.Host;
import java.util.List;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

class MechanicalXbowModTest {
    /**
     * JUnit makes one instance per test method, so each test starts with empty entity and sound
     * lists.
     */
    private final ServerLevel level = new ServerLevel();

    /**
     * Places the given stacks themselves in slots 0, 1, 2 and on, so tests see their counts
     * change. The mod loads only on the first call, and its bus listeners stay for every later
     * test.
     */
    private static Player holding(ItemStack... inventory) {
        Host.loadMod();
        Player player = new Player();
        player.setItemInHand(MAIN_HAND, new ItemStack(MechanicalXbowMod.BURST_CROSSBOW.get()));
        for (int i = 0; i < inventory.length; i++) player.m_150109_().m_6836_(i, inventory[i]);
        return player;
    }

    private static BurstCrossbowItem item(Player player) { return (BurstCrossbowItem) player.m_21120_(MAIN_HAND).m_41720_(); }

    /**
     * m_5551_ gets 72000 minus ticksHeld as the time left. CrossbowItem's version turns that back
     * into ticks held and loads only from 25 ticks up, so 30 charges and 24 does not.
     */
    private static ItemStack charge(Player player, Level level, int ticksHeld) {
        item(player).m_5551_(player.m_21120_(MAIN_HAND), level, player, 72000 - ticksHeld);
        return player.m_21120_(MAIN_HAND);
    }

    /**
     * Refills slot 0 with five arrows first, so each caller fires a full burst whatever its
     * inventory held.
     */
    private static ItemStack fire(Player player, Level level) {
        player.m_150109_().m_6836_(0, new ItemStack(Items.ARROW, 5));
        charge(player, level, 30);
        item(player).m_7203_(level, player, MAIN_HAND);
        return player.m_21120_(MAIN_HAND);
    }

    /**
     * Each post reaches the mod's tick listener through the static Forge bus.
     */
    private static void tick(TickEvent.Phase phase, int times) {
        for (int i = 0; i < times; i++) MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(phase));
    }

    private void shoot(Player player, ItemStack crossbow, ItemStack ammunition, int index) {
        item(player).fireBurstShot(level, player, MAIN_HAND, crossbow, ammunition, index);
    }

    @Test
    void loadingRegistersTheBurstCrossbowAndItsTab() {
        Item item = item(holding());
        assertEquals("mechanicalxbow:burst_crossbow", MechanicalXbowMod.BURST_CROSSBOW.id);
        assertEquals(465, item.durability);
        CreativeModeTab tab = MechanicalXbowMod.MOD_TAB.get();
        assertEquals("mechanicalxbow:mechanicalxbow_tab", MechanicalXbowMod.MOD_TAB.id);
        assertEquals("itemGroup.mechanicalxbow", tab.title.key);
        assertSame(item, tab.icon.get().m_41720_());
        assertEquals(List.of(item), tab.items());
    }

    @Test
    void chargingTakesTwoExtraRoundsOfTheLoadedKind() {
        ItemStack arrows = new ItemStack(Items.ARROW, 5);
        ItemStack crossbow = charge(holding(arrows), level, 25);
        // 5 arrows, minus 1 for the loaded round, minus 2 extra rounds, leaves 2.
        assertEquals(2, arrows.m_41613_());
        assertTrue(m_40932_(crossbow));
        assertSame(Items.ARROW, ItemStack.m_41712_(crossbow.m_41783_().m_128437_("ChargedProjectiles", 10).m_128728_(0)).m_41720_());

        ItemStack later = new ItemStack(Items.ARROW, 5), rockets = new ItemStack(Items.f_42688_, 4);
        // The base charge and one extra round empty slot 0, which held 2 arrows. The empty slot 1
        // is passed over, so the last extra comes from slot 2, taking it from 5 down to 4.
        Player player = holding(new ItemStack(Items.ARROW, 2), ItemStack.f_41583_, later);
        charge(player, level, 30);
        // A used-up stack is swapped for the shared empty stack.
        assertSame(ItemStack.f_41583_, player.m_150109_().m_8020_(0));
        assertEquals(4, later.m_41613_());

        player = holding(arrows, rockets);
        // The off-hand rocket is found first, so both extras are rockets (4 down to 2), and the
        // two arrows left over from above stay untouched.
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.f_42688_));
        charge(player, level, 30);
        assertEquals(2, arrows.m_41613_());
        assertEquals(2, rockets.m_41613_());
    }

    @Test
    void chargingTakesNothingInCreativeTooEarlyOrWithoutAmmunition() {
        ItemStack arrows = new ItemStack(Items.ARROW, 5), rockets = new ItemStack(Items.f_42688_, 3);
        Player creative = holding(arrows);
        creative.m_150110_().f_35937_ = true;
        assertTrue(m_40932_(charge(creative, level, 30)));
        // 24 ticks is one short of the 25 needed.
        assertFalse(m_40932_(charge(holding(arrows), level, 24)));
        // Player.m_6298_ looks only for arrows in the inventory, so rockets kept there load
        // nothing.
        assertFalse(m_40932_(charge(holding(rockets), level, 30)));
        assertEquals(5, arrows.m_41613_());
        assertEquals(3, rockets.m_41613_());
    }

    @Test
    void firingSendsTwoMoreRoundsThreeAndSixServerTicksLater() {
        Player player = holding();
        ItemStack crossbow = fire(player, level);
        assertFalse(m_40932_(crossbow));
        tick(TickEvent.Phase.START, 6);
        // Counts after 0 to 6 END ticks; the START ticks before them change nothing.
        int[] expected = {1, 1, 1, 2, 2, 2, 3};
        for (int ticks = 0; ticks <= 6; tick(END, 1), ticks++) assertEquals(expected[ticks], level.entities.size());

        item(player).m_7203_(level, player, MAIN_HAND);
        tick(END, 6);
        assertEquals(3, level.entities.size());

        // Two arrows give the loaded round and one extra, so this burst adds two: 3 + 2 = 5.
        player.m_150109_().m_6836_(0, new ItemStack(Items.ARROW, 2));
        charge(player, level, 30);
        item(player).m_7203_(level, player, MAIN_HAND);
        tick(END, 6);
        assertEquals(5, level.entities.size());
    }

    @Test
    void queuedRoundsAreSkippedWhenTheCrossbowIsPutAwayOrTheShooterDies() {
        Player putAway = holding(), dead = holding();
        ItemStack crossbow = fire(putAway, level);
        fire(dead, level);
        // Both queued rounds are dropped, not delayed: restoring the crossbow and the shooter's
        // life before six more ticks still leaves only the two first shots.
        putAway.setItemInHand(MAIN_HAND, new ItemStack(Items.ARROW));
        dead.alive = false;
        tick(END, 6);
        putAway.setItemInHand(MAIN_HAND, crossbow);
        dead.alive = true;
        tick(END, 6);
        assertEquals(2, level.entities.size());
    }

    @Test
    void aClientSideLevelQueuesNothing() {
        // The first round comes from CrossbowItem's m_7203_, which spawns on any level; nothing is
        // queued on a client-side one.
        Level client = new Level(true);
        fire(holding(), client);
        tick(END, 6);
        assertEquals(1, client.entities.size());
    }

    @Test
    void eachRoundIsTheProjectileOfItsAmmunition() {
        Player player = holding();
        Arrow madeByItem = new Arrow(level, player);
        ArrowItem arrowItem = new ArrowItem(new Item.Properties()) {
            @Override
            public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) { return madeByItem; }
        };
        // The rounds are a rocket, a custom arrow item, a plain item and an empty stack. The plain
        // item gets a default Arrow and the empty stack fires nothing, so four calls give three
        // sounds.
        for (Item ammunition : new Item[] {Items.f_42688_, arrowItem, new Item(new Item.Properties()), null}) {
            shoot(player, player.m_21120_(MAIN_HAND), new ItemStack(ammunition), 1);
        }
        assertEquals(3, level.sounds.size());
        assertInstanceOf(FireworkRocketEntity.class, level.entities.get(0));
        assertSame(madeByItem, level.entities.get(1));
        assertSame(Arrow.class, level.entities.get(2).getClass());
    }

    @Test
    void theCrossbowsEnchantmentsShapeEachArrow() {
        Player player = holding();
        ItemStack enchanted = new ItemStack(item(player));
        enchanted.enchantments.putAll(Map.of(Enchantments.f_44988_, 2, Enchantments.f_44989_, 1, Enchantments.f_44990_, 1));
        shoot(player, player.m_21120_(MAIN_HAND), new ItemStack(Items.ARROW), 1);
        shoot(player, enchanted, new ItemStack(Items.ARROW), 1);
        AbstractArrow plain = (AbstractArrow) level.entities.get(0), shaped = (AbstractArrow) level.entities.get(1);
        assertTrue(plain.critical && shaped.critical);
        assertEquals(List.of(2.0D, 0, 0), List.of(plain.baseDamage, plain.knockback, plain.fireSeconds));
        // Power 2 lifts damage from 2.0 to 3.5, punch gives knockback 1 and flame gives 100 fire;
        // both rounds are critical.
        assertEquals(List.of(3.5D, 1, 100), List.of(shaped.baseDamage, shaped.knockback, shaped.fireSeconds));
    }

    @Test
    void roundsSpreadWithTheirIndexAndPlayTheCrossbowsShot() {
        Player player = holding();
        player.x = 1; player.y = 2; player.z = 3;
        player.look = new Vec3(0.6D, 0.0D, 0.8D);
        for (int index = 1; index <= 2; index++) {
            shoot(player, player.m_21120_(MAIN_HAND), new ItemStack(Items.ARROW), index);
            Projectile round = (Projectile) level.entities.get(index - 1);
            assertEquals(3.15F, round.velocity);
            // Speed stays 3.15 while spread is 1.5 for index 1 and 2.0 for index 2. Each direction
            // axis may stray by 0.025 times the index.
            assertEquals(1.0F + index * 0.5F, round.inaccuracy);
            assertEquals(0.6D, round.direction.f_82479_, 0.025D * index);
            assertEquals(0.0D, round.direction.f_82480_, 0.025D * index);
            assertEquals(0.8D, round.direction.f_82481_, 0.025D * index);
            // The sound plays at the player's own position (1, 2, 3), not at eye height.
            assertEquals(new Level.Sound(SoundEvents.f_11847_, SoundSource.PLAYERS, 1, 2, 3), level.sounds.get(index - 1));
        }
    }
}
