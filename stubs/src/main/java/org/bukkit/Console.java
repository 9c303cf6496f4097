/** Stand-in for a Minecraft server's console, written from the calls SettingsGUI makes: it loads the plugin that plugin.yml names and turns typed lines into players' actions. **/
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Reads standard input line by line until input ends or "stop" is typed, then disables the plugin.
 * Unlike a real server console, where a typed line runs as a command, here a command needs the
 * "command" word first, and a line whose form is not matched prints the usage.
 */
public class Console {
	
	private static final String USAGE = "usage: join <player> [permission ...] | command <player|console> <label> [args ...]"
			+ " | use <player> | click <player> <slot> | look <player> | stop";
	
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ){
			String[] words = line.trim().split("\\s+");
			Player player = words.length > 1 ? server.getPlayer(words[1]) : null;
			try{
				if(words[0].equals("join") && words.length > 1){
					server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
				}else if(words[0].equals("command") && words.length > 2 && (player != null || words[1].equals("console"))){
					server.command(player == null ? server.getConsoleSender() : player, words[2], Arrays.copyOfRange(words, 3, words.length));
				}else if(words[0].equals("use") && player != null){
					server.use(player);
				}else if(words[0].equals("click") && words.length > 2 && player != null){
					if(server.click(player, Integer.parseInt(words[2])).isCancelled()){
						System.out.println(player.getName() + "'s click was cancelled");
					}
				}else if(words[0].equals("look") && player != null){
					look(server, player);
				}else{
					System.out.println(USAGE);
				}
			}catch(RuntimeException e){
				System.out.println("error: " + e);
			}
		}
		server.disable();
	}
	
	/**
	 * Prints the player's state, the menu they have open and world 0.
	 **/
	
	private static void look(Server server, Player player){
		Inventory open = player.getOpenInventory();
		String menu = "none";
		if(open != null){
			menu = "\"" + ChatColor.stripColor(open.getName()) + "\"";
			for(int slot = 0; slot < open.getSize(); slot++){
				if(open.getItem(slot) != null){
					menu += ", " + slot + " " + open.getItem(slot);
				}
			}
		}
		List<String> hiddenFrom = new ArrayList<>();
		for(Player other : server.getOnlinePlayers()){
			if(!other.canSee(player)){
				hiddenFrom.add(other.getName());
			}
		}
		World world = server.getWorlds().get(0);
		System.out.println(player.getName() + ": gamemode " + player.getGameMode() + ", allow-flight " + player.getAllowFlight()
				+ ", flying " + player.isFlying() + ", slot 0 " + player.getInventory().getItem(0));
		System.out.println("open: " + menu);
		System.out.println("not seen by: " + hiddenFrom + "; world 0: storm " + world.hasStorm() + ", time " + world.getTime());
	}
}
