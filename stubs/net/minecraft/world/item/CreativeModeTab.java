// Stand-in for Minecraft 1.20.1: a creative tab's title, icon and listed items.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    public interface DisplayItemsGenerator { void accept(Object parameters, Output output); }
    public static class Output {
        public final List<Item> items = new ArrayList<>();
        public void m_246326_(Item item) { items.add(item); }
    }
    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();
        public Builder m_257941_(Component title) { tab.title = title; return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { tab.icon = icon; return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { tab.generator = generator; return this; }
        public CreativeModeTab m_257652_() { return tab; }
    }
    public Component title;
    public Supplier<ItemStack> icon;
    private DisplayItemsGenerator generator;
    public static Builder builder() { return new Builder(); }
    public List<Item> items() { Output output = new Output(); generator.accept(null, output); return output.items; }
}
