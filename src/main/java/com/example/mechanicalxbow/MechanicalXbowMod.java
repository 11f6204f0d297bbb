/*
 * Registers the burst crossbow item and a creative tab that shows it, and drives the burst
 * scheduler from server ticks. Both DeferredRegisters are static and are attached to the mod event
 * bus in the constructor. The nested ModEvents handler on the Forge bus calls
 * BurstShotScheduler.tick once per server tick, which is what advances every queued burst round.
 */
package com.example.mechanicalxbow;

import com.example.mechanicalxbow.item.BurstCrossbowItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod(MechanicalXbowMod.MODID)
public class MechanicalXbowMod {
    public static final String MODID = "mechanicalxbow";
    
    // Registries
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.f_256913_, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);

    // Register the Burst Crossbow item
    public static final RegistryObject<Item> BURST_CROSSBOW = ITEMS.register("burst_crossbow", 
        () -> new BurstCrossbowItem(new Item.Properties().m_41503_(465)));

    // Register the creative mode tab
    public static final RegistryObject<CreativeModeTab> MOD_TAB = CREATIVE_MODE_TABS.register("mechanicalxbow_tab",
        () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.mechanicalxbow"))
            .m_257737_(() -> new ItemStack(BURST_CROSSBOW.get()))
            .m_257501_((parameters, output) -> {
                // The tab lists only the crossbow, and its icon is a new stack of the same item.
                output.m_246326_(BURST_CROSSBOW.get());
            })
            .m_257652_());

    public MechanicalXbowMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register items and creative tabs
        ITEMS.register(modEventBus);
        // Without these two calls, the entries declared above are never registered and
        // BURST_CROSSBOW.get() has nothing to return.
        CREATIVE_MODE_TABS.register(modEventBus);

        // Register event handler
        MinecraftForge.EVENT_BUS.register(this);
    }

    // Event handler class
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ModEvents {
        @SubscribeEvent
        public static void onServerTick(TickEvent.ServerTickEvent event) {
            // Forge sends a START and an END phase for each server tick. Keeping only END gives
            // one scheduler tick per server tick, so delayTicks in the scheduler counts whole
            // server ticks.
            if (event.phase == TickEvent.Phase.END) {
                BurstShotScheduler.tick();
            }
        }
    }
}
