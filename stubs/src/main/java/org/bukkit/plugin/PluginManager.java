/** Stand-in for the Bukkit 1.12 API, written from the calls SettingsGUI makes; not Bukkit's own code. **/
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	
	private final List<Listener> listeners = new ArrayList<>();
	
	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.add(listener);
	}
	
	/**
	 * Calls each @EventHandler method whose parameter is the event's class, over a copy of the listeners.
	 **/
	
	public void callEvent(Object event){
		for(Listener listener : new ArrayList<>(listeners)){
			for(Method method : listener.getClass().getMethods()){
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()){
					try{
						method.invoke(listener, event);
					}catch(ReflectiveOperationException e){
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
}
