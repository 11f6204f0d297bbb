// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.projectile;

/**
 * Concrete with public fields, though Minecraft's AbstractArrow is abstract.
 */
public class AbstractArrow extends Projectile {
    public boolean critical;
    public double baseDamage = 2.0D;
    public int knockback;
    public void m_36762_(boolean critical) { this.critical = critical; }
    public void m_36781_(double damage) { baseDamage = damage; }
    public double m_36789_() { return baseDamage; }
    public void m_36735_(int knockback) { this.knockback = knockback; }
}
