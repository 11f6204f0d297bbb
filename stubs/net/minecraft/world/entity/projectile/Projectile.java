// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Projectile extends Entity {
    public Vec3 direction;
    public float velocity, inaccuracy;
    /**
     * Only stores the aim; Minecraft applies random spread.
     */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        direction = new Vec3(x, y, z); this.velocity = velocity; this.inaccuracy = inaccuracy;
    }
}
