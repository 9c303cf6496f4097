/** Stand-in for the Bukkit 1.12 API, written from the calls SettingsGUI makes; not Bukkit's own code. **/
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	
	private final Object holder;
	private final String name;
	private final ItemStack[] items;
	
	public Inventory(Object holder, int size, String name){
		this.holder = holder;
		this.name = name;
		this.items = new ItemStack[size];
	}
	
	/**
	 * The block or entity the inventory belongs to, or null for a menu.
	 **/
	
	public Object getHolder(){
		return holder;
	}
	
	public String getName(){
		return name;
	}
	
	public int getSize(){
		return items.length;
	}
	
	public ItemStack getItem(int slot){
		return items[slot];
	}
	
	public void setItem(int slot, ItemStack item){
		items[slot] = item;
	}
	
	/**
	 * Puts each item in the first empty slot; one that finds no room is left out.
	 **/
	
	public void addItem(ItemStack... added){
		for(ItemStack item : added){
			int slot = Arrays.asList(items).indexOf(null);
			if(slot >= 0){
				items[slot] = item;
			}
		}
	}
}
