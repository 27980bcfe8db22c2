// Stand-in for the Minecraft server: loads the plug-in, then plays each line of standard input.
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ExampleServer {
	
	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(ExampleServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		Server server = plugin.server = new Server();
		plugin.onEnable();
		Map<String, Player> players = new HashMap<>();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] words = input.nextLine().split(" ");
			if (words.length < 2) continue;
			Player player = players.computeIfAbsent(words[0], Player::new);
			if (words[1].equals("grant")) {
				player.granted.add(words[2]);
			} else if (words[1].equals("break")) {
				BlockBreakEvent event = new BlockBreakEvent(new Block(Material.valueOf(words[2])), player);
				server.getPluginManager().callEvent(event);
				System.out.println(words[2] + " drops " + event.getExpToDrop() + " xp");
			} else if (words[1].equals("kill")) {
				EntityDeathEvent event = new EntityDeathEvent(new LivingEntity(player), EntityType.valueOf(words[2]), Integer.parseInt(words[3]));
				server.getPluginManager().callEvent(event);
				System.out.println(words[2] + " drops " + event.getDroppedExp() + " xp");
			} else {
				String name = words[1].substring(1);
				CommandSender sender = words[0].equals("console") ? new CommandSender("console") : player;
				// Words after the command never reach args, and the usage text goes out unedited,
				// unlike Bukkit, which passes those words as arguments and replaces <command> with
				// the label.
				if (!plugin.onCommand(sender, new Command(name), name, new String[0])) sender.sendMessage(((Map<String, Map<String, String>>) description.get("commands")).get(name).get("usage"));
			}
		}
		plugin.onDisable();
	}
	
}
