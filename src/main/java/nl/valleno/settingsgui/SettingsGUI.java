package nl.valleno.settingsgui;

import nl.valleno.settingsgui.commands.GiveJoinItem;
import nl.valleno.settingsgui.events.OpenGUI;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * SettingsGUI plugin.
 * 
 * A plugin where a player can set certain settings of the server without having to type commands.
 **/
public class SettingsGUI extends JavaPlugin {

	@Override
	public void onEnable(){
		getLogger().info("Enabled succesfully.");
		registerCommands();
		registerEvents();
	}
	
	@Override
	public void onDisable(){
		getLogger().info("Disabled succesfully.");
		
	}
	
	public void registerCommands(){
		getCommand("sgui").setExecutor(new GiveJoinItem());
	}
	
	public void registerEvents(){
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new OpenGUI(), this);
	}
}
