// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    public static class Output {
        private final List<Item> items = new ArrayList<>();
        public void m_246326_(Item item) { items.add(item); }
    }
    public Component title;
    public Supplier<ItemStack> icon;
    private BiConsumer<Object, Output> generator;
    public static CreativeModeTab builder() { return new CreativeModeTab(); }
    public CreativeModeTab m_257941_(Component title) { this.title = title; return this; }
    public CreativeModeTab m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; }
    public CreativeModeTab m_257501_(BiConsumer<Object, Output> generator) { this.generator = generator; return this; }
    public CreativeModeTab m_257652_() { return this; }
    /**
     * Runs the generator anew on each call with null parameters; Minecraft passes display
     * parameters.
     */
    public List<Item> items() { Output output = new Output(); generator.accept(null, output); return output.items; }
}
