/** Stand-in for the Bukkit 1.12 API, written from the calls SettingsGUI makes; not Bukkit's own code. **/
package org.bukkit.command;

public interface CommandSender {
	
	void sendMessage(String message);
	
	boolean hasPermission(String permission);
}
