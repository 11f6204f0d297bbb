// Plays the host's part (Minecraft with Forge): loads the mod, then charges, fires and ticks a burst crossbow.
package example;

import com.example.mechanicalxbow.MechanicalXbowMod;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;

public class Host {
    private static boolean loaded;

    public static void loadMod() {
        if (loaded) return;
        loaded = true;
        new MechanicalXbowMod();
        // Only FORGE-bus subscriber classes nested in the mod class are registered here; Forge
        // scans the whole mod and also registers MOD-bus subscribers.
        for (Class<?> nested : MechanicalXbowMod.class.getClasses()) {
            Mod.EventBusSubscriber subscriber = nested.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE) MinecraftForge.EVENT_BUS.register(nested);
        }
        // One RegisterEvent fills every deferred entry at once; Forge posts one per registry.
        FMLJavaModLoadingContext.get().getModEventBus().post(new DeferredRegister.RegisterEvent());
    }

    public static void main(String[] args) {
        loadMod();
        CreativeModeTab tab = MechanicalXbowMod.MOD_TAB.get();
        System.out.println("Item " + MechanicalXbowMod.BURST_CROSSBOW.id + "; tab " + MechanicalXbowMod.MOD_TAB.id + ", title "
            + tab.title.key + ", items " + tab.items().stream().map(item -> item.getClass().getSimpleName()).toList());
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        CrossbowItem item = (CrossbowItem) MechanicalXbowMod.BURST_CROSSBOW.get();
        ItemStack crossbow = new ItemStack(item), arrows = new ItemStack(Items.ARROW, 5);
        player.setItemInHand(InteractionHand.MAIN_HAND, crossbow);
        player.m_150109_().m_6836_(0, arrows);
        System.out.println("Arrows: " + arrows.m_41613_());
        item.m_5551_(crossbow, level, player, 72000 - 30);
        System.out.println("Charged; arrows left: " + arrows.m_41613_());
        item.m_7203_(level, player, InteractionHand.MAIN_HAND);
        System.out.println("Fired; projectiles: " + level.entities.size());
        for (int tick = 1; tick <= 7; tick++) {
            for (TickEvent.Phase phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(phase));
            System.out.println("After tick " + tick + ": " + level.entities.size() + " projectile(s)");
        }
    }
}
