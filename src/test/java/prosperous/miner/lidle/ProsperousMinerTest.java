package prosperous.miner.lidle;

import static org.junit.Assert.*;
import static prosperous.miner.lidle.ProsperousMiner.*;

import java.nio.file.*;
import java.util.Arrays;

import org.bukkit.Server;
import org.junit.*;

public class ProsperousMinerTest {
	
	Path configFile = Paths.get("plugins/ProsperousMiner/config.yml");
	Server server = new Server();
	ProsperousMiner plugin;
	
	@Before
	public void enable() throws Exception {
		Files.deleteIfExists(configFile);
		plugin = new ProsperousMiner();
		plugin.server = server;
		plugin.onEnable();
	}
	
	@Test
	public void enableRegistersPermissionsAndWritesBundledConfig() throws Exception {
		assertEquals(Arrays.asList(RESET_PERMISSION, DOUBLEXP_PERMISSION, XP_PERMISSION, TOGGLE_PERMISSION), server.getPluginManager().permissions);
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(configFile));
	}
	
}
