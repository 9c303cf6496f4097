/** Stand-in for the Bukkit 1.12 API, written from the calls SettingsGUI makes; not Bukkit's own code. **/
package org.bukkit.command;

public class Command {
	
	private CommandExecutor executor;
	
	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}
	
	public boolean execute(CommandSender sender, String label, String[] args){
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}
