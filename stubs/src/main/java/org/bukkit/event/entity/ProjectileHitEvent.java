// Stand-in for the Bukkit API's ProjectileHitEvent: a projectile has landed, on an entity or not.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Projectile;

public class ProjectileHitEvent {
    private final Projectile projectile;
    private final Entity hitEntity;

    public ProjectileHitEvent(Projectile projectile, Entity hitEntity) {
        this.projectile = projectile;
        this.hitEntity = hitEntity;
    }

    public Projectile getEntity() {
        return projectile;
    }

    /** Null when the projectile landed on a block. */
    public Entity getHitEntity() {
        return hitEntity;
    }
}
