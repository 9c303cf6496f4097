/** Stand-in for a Minecraft 1.12 server running Bukkit, written from the calls SettingsGUI makes; not Bukkit's own code. **/
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	
	public final List<String> output = new ArrayList<>(); // every line printed, in order
	private final List<Player> players = new ArrayList<>();
	private final World world = new World();
	private final Map<String, Command> commands = new HashMap<>();
	private PluginManager pluginManager;
	private JavaPlugin plugin;
	private final CommandSender console = new CommandSender(){
		@Override
		public void sendMessage(String message){
			print("console: " + ChatColor.stripColor(message));
		}
		
		@Override
		public boolean hasPermission(String permission){
			return true;
		}
	};
	
	public void print(String line){
		output.add(line);
		System.out.println(line);
	}
	
	/**
	 * Reads plugin.yml from the classpath, makes its commands, creates the class that main: names and enables it.
	 **/
	
	@SuppressWarnings("unchecked")
	public void load(){
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		Map<String, Object> names = (Map<String, Object>) description.getOrDefault("commands", Collections.emptyMap());
		pluginManager = new PluginManager();
		commands.clear();
		for(String name : names.keySet()){
			commands.put(name.toLowerCase(), new Command());
		}
		try{
			plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		}catch(ReflectiveOperationException e){
			throw new IllegalStateException(e);
		}
		plugin.init(this, (String) description.get("name"));
		plugin.onEnable();
	}
	
	public void disable(){
		plugin.onDisable();
	}
	
	/**
	 * Disables the plugin, drops its listeners and command executors and enables it anew from plugin.yml.
	 **/
	
	public void reload(){
		disable();
		load();
	}
	
	public void broadcastMessage(String message){
		for(Player player : getOnlinePlayers()){
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}
	
	/**
	 * A copy, so that players may be kicked while it is walked.
	 **/
	
	public List<Player> getOnlinePlayers(){
		List<Player> online = new ArrayList<>();
		for(Player player : players){
			if(player.isOnline()){
				online.add(player);
			}
		}
		return online;
	}
	
	public Player getPlayer(String name){
		for(Player player : getOnlinePlayers()){
			if(player.getName().equalsIgnoreCase(name)){
				return player;
			}
		}
		return null;
	}
	
	public List<World> getWorlds(){
		return Collections.singletonList(world);
	}
	
	public PluginManager getPluginManager(){
		return pluginManager;
	}
	
	public Command getPluginCommand(String name){
		return commands.get(name.toLowerCase());
	}
	
	public CommandSender getConsoleSender(){
		return console;
	}
	
	public Player join(String name, String... permissions){
		Player player = new Player(name, permissions);
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}
	
	/**
	 * The sender types /label args.
	 **/
	
	public void command(CommandSender sender, String label, String... args){
		Command command = getPluginCommand(label);
		if(command == null){
			sender.sendMessage("Unknown command: /" + label);
		}else{
			command.execute(sender, label, args);
		}
	}
	
	/**
	 * The player right-clicks the air with the item in slot 0.
	 **/
	
	public void use(Player player){
		pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItem(0)));
	}
	
	/**
	 * The player clicks a slot of the inventory they have open, or of their own when none is open.
	 **/
	
	public InventoryClickEvent click(Player player, int slot){
		Inventory open = player.getOpenInventory();
		InventoryClickEvent event = new InventoryClickEvent(player, open == null ? player.getInventory() : open, slot);
		pluginManager.callEvent(event);
		return event;
	}
}
