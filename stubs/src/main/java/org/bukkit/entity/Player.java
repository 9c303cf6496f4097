/** Stand-in for the Bukkit 1.12 API, written from the calls SettingsGUI makes; not Bukkit's own code. **/
package org.bukkit.entity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	
	private final String name;
	private final Set<String> permissions;
	private final Inventory inventory = new Inventory(this, 36, "Inventory");
	private final Set<Player> hidden = new HashSet<>(); // the players this one cannot see
	private Inventory openInventory;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight, flying, online = true;
	
	public Player(String name, String... permissions){
		this.name = name;
		this.permissions = new HashSet<>(Arrays.asList(permissions));
	}
	
	public String getName(){
		return name;
	}
	
	@Override
	public void sendMessage(String message){
		Bukkit.getServer().print(name + ": " + ChatColor.stripColor(message));
	}
	
	@Override
	public boolean hasPermission(String permission){
		// Only the names passed to the constructor count here, unlike Bukkit, where operators and
		// permission defaults from plugin.yml also grant permissions.
		return permissions.contains(permission);
	}
	
	public Inventory getInventory(){
		return inventory;
	}
	
	/**
	 * The menu the player has open, or null.
	 **/
	
	public Inventory getOpenInventory(){
		return openInventory;
	}
	
	public void openInventory(Inventory inventory){
		openInventory = inventory;
	}
	
	public void closeInventory(){
		openInventory = null;
	}
	
	public boolean isOnline(){
		return online;
	}
	
	public void kickPlayer(String reason){
		online = false;
		Bukkit.getServer().print(name + " was kicked: " + ChatColor.stripColor(reason));
	}
	
	public void hidePlayer(Player player){
		hidden.add(player);
	}
	
	public void showPlayer(Player player){
		hidden.remove(player);
	}
	
	public boolean canSee(Player player){
		return !hidden.contains(player);
	}
	
	public boolean getAllowFlight(){
		return allowFlight;
	}
	
	public void setAllowFlight(boolean allowFlight){
		this.allowFlight = allowFlight;
	}
	
	public boolean isFlying(){
		return flying;
	}
	
	public void setFlying(boolean flying){
		// No check is made here, unlike Bukkit, which throws IllegalArgumentException when flying
		// is turned on while getAllowFlight() is false.
		this.flying = flying;
	}
	
	public GameMode getGameMode(){
		return gameMode;
	}
	
	public void setGameMode(GameMode gameMode){
		this.gameMode = gameMode;
	}
}
