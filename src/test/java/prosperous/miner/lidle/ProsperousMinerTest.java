/*
 * Tests ProsperousMiner on a fresh stub server with no config file on disk, so each test starts
 * from the bundled defaults. Block-break and entity-death events go through the server's plugin
 * manager, and the tests read back the experience the plugin leaves in them. Commands go straight
 * to onCommand, and permissions are granted by adding their names to the player's granted set.
 */
package prosperous.miner.lidle;

import static org.junit.Assert.*;
import static prosperous.miner.lidle.ProsperousMiner.*;

import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.junit.*;

public class ProsperousMinerTest {
	
	Path configFile = Paths.get("plugins/ProsperousMiner/config.yml");
	Server server = new Server();
	Player steve = new Player("Steve");
	ProsperousMiner plugin;
	
	@Before
	public void enable() throws Exception {
		Files.deleteIfExists(configFile);
		plugin = new ProsperousMiner();
		// Set before onEnable, which registers with this server's plugin manager.
		plugin.server = server;
		plugin.onEnable();
	}
	
	/**
	 * Breaks 300 blocks and returns the smallest and largest drop seen, so drops of 3 to 7 give
	 * 3..7 and a constant 0 gives 0..0.
	 */
	String dropRange(Material material) {
		TreeSet<Integer> drops = new TreeSet<>();
		for (int i = 0; i < 300; i++) {
			BlockBreakEvent event = new BlockBreakEvent(new Block(material), steve);
			server.getPluginManager().callEvent(event);
			drops.add(event.getExpToDrop());
		}
		return drops.first() + ".." + drops.last();
	}
	
	int kill(EntityType type, Player killer) {
		// The drop starts at 1, and the result is whatever the plugin left.
		EntityDeathEvent event = new EntityDeathEvent(new LivingEntity(killer), type, 1);
		server.getPluginManager().callEvent(event);
		return event.getDroppedExp();
	}
	
	boolean run(CommandSender sender, String command) {
		return plugin.onCommand(sender, new Command(command), command, new String[0]);
	}
	
	@Test
	public void enableRegistersPermissionsAndWritesBundledConfig() throws Exception {
		// List equality also checks the order of registration.
		assertEquals(Arrays.asList(RESET_PERMISSION, DOUBLEXP_PERMISSION, XP_PERMISSION, TOGGLE_PERMISSION), server.getPluginManager().permissions);
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(configFile));
	}
	
	@Test
	public void oreExperience() {
		assertEquals("0..0", dropRange(Material.DIAMOND_ORE));
		steve.granted.add(XP_PERMISSION);
		assertEquals("3..7", dropRange(Material.DIAMOND_ORE));
		assertEquals("0..0", dropRange(Material.STONE));
		// Doubling needs both the flag and the permission, and it turns 3..7 into 6..14.
		plugin.doubleXP = true;
		steve.granted.add(DOUBLEXP_PERMISSION);
		assertEquals("6..14", dropRange(Material.DIAMOND_ORE));
	}
	
	@Test
	public void mobExperience() {
		assertEquals(5, kill(EntityType.ZOMBIE, steve));
		// A mob with no configured value, or a kill with no player, keeps the starting 1.
		assertEquals(1, kill(EntityType.PIG, steve));
		assertEquals(1, kill(EntityType.ZOMBIE, null));
		plugin.doubleXP = true;
		steve.granted.add(DOUBLEXP_PERMISSION);
		assertEquals(10, kill(EntityType.ZOMBIE, steve));
	}
	
	@Test
	public void toggleDoubleXP() {
		assertFalse(run(new CommandSender("console"), "toggledoublexp"));
		assertFalse(run(steve, "toggledoublexp"));
		steve.granted.add(TOGGLE_PERMISSION);
		assertTrue(run(steve, "toggledoublexp"));
		assertTrue(plugin.doubleXP);
		// A fresh instance also reports true, so the flag outlives the instance that set it.
		assertTrue(new ProsperousMiner().doubleXP);
	}
	
	@Test
	public void resetConfig() {
		steve.granted.add(TOGGLE_PERMISSION);
		run(steve, "toggledoublexp");
		plugin.getConfig().set("zombie", 50);
		assertFalse(run(steve, "pmreset"));
		steve.granted.add(RESET_PERMISSION);
		assertTrue(run(steve, "pmreset"));
		assertEquals(5, plugin.getConfig().getInt("zombie"));
		assertFalse(plugin.doubleXP);
	}
	
}
