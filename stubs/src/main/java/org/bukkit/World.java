/** Stand-in for the Bukkit 1.12 API, written from the calls SettingsGUI makes; not Bukkit's own code. **/
package org.bukkit;

public class World {
	
	private boolean storm;
	private long time;
	
	public boolean hasStorm(){
		return storm;
	}
	
	public void setStorm(boolean storm){
		this.storm = storm;
	}
	
	public long getTime(){
		return time;
	}
	
	public void setTime(long time){
		this.time = time;
	}
}
