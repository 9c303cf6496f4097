/** Stand-in for the Bukkit 1.12 API, written from the calls SettingsGUI makes; not Bukkit's own code. **/
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	
	private final Material type;
	private ItemMeta meta;
	
	public ItemStack(Material type){
		this.type = type;
	}
	
	public Material getType(){
		return type;
	}
	
	public boolean hasItemMeta(){
		return meta != null;
	}
	
	/**
	 * A copy: changing it changes nothing until it is set again.
	 **/
	
	public ItemMeta getItemMeta(){
		return meta == null ? new ItemMeta() : meta.clone();
	}
	
	public void setItemMeta(ItemMeta meta){
		this.meta = meta.clone();
	}
	
	/**
	 * The same type and the same name.
	 **/
	
	public boolean isSimilar(ItemStack other){
		return other != null && type == other.type
				&& Objects.equals(meta == null ? null : meta.getDisplayName(), other.meta == null ? null : other.meta.getDisplayName());
	}
	
	@Override
	public String toString(){
		return meta == null ? type.name() : type + " \"" + ChatColor.stripColor(meta.getDisplayName()) + "\"";
	}
}
