/** Stand-in for the Bukkit 1.12 API, written from the calls SettingsGUI makes; not Bukkit's own code. **/
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
	
	private static Server server;
	
	public static Server getServer(){
		return server;
	}
	
	public static void setServer(Server server){
		Bukkit.server = server;
	}
	
	/**
	 * A holder of null makes a menu that belongs to no block or entity.
	 **/
	
	public static Inventory createInventory(Object holder, int size, String title){
		return new Inventory(holder, size, title);
	}
	
	public static List<Player> getOnlinePlayers(){
		return server.getOnlinePlayers();
	}
	
	public static List<World> getWorlds(){
		return server.getWorlds();
	}
}
