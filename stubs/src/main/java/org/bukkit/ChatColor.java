/** Stand-in for the Bukkit 1.12 API, written from the calls SettingsGUI makes; not Bukkit's own code. **/
package org.bukkit;

public enum ChatColor {
	GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d');
	
	private final char code;
	
	ChatColor(char code){
		this.code = code;
	}
	
	@Override
	public String toString(){
		return "\u00a7" + code;
	}
	
	/**
	 * Removes every colour code from the text.
	 **/
	
	public static String stripColor(String text){
		return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
	}
}
