/*
 * Turns a tagged fishing rod into a one-shot trigger. If the main-hand rod has a true
 * orbital_verified flag, casting or right-clicking fires the payload named by its
 * orbital_payload_type tag at the point the player aims at, then takes the rod away. Both handlers
 * run the same checks, raycast, execute and breakRod steps. The interact handler cancels the event
 * for any tagged rod and reports unknown payload names. The fish handler acts only on the cast
 * state and ignores bad names silently.
 */
package org.renremex.cannon.listeners;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;
import org.renremex.cannon.Main;
import org.renremex.cannon.PayloadExecutor;
import org.renremex.cannon.PayloadType;

public class FishingRodListener implements Listener {
    
    @EventHandler
    public void onPlayerFish(PlayerFishEvent event) {
        Player player = event.getPlayer();
        ItemStack rod = player.getInventory().getItemInMainHand();
        
        if (rod.getType() != Material.FISHING_ROD) return;
        if (!isOrbitalRod(rod)) return;
        
        // getDurability is the damage taken, so a rod at or past its maximum counts as spent. The
        // event is cancelled and nothing fires.
        if (rod.getDurability() >= rod.getType().getMaxDurability()) {
            event.setCancelled(true);
            return;
        }
        
        // Only the initial cast fires. Other fishing states of a working tagged rod pass through
        // unchanged.
        if (event.getState() == PlayerFishEvent.State.FISHING) {
            event.setCancelled(true);
            
            String payloadTypeString = getPayloadType(rod);
            if (payloadTypeString == null) return;
            
            try {
                // valueOf is case-sensitive and throws IllegalArgumentException for unknown names.
                // For example, a tag of "dripstone" does not match DRIPSTONE and lands in the
                // catch.
                PayloadType payloadType = PayloadType.valueOf(payloadTypeString);
                Location targetLoc = getRaycastTarget(player);
                
                PayloadExecutor.execute(player.getWorld(), player, payloadType, targetLoc);
                
                // Removing the rod after firing makes each rod single-use.
                breakRod(player, rod);
            } catch (IllegalArgumentException e) {
                return;
            }
        }
    }
    
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        // Matching on the action name accepts both RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK.
        if (!event.getAction().toString().contains("RIGHT_CLICK")) return;
        
        Player player = event.getPlayer();
        ItemStack rod = player.getInventory().getItemInMainHand();
        
        if (rod.getType() != Material.FISHING_ROD) return;
        if (!isOrbitalRod(rod)) return;
        
        // The event is cancelled for every tagged rod, even when a check below stops the payload.
        event.setCancelled(true);
        
        if (rod.getDurability() >= rod.getType().getMaxDurability()) return;
        
        String payloadTypeString = getPayloadType(rod);
        if (payloadTypeString == null) return;
        
        try {
            PayloadType payloadType = PayloadType.valueOf(payloadTypeString);
            Location targetLoc = getRaycastTarget(player);
            
            PayloadExecutor.execute(player.getWorld(), player, payloadType, targetLoc);
            
            breakRod(player, rod);
        } catch (IllegalArgumentException e) {
            player.sendMessage("§cUnknown payload type: " + payloadTypeString);
        }
    }
    
    private boolean isOrbitalRod(ItemStack rod) {
        ItemMeta meta = rod.getItemMeta();
        if (meta == null) return false;
        PersistentDataContainer pdc = meta.getPersistentDataContainer();
        // A missing tag gives null, which counts as not verified.
        Boolean verified = pdc.get(Main.getKey("orbital_verified"), PersistentDataType.BOOLEAN);
        return verified != null && verified;
    }
    
    private String getPayloadType(ItemStack rod) {
        ItemMeta meta = rod.getItemMeta();
        if (meta == null) return null;
        PersistentDataContainer pdc = meta.getPersistentDataContainer();
        return pdc.get(Main.getKey("orbital_payload_type"), PersistentDataType.STRING);
    }
    
    private Location getRaycastTarget(Player player) {
        // Search distance is 1000 blocks. A hit returns the block's own location, its integer
        // corner.
        RayTraceResult result = player.rayTraceBlocks(1000);
        if (result != null && result.getHitBlock() != null) {
            return result.getHitBlock().getLocation();
        }
        
        // No block hit: aim at the point 1000 blocks along the view direction
        Location eyeLoc = player.getEyeLocation();
        Vector direction = eyeLoc.getDirection();
        // getDirection is a unit vector, so the fallback point lies exactly 1000 blocks from the
        // eyes.
        return eyeLoc.add(direction.multiply(1000));
    }
    
    private void breakRod(Player player, ItemStack rod) {
        // The whole main-hand stack is cleared, whatever its amount.
        player.getInventory().setItemInMainHand(null);
        player.playSound(player.getLocation(), Sound.ENTITY_ITEM_BREAK, 1.0f, 1.0f);
    }
}
