/*
 * Awards points when a player in the game hits a dropped item with a fishing hook: iron ingot 5,
 * gold ingot 7, nether star 10, coal 2. The hit item is removed, the points go to Score, and the
 * shooter is messaged their new total. Before Game.hasStarted is true, hits score nothing and the
 * item stays.
 */
package me.renmerix.fish.listeners;

import me.renmerix.fish.handlers.Game;
import me.renmerix.fish.handlers.PlayerState;
import me.renmerix.fish.handlers.Score;
import me.renmerix.fish.main;
import me.renmerix.fish.utils.ChatUtilities;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;

public class ProjectileEvent extends MGListener {

    public ProjectileEvent(main pl) {
        super(pl);
    }

    @EventHandler
    public void onHit(ProjectileHitEvent event) {
        // Hits on blocks carry no hit entity and are ignored, and so are projectiles no player shot.
        if(event.getEntity() == null || event.getHitEntity() == null || !(event.getEntity().getShooter() instanceof Player)) {
            return;
        }

        Player player = (Player) event.getEntity().getShooter();
        // Only players in the game are on the Score table.
        if(!PlayerState.inGame(player)) {return;}

        // The projectile's type is checked in every branch, so only fishing hooks score and other
        // projectiles are ignored.
        EntityType hook = event.getEntity().getType();
        if (event.getHitEntity().getType().equals(EntityType.DROPPED_ITEM)) {

            // The DROPPED_ITEM check above guarantees that the hit entity is an Item.
            Item item = (Item) event.getHitEntity();

            ItemStack itemStack = item.getItemStack();
            // These reference stacks have amount 1 and no meta. ItemStack.equals compares type,
            // amount and meta, so a dropped stack of 2 iron ingots or a renamed ingot matches none
            // of them and scores nothing.
            ItemStack iron = new ItemStack(Material.IRON_INGOT);
            ItemStack nstar = new ItemStack(Material.NETHER_STAR);
            ItemStack gold = new ItemStack(Material.GOLD_INGOT);
            ItemStack coal = new ItemStack(Material.COAL);


            if (itemStack.equals(iron) && hook.equals(EntityType.FISHING_HOOK)) {
                // The start check runs inside each branch, so before the game begins the item is
                // left on the ground rather than removed.
                if(!Game.hasStarted()) {return;}
                // Removing the item entity means it cannot be hooked and scored a second time.
                event.getHitEntity().remove();
                Score.addScore(player, 5);
                // The total is read back after adding, so the message shows the new sum; a score
                // of 3 plus 5 reports 8.
                int score = Score.checkScore(player);

                ChatUtilities.message(player, ChatColor.translateAlternateColorCodes('&', "&4Score: &6+5 &aTotal Score: &6" + score));

            }
            else if(itemStack.equals(nstar) && hook.equals(EntityType.FISHING_HOOK)) {
                if(!Game.hasStarted()) {return;}
                event.getHitEntity().remove();
                Score.addScore(player, 10);
                int score = Score.checkScore(player);

                ChatUtilities.message(player, ChatColor.translateAlternateColorCodes('&', "&4Score: &6+10 &aTotal Score: &6" + score));
            }
            else if(itemStack.equals(gold) && hook.equals(EntityType.FISHING_HOOK)) {
                if(!Game.hasStarted()) {return;}
                event.getHitEntity().remove();
                Score.addScore(player, 7);
                int score = Score.checkScore(player);

                ChatUtilities.message(player, ChatColor.translateAlternateColorCodes('&', "&4Score: &6+7 &aTotal Score: &6" + score));
            }
            else if(itemStack.equals(coal) && hook.equals(EntityType.FISHING_HOOK)) {
                if(!Game.hasStarted()) {return;}
                event.getHitEntity().remove();
                Score.addScore(player, 2);
                int score = Score.checkScore(player);

                ChatUtilities.message(player, ChatColor.translateAlternateColorCodes('&', "&4Score: &6+2 &aTotal Score: &6" + score));
            }else {
                return;
            }
        } else {
            return;
        }
    }

}
