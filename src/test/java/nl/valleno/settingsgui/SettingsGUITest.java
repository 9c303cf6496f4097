/*
 * Drives the SettingsGUI plugin end to end through the stub server, with each test starting from a
 * fresh Server that loads the plugin from plugin.yml. Steve joins with both plugin permissions and
 * Alex with none. Actions go through server.use (right-click air with the item in slot 0),
 * server.click (a slot of the open inventory, returning the event so cancellation can be checked)
 * and server.command. Results are read from player and world state and from server.output, which
 * holds every line the server printed, in order. Bukkit keeps the server in a static field, so
 * start must run before every test to replace the previous one.
 */
package nl.valleno.settingsgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.Test;

/**
 * Every job, through the plugin as the stand-in server loads it from plugin.yml.
 **/
public class SettingsGUITest {
	
	/**
	 * Bukkit.getServer() points at this same object, so messages sent through Player.sendMessage
	 * land in this server's output.
	 */
	private Server server;
	private Player steve;
	private Player alex;
	
	@Before
	public void start(){
		server = new Server();
		// This must come before load, because the plugin and Player.sendMessage reach the server
		// through Bukkit.getServer().
		Bukkit.setServer(server);
		// This must come before any join, since join fires its event through the PluginManager
		// that load creates; without it, pluginManager would still be null.
		server.load();
		steve = server.join("Steve", "settingsgui.joinitem", "settingsgui.openinv");
		alex = server.join("Alex");
	}
	
	/**
	 * Steve opens the Settings Menu with the item in slot 0 and clicks the slots in turn.
	 **/
	
	private void choose(int... slots){
		// Opens the Settings Menu with the item in slot 0, which start gave Steve through his join
		// permission.
		server.use(steve);
		for(int slot : slots){
			// Every click inside the plugin's menus must be cancelled, so that menu items cannot
			// be taken out.
			assertTrue(server.click(steve, slot).isCancelled());
		}
	}
	
	private String last(){
		// The list is never empty here, because load has already printed the enable line.
		return server.output.get(server.output.size() - 1);
	}
	
	private String title(Player p){
		// Colour codes are stripped so that titles compare as plain text; the result is null when
		// nothing is open.
		return p.getOpenInventory() == null ? null : ChatColor.stripColor(p.getOpenInventory().getName());
	}
	
	@Test
	public void startAndStop(){
		assertTrue(server.output.contains("[SettingsGUI] Enabled succesfully."));
		// This only calls onDisable; the plugin's logger prefixes each message with the name that
		// plugin.yml gives.
		server.disable();
		assertEquals("[SettingsGUI] Disabled succesfully.", last());
	}
	
	@Test
	public void sguiItemGivesTheSettingsMenuItem(){
		steve.getInventory().setItem(0, null);
		server.command(steve, "sgui", "item");
		// ItemStack's toString gives the type and the stripped display name, so this checks both.
		assertEquals("GHAST_TEAR \"Settings Menu\"", steve.getInventory().getItem(0).toString());
		assertEquals("Steve: Join item succesfully given!", last());
		steve.getInventory().setItem(0, new ItemStack(Material.CACTUS));
		// With a cactus in slot 0, the item must land in the first empty slot, 1, and leave the
		// cactus in place.
		server.command(steve, "sgui", "item");
		assertEquals(Material.CACTUS, steve.getInventory().getItem(0).getType());
		assertEquals("GHAST_TEAR \"Settings Menu\"", steve.getInventory().getItem(1).toString());
	}
	
	@Test
	public void sguiRefusesBadUsageNoPermissionAndTheConsole(){
		String bad = "Steve: Bad command usage. Use /help SettingsGUI for help with the commands.";
		// The three argument lists are none, an unknown subcommand, and one argument too many.
		for(String[] args : new String[][] {{}, {"foo"}, {"item", "x"}}){
			server.command(steve, "sgui", args);
			assertEquals(bad, last());
		}
		server.command(alex, "sgui", "item");
		assertEquals("Alex: Oops! You do not have the right permissions to perform this command!", last());
		assertNull(alex.getInventory().getItem(0));
		// The stub console has every permission, so this refusal can only come from the sender not
		// being a player.
		server.command(server.getConsoleSender(), "sgui", "item");
		assertEquals("console: Oops! You must be a player to perform this command!", last());
	}
	
