/*
 * Handles the sgui command: with the single argument "item", a player holding settingsgui.joinitem
 * gets a ghast tear named "Settings Menu", the same item the join listener gives and the interact
 * listener opens the menu with. Other argument counts or words get a usage message.
 */
package nl.valleno.settingsgui.commands;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Commands class for the SettingsGUI plugin.
 **/
public class GiveJoinItem implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only the sgui label is handled; any other label falls straight to return true with no
		// message.
		if(label.equalsIgnoreCase("sgui")){
			//sgui command
			if(args.length == 0){
				//no args
				sender.sendMessage(ChatColor.RED + "Bad command usage. " + "Use /help SettingsGUI for help with the commands.");
			}else if(args.length == 1){
				//1 arg
				if(args[0].equalsIgnoreCase("item")){
					if(sender.hasPermission("settingsgui.joinitem")){
						if(sender instanceof Player){
							Player p = (Player) sender;
							ItemStack joinItem = new ItemStack(Material.GHAST_TEAR);
							ItemMeta joinItemMeta = joinItem.getItemMeta();
							joinItemMeta.setDisplayName(ChatColor.AQUA + "Settings Menu");
							joinItem.setItemMeta(joinItemMeta);
							
							// Slot 0 is overwritten only when empty or already holding an equal
							// join item (isSimilar ignores stack size), so repeating the command
							// leaves one item there.
							if(p.getInventory().getItem(0) == null || p.getInventory().getItem(0).isSimilar(joinItem)){
								p.getInventory().setItem(0, joinItem);
							}else{
								p.getInventory().addItem(joinItem); // keeps what the player holds in the first slot
							}
							p.sendMessage(ChatColor.GREEN + "Join item succesfully given!");
						}else{
							sender.sendMessage("Oops! You must be a player to perform this command!");
						}
					}else{
						sender.sendMessage(ChatColor.RED + "Oops! You do not have the right permissions to perform this command!");
					}
				}else{
					sender.sendMessage(ChatColor.RED + "Bad command usage. " + "Use /help SettingsGUI for help with the commands.");
				}
			}else{
				sender.sendMessage(ChatColor.RED + "Bad command usage. " + "Use /help SettingsGUI for help with the commands.");
			}
		}
		
		// Returning true keeps Bukkit from also printing the plugin.yml usage text.
		return true;
	}
	
}
