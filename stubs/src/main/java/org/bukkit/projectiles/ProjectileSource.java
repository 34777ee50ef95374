// Stand-in for the Bukkit API's ProjectileSource: what can shoot a projectile.
package org.bukkit.projectiles;

public interface ProjectileSource {
}
