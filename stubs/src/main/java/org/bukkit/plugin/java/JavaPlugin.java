/** Stand-in for the Bukkit 1.12 API, written from the calls SettingsGUI makes; not Bukkit's own code. **/
package org.bukkit.plugin.java;

import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
	
	private Server server;
	private Logger logger;
	
	/**
	 * Called by the server before onEnable, with the name that plugin.yml gives.
	 **/
	
	public final void init(Server server, String name){
		this.server = server;
		this.logger = new Logger(name, null){
			@Override
			public void log(LogRecord record){
				server.print("[" + getName() + "] " + record.getMessage());
			}
		};
	}
	
	public void onEnable(){
	}
	
	public void onDisable(){
	}
	
	public Logger getLogger(){
		return logger;
	}
	
	public Server getServer(){
		return server;
	}
	
	/**
	 * The command that plugin.yml gives, or null.
	 **/
	
	public Command getCommand(String name){
		return server.getPluginCommand(name);
	}
}
