// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class Entity {
    public double x, y, z;
    public Vec3 look = new Vec3(0, 0, 1);
    public boolean alive = true;
    public int fireSeconds;
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /**
     * Fixed 1.62 offset; Minecraft uses each entity's eye height.
     */
    public double m_20188_() { return y + 1.62; }
    public Vec3 m_20154_() { return look; }
    public boolean m_6084_() { return alive; }
    public void m_20254_(int seconds) { fireSeconds = seconds; }
}