	@Test
	public void joinItemOnlyWithItsPermission(){
		assertEquals("GHAST_TEAR \"Settings Menu\"", steve.getInventory().getItem(0).toString());
		assertNull(alex.getInventory().getItem(0));
		// Steve comes back, first with the item in slot 0, then with a cactus there
		server.getPluginManager().callEvent(new PlayerJoinEvent(steve));
		assertNull(steve.getInventory().getItem(1));
		steve.getInventory().setItem(0, new ItemStack(Material.CACTUS));
		server.getPluginManager().callEvent(new PlayerJoinEvent(steve));
		assertEquals(Material.CACTUS, steve.getInventory().getItem(0).getType());
		assertEquals("GHAST_TEAR \"Settings Menu\"", steve.getInventory().getItem(1).toString());
	}
	
	@Test
	public void useOpensTheSettingsMenu(){
		server.use(steve);
		assertEquals("Settings Menu", title(steve));
		String items = "";
		// The menu has nine slots and seven items, so slots 7 and 8 print as null.
		for(int slot = 0; slot < 9; slot++){
			items += " " + steve.getOpenInventory().getItem(slot);
		}
		assertEquals(" NAME_TAG \"Clear Chat\" WATER_BUCKET \"Change Weather (Sun/Storm\" COMMAND \"Change Time\""
				+ " ARMOR_STAND \"Change Your Gamemode\" BARRIER \"Reload Server\" GLASS \"Hide yourself\""
				+ " ELYTRA \"Toggle Flight\" null null", items);
	}
	
	@Test
	public void nothingOpensWithoutPermissionOnAPhysicalActionOrForAPlainGhastTear(){
		// Holder has the join permission but not openinv: Holder gets the item, but using it opens
		// nothing.
		Player holder = server.join("Holder", "settingsgui.joinitem");
		server.use(holder);
		assertNull(holder.getOpenInventory());
		server.getPluginManager().callEvent(new PlayerInteractEvent(steve, Action.PHYSICAL, steve.getInventory().getItem(0)));
		assertNull(steve.getOpenInventory());
		// A ghast tear with no display name must not count as the menu item.
		steve.getInventory().setItem(0, new ItemStack(Material.GHAST_TEAR));
		server.use(steve);
		assertNull(steve.getOpenInventory());
	}
	
	@Test
	public void clearChat(){
		int before = server.output.size();
		choose(0);
		// Only lines printed after before are counted: 100 blank lines of one space each reach
		// Alex, and each prints as "Alex:" followed by two spaces.
		assertEquals(100, Collections.frequency(server.output.subList(before, server.output.size()), "Alex:  "));
		assertTrue(server.output.contains("Alex: Chat has been cleared!"));
		assertTrue(server.output.contains("Steve: Chat has been cleared!"));
		assertNull(steve.getOpenInventory());
	}
	
	@Test
	public void weather(){
		choose(1);
		assertEquals("Select Weather Type", title(steve));
		server.click(steve, 0);
		assertTrue(Bukkit.getWorlds().get(0).hasStorm());
		assertTrue(server.output.contains("Alex: The weather has been changed to STORMY."));
		assertNull(steve.getOpenInventory());
		// The first choose closed the menu, so it is reopened here; slot 1 opens the weather menu
		// and the second slot 1 picks sun.
		choose(1, 1);
		assertFalse(Bukkit.getWorlds().get(0).hasStorm());
		// broadcastMessage tells the console after every player, so the console's copy is the last
		// line.
		assertEquals("console: The weather has been changed to SUNNY.", last());
	}
	
	@Test
	public void time(){
		String[] names = {"DAY", "SUNSET", "NIGHT"};
		long[] times = {0L, 12300L, 18000L};
		// The slots are visited as 1, 2, 0. The world starts at time 0, so ending on DAY (0) after
		// NIGHT (18000) proves the time really changes; for example, slot 1 gives 12300 and
		// "SUNSET".
		for(int slot : new int[] {1, 2, 0}){
			choose(2);
			assertEquals("Select Time", title(steve));
			server.click(steve, slot);
			assertEquals(times[slot], Bukkit.getWorlds().get(0).getTime());
			assertEquals("console: The time has been set to " + names[slot] + ".", last());
		}
	}
	
