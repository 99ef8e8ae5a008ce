/*
 * Gives a player who runs it a fishing rod whose persistent data marks it verified and names the
 * DRIPSTONE payload; other senders get a red refusal instead.
 */
package org.renremex.cannon.commands;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.renremex.cannon.Main;
import org.renremex.cannon.PayloadType;

public class OrbitalCommand implements CommandExecutor {
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cOnly players can use this command.");
            // Returning true keeps Bukkit from also printing the command's usage text.
            return true;
        }
        
        ItemStack rod = new ItemStack(Material.FISHING_ROD);
        ItemMeta meta = rod.getItemMeta();
        meta.getPersistentDataContainer().set(Main.getKey("orbital_verified"), PersistentDataType.BOOLEAN, true);
        meta.getPersistentDataContainer().set(Main.getKey("orbital_payload_type"), PersistentDataType.STRING, PayloadType.DRIPSTONE.name());
        // Bukkit's getItemMeta hands out a copy, so the tags reach the rod only through
        // setItemMeta.
        rod.setItemMeta(meta);
        
        ((Player) sender).getInventory().addItem(rod);
        return true;
    }
}
