// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level {
    public record Sound(String event, SoundSource source, double x, double y, double z) {}
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public Level(boolean clientSide) { f_46443_ = clientSide; }
    public RandomSource m_213780_() { return f_46441_; }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    /**
     * Only records event, source and position; Minecraft plays the sound to nearby players.
     */
    public void m_6263_(Player player, double x, double y, double z, String sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, source, x, y, z));
    }
}