	@Test
	public void gameMode(){
		GameMode[] modes = {GameMode.CREATIVE, GameMode.SURVIVAL, GameMode.ADVENTURE, GameMode.SPECTATOR};
		// The player starts in SURVIVAL, so slot 1 (SURVIVAL) comes last, after a change away from
		// it.
		for(int slot : new int[] {0, 2, 3, 1}){
			choose(3);
			assertEquals("Select Gamemode", title(steve));
			server.click(steve, slot);
			assertEquals(modes[slot], steve.getGameMode());
			assertEquals("Steve: Your gamemode has been changed to " + modes[slot] + ".", last());
			assertNull(steve.getOpenInventory());
		}
	}
	
	@Test
	public void reloadKicksEveryoneAndEnablesANewInstance(){
		choose(4);
		assertTrue(server.output.contains("Alex: The server is now going to reload!"));
		assertTrue(server.output.contains("Steve was kicked: The server is reloading, please reconnect in a moment."));
		// Kicked players stay in the server's list but are offline, and getOnlinePlayers leaves
		// them out.
		assertTrue(server.getOnlinePlayers().isEmpty());
		int disabled = server.output.indexOf("[SettingsGUI] Disabled succesfully.");
		assertTrue(disabled > 0);
		// Nothing may be printed between the old instance's disable and the new one's enable.
		assertEquals("[SettingsGUI] Enabled succesfully.", server.output.get(disabled + 1));
		// load made a new PluginManager and new commands, so this item and the working command
		// prove that the new instance registered its own listener and executor.
		steve = server.join("Steve", "settingsgui.joinitem", "settingsgui.openinv");
		assertEquals("GHAST_TEAR \"Settings Menu\"", steve.getInventory().getItem(0).toString());
		server.command(steve, "sgui", "item");
		assertEquals("Steve: Join item succesfully given!", last());
	}
	
	@Test
	public void hideYourself(){
		choose(5);
		assertFalse(alex.canSee(steve));
		assertEquals("Steve: You are now HIDDEN.", last());
		// Hiding does not close the menu, so a second click on slot 5 shows Steve again.
		server.click(steve, 5);
		assertTrue(alex.canSee(steve));
		assertEquals("Steve: You are now VISIBLE.", last());
	}
	
	@Test
	public void toggleFlight(){
		choose(6);
		assertTrue(steve.getAllowFlight() && steve.isFlying());
		assertEquals("Steve: You are now able to fly!", last());
		assertNull(steve.getOpenInventory());
		// The first choose closed the menu, and this reopens it before turning flight off.
		choose(6);
		assertFalse(steve.getAllowFlight() || steve.isFlying());
		assertEquals("Steve: You are now no longer able to fly!", last());
	}
	
	@Test
	public void anEmptySlotClosesEachMenu(){
		// -1 stands for the main menu itself, while 1, 2 and 3 open the weather, time and gamemode
		// menus; slot 8 is expected to be empty in each.
		for(int menu : new int[] {-1, 1, 2, 3}){
			server.use(steve);
			if(menu >= 0){
				server.click(steve, menu);
			}
			assertTrue(server.click(steve, 8).isCancelled());
			assertNull(steve.getOpenInventory());
		}
	}
	
	@Test
	public void clicksOutsideTheMenusAreLeftAlone(){
		// With nothing open, the click lands in Steve's own inventory and must not be cancelled.
		assertFalse(server.click(steve, 0).isCancelled());
		ItemStack clearChat = new ItemStack(Material.NAME_TAG);
		ItemMeta meta = clearChat.getItemMeta();
		meta.setDisplayName("Clear Chat");
		clearChat.setItemMeta(meta);
		// Each inventory holds a Clear Chat item. The first copies the menu's title but has a
		// holder, and the second has no holder but another title; neither may be treated as the
		// plugin's menu.
		for(Inventory inv : new Inventory[] {new Inventory(new Object(), 9, "Settings Menu"), Bukkit.createInventory(null, 9, "Chest")}){
			inv.setItem(0, clearChat);
			steve.openInventory(inv);
			int before = server.output.size();
			assertFalse(server.click(steve, 0).isCancelled());
			// No output means the Clear Chat action did not run.
			assertEquals(before, server.output.size());
			assertEquals(inv, steve.getOpenInventory());
		}
	}
}
