/** Stand-in for the Bukkit 1.12 API, written from the calls SettingsGUI makes; not Bukkit's own code. **/
package org.bukkit.inventory.meta;

public class ItemMeta {
	
	private String displayName;
	
	public String getDisplayName(){
		return displayName;
	}
	
	public void setDisplayName(String displayName){
		this.displayName = displayName;
	}
	
	@Override
	public ItemMeta clone(){
		ItemMeta copy = new ItemMeta();
		copy.setDisplayName(displayName);
		return copy;
	}
}
