package nl.valleno.settingsgui.events;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Events of the SettingsGUI plugin.
 **/
public class OpenGUI implements Listener {
	
	public boolean weatherType = false;
	public int currentTime = 0;
	Server server = Bukkit.getServer();
	public boolean isHidden = true; /*If this is true, it means that the player should be visible. If it is false 
	   																    it means that the player should be hidden. */
	public boolean canFly = true; /*If this is false, it means that the player should be able to fly. If it is true 
																   it means that the player should not be able to fly. */
	
	/**
	 * Checks whether the inventory is one of the menus created by this plugin.
	 * Menus created by this plugin have no holder; containers in the world always have one.
	 **/
	
	private boolean isMenu(Inventory inv, String title){
		return inv != null && inv.getHolder() == null
				&& ChatColor.stripColor(inv.getName()).equalsIgnoreCase(title);
	}
	
	/**
	 * Method for opening the Settings Menu.
	 **/
	
	private void openInv(Player p){
		Inventory settings = Bukkit.createInventory(null, 9, ChatColor.AQUA + "Settings Menu");
		
		ItemStack clearChat = new ItemStack(Material.NAME_TAG);
		ItemMeta clearChatMeta = clearChat.getItemMeta();
		clearChatMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Clear Chat");
		clearChat.setItemMeta(clearChatMeta);
		
		ItemStack changeWeather = new ItemStack(Material.WATER_BUCKET);
		ItemMeta changeWeatherMeta = clearChat.getItemMeta();
		changeWeatherMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Change Weather (Sun/Storm");
		changeWeather.setItemMeta(changeWeatherMeta);
		
		ItemStack changeTime = new ItemStack(Material.COMMAND);
		ItemMeta changeTimeMeta = changeTime.getItemMeta();
		changeTimeMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Change Time");
		changeTime.setItemMeta(changeTimeMeta);
		
		ItemStack changeGamemode = new ItemStack(Material.ARMOR_STAND);
		ItemMeta changeGamemodeMeta = changeGamemode.getItemMeta();
		changeGamemodeMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Change Your Gamemode");
		changeGamemode.setItemMeta(changeGamemodeMeta);
		
		ItemStack reloadServer = new ItemStack(Material.BARRIER);
		ItemMeta reloadServerMeta = reloadServer.getItemMeta();
		reloadServerMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Reload Server");
		reloadServer.setItemMeta(reloadServerMeta);
		
		ItemStack hidePlayer = new ItemStack(Material.GLASS);
		ItemMeta hidePlayerMeta = hidePlayer.getItemMeta();
		hidePlayerMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Hide yourself");
		hidePlayer.setItemMeta(hidePlayerMeta);
		
		ItemStack toggleFlight = new ItemStack(Material.ELYTRA);
		ItemMeta toggleFlightMeta = toggleFlight.getItemMeta();
		toggleFlightMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Toggle Flight");
		toggleFlight.setItemMeta(toggleFlightMeta);
		
		settings.setItem(0, clearChat);
		settings.setItem(1, changeWeather);
		settings.setItem(2, changeTime);
		settings.setItem(3, changeGamemode);
		settings.setItem(4, reloadServer);
		settings.setItem(5, hidePlayer);
		settings.setItem(6, toggleFlight);
		
		p.openInventory(settings);
	}
	
	/**
	 * Method for opening the gamemode Menu.
	 **/
	
	private void gamemodeInv(Player p){
		Inventory gamemodes = Bukkit.createInventory(null, 9, ChatColor.AQUA + "Select Gamemode");
		
		ItemStack creative = new ItemStack(Material.DIAMOND_CHESTPLATE);
		ItemMeta creativeMeta = creative.getItemMeta();
		creativeMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Creative Mode");
		creative.setItemMeta(creativeMeta);
		
		ItemStack survival = new ItemStack(Material.LEATHER_CHESTPLATE);
		ItemMeta survivalMeta = survival.getItemMeta();
		survivalMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Survival Mode");
		survival.setItemMeta(survivalMeta);
		
		ItemStack adventure = new ItemStack(Material.GOLD_CHESTPLATE);
		ItemMeta adventureMeta = adventure.getItemMeta();
		adventureMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Adventure Mode");
		adventure.setItemMeta(adventureMeta);
		
		ItemStack spectator = new ItemStack(Material.IRON_CHESTPLATE);
		ItemMeta spectatorMeta = adventure.getItemMeta();
		spectatorMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Spectator Mode");
		spectator.setItemMeta(spectatorMeta);
		
		gamemodes.setItem(0, creative);
		gamemodes.setItem(1, survival);
		gamemodes.setItem(2, adventure);
		gamemodes.setItem(3, spectator);
		
		p.openInventory(gamemodes);
	}
	
	/**
	 * Method for opening the Weather Menu.
	 **/
	
	private void weatherInv(Player p){
		Inventory setWeather = Bukkit.createInventory(null, 9, ChatColor.AQUA + "Select Weather Type");
		
		ItemStack stormyWeather = new ItemStack(Material.WATER_BUCKET);
		ItemMeta stormyWeatherMeta = stormyWeather.getItemMeta();
		stormyWeatherMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Stormy Weather");
		stormyWeather.setItemMeta(stormyWeatherMeta);
		
		ItemStack sunnyWeather = new ItemStack(Material.CACTUS);
		ItemMeta sunnyWeatherMeta = sunnyWeather.getItemMeta();
		sunnyWeatherMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Sunny Weather");
		sunnyWeather.setItemMeta(sunnyWeatherMeta);
		
		setWeather.setItem(0, stormyWeather);
		setWeather.setItem(1, sunnyWeather);
		
		p.openInventory(setWeather);
	}
	
	/**
	 * Method for opening the Time Menu.
	 **/
	
	private void timeInv(Player p){
		Inventory setTime = Bukkit.createInventory(null, 9, ChatColor.AQUA + "Select Time");
		
		ItemStack dayTime = new ItemStack(Material.WHITE_GLAZED_TERRACOTTA);
		ItemMeta dayTimeMeta = dayTime.getItemMeta();
		dayTimeMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Day Time");
		dayTime.setItemMeta(dayTimeMeta);
		
		ItemStack sunsetTime = new ItemStack(Material.ORANGE_GLAZED_TERRACOTTA);
		ItemMeta sunsetTimeMeta = sunsetTime.getItemMeta();
		sunsetTimeMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Sunset Time");
		sunsetTime.setItemMeta(sunsetTimeMeta);
		
		ItemStack nightTime = new ItemStack(Material.BLUE_GLAZED_TERRACOTTA);
		ItemMeta nightTimeMeta = nightTime.getItemMeta();
		nightTimeMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Night Time");
		nightTime.setItemMeta(nightTimeMeta);
		
		setTime.setItem(0, dayTime);
		setTime.setItem(1, sunsetTime);
		setTime.setItem(2, nightTime);
		
		p.openInventory(setTime);
	}
	
	/**
	 * On inventory click for clicking on the items in the GUI and doing what the name of the item tells you.
	 * Like when you click on the NAME_TAG and this is the clear chat item, then the chat get cleared. 
	 **/
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){ 
		if(!isMenu(e.getInventory(), "Settings Menu")) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
		// The following prevents shift clicking and number selection.
		e.setCancelled(true);
		if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || !e.getCurrentItem().hasItemMeta()) {
	    	p.closeInventory(); // if it happens to be air or a plain item, let's close it and prevent further errors.
	    	return;
		}
		switch(e.getCurrentItem().getType()){ 			
			case NAME_TAG: // Clear Chat item
				for(int i = 0; i < 100; i++) //A for loop so the chat gets cleared by placing 100 empty chat messages
					Bukkit.getServer().broadcastMessage(" ");
				Bukkit.getServer().broadcastMessage(ChatColor.GRAY + "Chat has been cleared!");
				p.closeInventory();
				break;
			case COMMAND: // Change time item
				timeInv(p);
			break;
			case ARMOR_STAND: // Change gamemode item
				gamemodeInv(p);
			break;
			case WATER_BUCKET: // Change weather item
				weatherInv(p);
			break;
			case BARRIER: // Reload server
				server.broadcastMessage(ChatColor.RED + "The server is now going to reload!");
				for (Player players : Bukkit.getOnlinePlayers()) {
					players.kickPlayer(ChatColor.RED + "The server is reloading, please reconnect in a moment.");
				}
				Bukkit.getServer().reload();
			break;
			case GLASS: // Toggle hidden for you
				isHidden =! isHidden;
				if(!isHidden){
					for (Player other : Bukkit.getOnlinePlayers()) {
						other.hidePlayer(p);
					}
					p.sendMessage(ChatColor.AQUA + "You are now " + ChatColor.LIGHT_PURPLE + "HIDDEN" + ChatColor.AQUA + ".");
				}else{
					for (Player other : Bukkit.getOnlinePlayers()) {
						other.showPlayer(p);
					}
					p.sendMessage(ChatColor.AQUA + "You are now " + ChatColor.LIGHT_PURPLE + "VISIBLE" + ChatColor.AQUA + ".");
				}
				break;
			case ELYTRA: // Toggle flight
				canFly =! canFly;
				if(!canFly){
					p.setAllowFlight(true);
					p.setFlying(true);
					p.sendMessage(ChatColor.AQUA + "You are now able to fly!");
				}else{
					p.setAllowFlight(false);
					p.setFlying(false);
					p.sendMessage(ChatColor.AQUA + "You are now no longer able to fly!");
				}
    	        p.closeInventory();
    	        break;		
			default: // everything else should be cancelled
	       		e.setCancelled(true);
	    }
	}	
	
	/**
	 * On inventory click for clicking on the items in the GUI and doing what the name of the item tells you.
	 * This is for the gamemode inventory. 
	 * For example that if you click on the DIAMOND_CHESTPLATE and this is the creative mode item that you get in creative.
	 **/
	
	@EventHandler
	public void gameMode(InventoryClickEvent e){
		if(!isMenu(e.getInventory(), "Select Gamemode")) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
		// The following prevents shift clicking and number selection.
		e.setCancelled(true);
		if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || !e.getCurrentItem().hasItemMeta()) {
	    	p.closeInventory(); // if it happens to be air or a plain item, let's close it and prevent further errors.
	    	return;
		}
		switch(e.getCurrentItem().getType()){ 			
			case DIAMOND_CHESTPLATE:
				p.setGameMode(GameMode.CREATIVE);
				p.sendMessage(ChatColor.AQUA + "Your gamemode has been changed to " + ChatColor.LIGHT_PURPLE + "CREATIVE" + ChatColor.AQUA + ".");
				p.closeInventory();
				break;
			case LEATHER_CHESTPLATE:
				p.setGameMode(GameMode.SURVIVAL);
				p.sendMessage(ChatColor.AQUA + "Your gamemode has been changed to " + ChatColor.LIGHT_PURPLE + "SURVIVAL" + ChatColor.AQUA + ".");
				p.closeInventory();
				break;
			case GOLD_CHESTPLATE:
				p.setGameMode(GameMode.ADVENTURE);
				p.sendMessage(ChatColor.AQUA + "Your gamemode has been changed to " + ChatColor.LIGHT_PURPLE + "ADVENTURE" + ChatColor.AQUA + ".");
				p.closeInventory();
				break;
			case IRON_CHESTPLATE:
				p.setGameMode(GameMode.SPECTATOR);
				p.sendMessage(ChatColor.AQUA + "Your gamemode has been changed to " + ChatColor.LIGHT_PURPLE + "SPECTATOR" + ChatColor.AQUA + ".");
				p.closeInventory();
				break;
			default: // everything else should be cancelled
	       		e.setCancelled(true);
	    }
	}
	
	/**
	 * On inventory click for clicking on the items in the GUI and doing what the name of the item tells you.
	 * This is for the weather type inventory. 
	 * For example that if you click on the CACTUS and this is the sunny/clear weather item that you set the weather to sunny/clear.
	 **/
	
	@EventHandler
	public void weatherClick(InventoryClickEvent e){
		if(!isMenu(e.getInventory(), "Select Weather Type")) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
		// The following prevents shift clicking and number selection.
		e.setCancelled(true);
		if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || !e.getCurrentItem().hasItemMeta()) {
	    	p.closeInventory(); // if it happens to be air or a plain item, let's close it and prevent further errors.
	    	return;
		}
		switch(e.getCurrentItem().getType()){ 			
			case WATER_BUCKET:
				Bukkit.getWorlds().get(0).setStorm(true);
				Bukkit.getServer().broadcastMessage(ChatColor.AQUA + "The weather has been changed to " + ChatColor.LIGHT_PURPLE + "STORMY" + ChatColor.AQUA + ".");
				p.closeInventory();
				break;
			case CACTUS:
				Bukkit.getWorlds().get(0).setStorm(false);
				Bukkit.getServer().broadcastMessage(ChatColor.AQUA + "The weather has been changed to " + ChatColor.LIGHT_PURPLE + "SUNNY" + ChatColor.AQUA + ".");
				p.closeInventory();
				break;
			default:
				e.setCancelled(true);
		}
	}
	
	/**
	 * On inventory click for clicking on the items in the GUI and doing what the name of the item tells you.
	 * This is for the time inventory. 
	 * For example that if you click on the WHITE_GLAZED_TERRACOTTA and this is the daytime item that you set the time to daytime.
	 **/
	
	@EventHandler
	public void timeClick(InventoryClickEvent e){
		if(!isMenu(e.getInventory(), "Select Time")) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
		// The following prevents shift clicking and number selection.
		e.setCancelled(true);
		if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || !e.getCurrentItem().hasItemMeta()) {
	    	p.closeInventory(); // if it happens to be air or a plain item, let's close it and prevent further errors.
	    	return;
		}
		switch(e.getCurrentItem().getType()){ 			
			case WHITE_GLAZED_TERRACOTTA:
				Bukkit.getWorlds().get(0).setTime(0L);
				Bukkit.getServer().broadcastMessage(ChatColor.AQUA + "The time has been set to " + ChatColor.LIGHT_PURPLE + "DAY" + ChatColor.AQUA + ".");
				p.closeInventory();
				break;
			case ORANGE_GLAZED_TERRACOTTA:
				Bukkit.getWorlds().get(0).setTime(12300L);
				Bukkit.getServer().broadcastMessage(ChatColor.AQUA + "The time has been set to " + ChatColor.LIGHT_PURPLE + "SUNSET" + ChatColor.AQUA + ".");
				p.closeInventory();
				break;
			case BLUE_GLAZED_TERRACOTTA:
				Bukkit.getWorlds().get(0).setTime(18000L);
				Bukkit.getServer().broadcastMessage(ChatColor.AQUA + "The time has been set to " + ChatColor.LIGHT_PURPLE + "NIGHT" + ChatColor.AQUA + ".");
				p.closeInventory();
				break;
			default:
				e.setCancelled(true);
		}
	}
	
	/**
	 * On player join gives player the item that opens the GUI but only if they have the settingsgui.joinitem permission
	 **/
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		if(e.getPlayer().hasPermission("settingsgui.joinitem")){
			ItemStack joinItem = new ItemStack(Material.GHAST_TEAR);
			ItemMeta joinItemMeta = joinItem.getItemMeta();
			joinItemMeta.setDisplayName(ChatColor.AQUA + "Settings Menu");
			joinItem.setItemMeta(joinItemMeta);
			if(e.getPlayer().getInventory().getItem(0) == null || e.getPlayer().getInventory().getItem(0).isSimilar(joinItem)){
				e.getPlayer().getInventory().setItem(0, joinItem);
			}else{
				e.getPlayer().getInventory().addItem(joinItem); // keeps what the player holds in the first slot
			}
		}
	}
	
	/**
	 * When the player clicks with the item the Settings Menu opens
	 **/
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		Action a = e.getAction();
		ItemStack is = e.getItem();
		if(a == Action.PHYSICAL || is == null || is.getType() == Material.AIR){
			return; 
		}
		if(is.getType() == Material.GHAST_TEAR){
			if(is.hasItemMeta()){
				if(e.getPlayer().hasPermission("settingsgui.openinv")){
					openInv(e.getPlayer());
				}
			}
		}
	}
}
