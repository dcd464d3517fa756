// Stand-in for a Minecraft server, not a real one: it loads a plug-in jar through its plugin.yml, as a server
// does, and lets a person drive players from the console, one action a line, until the input ends.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
  private static final String USAGE = "usage: join NAME [PERMISSION...] | command NAME LABEL [ARG...] | use NAME SLOT"
      + " | click NAME RAWSLOT | show NAME";
  private final PluginManager pluginManager = new PluginManager();
  private final Map<String, Player> players = new HashMap<>();
  private final PrintStream console;
  private JavaPlugin plugin;
  private Set<String> commands;

  public StandInServer(PrintStream console) {
    this.console = console;
  }

  /** Started with the plug-in jar's path; reads actions from standard input. */
  public static void main(String[] args) throws Exception {
    StandInServer server = new StandInServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
    server.load(Path.of(args[0]));
    server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
  }

  @Override
  public PluginManager getPluginManager() {
    return pluginManager;
  }

  /**
   * Unlike Bukkit's getPlayer, which returns null or a name-prefix match, this needs the exact
   * name and throws when it is absent.
   */
  public Player getPlayer(String name) {
    Player player = players.get(name);
    if (player == null) {
      throw new IllegalArgumentException("no player " + name);
    }
    return player;
  }

  /** Creates the plug-in's main class that the plugin.yml in the jar (or folder) names, and enables it. */
  @SuppressWarnings("unchecked")
  public void load(Path jar) throws Exception {
    URLClassLoader loader = new URLClassLoader(new URL[] { jar.toUri().toURL() }, getClass().getClassLoader());
    Map<String, Object> description;
    try (InputStream in = loader.findResource("plugin.yml").openStream()) {
      description = new Yaml().load(in);
    }
    Map<String, Object> listed = (Map<String, Object>) description.get("commands");
    commands = listed == null ? Set.of() : listed.keySet();
    plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
    Bukkit.setServer(this);
    plugin.onEnable();
    console.println("Enabled " + description.get("name") + " " + description.get("version"));
  }

  public void run(BufferedReader input) throws IOException {
    for (String line; (line = input.readLine()) != null;) {
      try {
        act(line.trim().split("\\s+"));
      } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
        console.println(USAGE);
      }
    }
  }

  private void act(String[] words) {
    switch (words[0]) {
      case "join" -> {
        Player player = players.computeIfAbsent(words[1], name -> new Player(name, console));
        player.setPermissions(Arrays.asList(words).subList(2, words.length));
        pluginManager.callEvent(new PlayerJoinEvent(player));
      }
      case "command" -> {
        Player player = getPlayer(words[1]);
        if (commands.contains(words[2])) {
          // The handler's boolean result is ignored, unlike Bukkit, which sends the command's
          // usage from plugin.yml when it returns false.
          plugin.onCommand(player, new Command(words[2]), words[2], Arrays.copyOfRange(words, 3, words.length));
        } else {
          console.println("Unknown command: /" + words[2]);
        }
      }
      case "use" -> {
        Player player = getPlayer(words[1]);
        ItemStack hand = player.getInventory().getItem(Integer.parseInt(words[2]));
        pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, hand));
      }
      case "click" -> {
        Player player = getPlayer(words[1]);
        // With nothing open, the raw slot is the player's own slot index, unlike Bukkit, whose
        // default view puts crafting and armor slots first and the hotbar at 36 to 44.
        Inventory top = player.getOpenInventory() == null ? player.getInventory() : player.getOpenInventory();
        int raw = Integer.parseInt(words[2]);
        // Every click is reported as PICKUP_ALL, even on an empty slot, where Bukkit would report
        // NOTHING.
        pluginManager.callEvent(new InventoryClickEvent(player, top, raw, itemAt(player, top, raw), InventoryAction.PICKUP_ALL));
      }
      case "show" -> show(getPlayer(words[1]));
      default -> throw new IllegalArgumentException(words[0]);
    }
  }

  /** Raw slots past an open inventory are the player's own: main slots 9 to 35, then the hotbar 0 to 8. */
  private static ItemStack itemAt(Player player, Inventory top, int raw) {
    int below = raw - top.getSize();
    if (raw < 0 || below >= 36 || below >= 0 && top == player.getInventory()) {
      return null;
    }
    return below < 0 ? top.getItem(raw) : player.getInventory().getItem(below < 27 ? below + 9 : below - 27);
  }

  private void show(Player player) {
    console.println(player.getName() + ": " + player.getGameMode() + ", fly speed " + player.getFlySpeed()
        + ", player time " + player.getPlayerTime() + (player.isPlayerTimeRelative() ? " relative" : " fixed")
        + ", weather " + player.getPlayerWeather());
    console.println("  effects: " + player.getActivePotionEffects().stream()
        .map(effect -> effect.getType() + " " + effect.getAmplifier()).collect(Collectors.joining(", ")));
    Inventory own = player.getInventory();
    for (int slot = 0; slot < own.getSize(); slot++) {
      ItemStack item = own.getItem(slot);
      if (item != null) {
        String name = item.getItemMeta().hasDisplayName() ? " " + item.getItemMeta().getDisplayName() : "";
        console.println("  slot " + slot + ": " + item.getType() + name);
      }
    }
    console.println("  open: " + (player.getOpenInventory() == null ? "none" : player.getOpenInventory().getName()));
  }
}
