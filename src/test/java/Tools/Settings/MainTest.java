/*
 * Exercises the plug-in end to end by loading the compiled classes from target/classes into a
 * fresh server for each test, feeding it console lines (join, command, use, click), and checking
 * both what is printed and the resulting player state. Every test starts with Steve joined with
 * BuilderSettings.join, which puts the named emerald into his hotbar slot 0. Menu tests go through
 * choose, which right-clicks that emerald and clicks one menu slot. The menu tests rely on the
 * emerald staying in slot 0, because choose always uses that slot.
 */
package Tools.Settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.WeatherType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** Drives the plug-in through the stand-in server, which loads it from plugin.yml as the start does. */
class MainTest {
  /**
   * Collects everything the server and its players print; run clears it first, so each returned
   * string holds only what that batch printed.
   */
  private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
  private final StandInServer server = new StandInServer(new PrintStream(printed, true, StandardCharsets.UTF_8));
  private Player steve;

  @BeforeEach
  void load() throws Exception {
    // Needs the compiled plug-in and its plugin.yml under target/classes; load reads the main
    // class name from that plugin.yml and enables it.
    server.load(Path.of("target/classes"));
    // Joining with this permission makes the plug-in give the named emerald in slot 0, which
    // choose and most tests rely on.
    run("join Steve BuilderSettings.join");
    steve = server.getPlayer("Steve");
  }

  /**
   * The lines are joined with newlines so the server reads them as one script, one action per
   * line; a malformed line prints the usage text rather than failing here.
   */
  private String run(String... lines) throws Exception {
    printed.reset();
    server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
    return printed.toString(StandardCharsets.UTF_8);
  }

  /** Opens the menu with the emerald in slot 0, clicks a menu slot, and checks the menu closed with the message. */
  private void choose(int slot, String message) throws Exception {
    // The player's message shows on the console as [Steve] text; a null open inventory afterwards
    // means the plug-in closed the menu.
    assertTrue(run("use Steve 0", "click Steve " + slot).contains("[Steve] " + message));
    assertNull(steve.getOpenInventory());
  }

  /**
   * Builds an item carrying a display name, used to put a copy of a menu entry where the plug-in
   * must not react to it.
   */
  private static ItemStack named(Material type, String name) {
    ItemStack item = new ItemStack(type);
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(name);
    item.setItemMeta(meta);
    return item;
  }

  /**
   * Reduces the active effects to type and amplifier so a whole set can be compared with Map.of.
   */
  private Map<PotionEffectType, Integer> effects() {
    Map<PotionEffectType, Integer> effects = new TreeMap<>();
    for (PotionEffect effect : steve.getActivePotionEffects()) {
      effects.put(effect.getType(), effect.getAmplifier());
    }
    return effects;
  }

  @Test
  void loadEnablesMainWhoseListenerHearsEvents() throws Exception {
    // A join message proves the main class was enabled and its listener registered with the plugin
    // manager.
    assertTrue(run("join Alex BuilderSettings.join").contains("[Alex] §a§lThank you For Using BuilderSettings"));
  }

  @Test
  void joinGivesTheEmeraldOnlyWithPermissionAndNoEmerald() throws Exception {
    ItemStack gift = steve.getInventory().getItem(0);
    assertEquals(Material.EMERALD, gift.getType());
    assertEquals("§bBuilder Settings", gift.getItemMeta().getDisplayName());
    assertEquals(List.of("§fRight Click To Change Builder Settings!"), gift.getItemMeta().getLore());
    // A second join while the emerald is already held prints nothing and gives no second emerald.
    assertEquals("", run("join Steve BuilderSettings.join"));
    assertNull(steve.getInventory().getItem(1));
    // Without the join permission nothing is printed or given.
    assertEquals("", run("join Alex"));
    assertNull(server.getPlayer("Alex").getInventory().getItem(0));
  }

  @Test
  void bsGivesTheEmeraldOnlyWithPermissionAndOnlyAsListed() throws Exception {
    // Alex lacks BuilderSettings.give, so bs gives him nothing, while Bob has it and gets the
    // emerald in slot 0.
    run("join Alex", "command Alex bs", "join Bob BuilderSettings.give", "command Bob bs");
    assertNull(server.getPlayer("Alex").getInventory().getItem(0));
    assertEquals("§bBuilder Settings", server.getPlayer("Bob").getInventory().getItem(0).getItemMeta().getDisplayName());
    // gamemode is not listed under commands in plugin.yml, so the server rejects it before the
    // plug-in sees it.
    assertTrue(run("command Bob gamemode").contains("Unknown command: /gamemode"));
  }

  @Test
  void onlyTheNamedEmeraldOpensTheMenu() throws Exception {
    // Neither the empty slot 1 nor an emerald without the display name may open the menu.
    steve.getInventory().setItem(2, new ItemStack(Material.EMERALD));
    run("use Steve 1", "use Steve 2");
    assertNull(steve.getOpenInventory());
    run("use Steve 0");
    Inventory menu = steve.getOpenInventory();
    assertEquals("§bBuilder Settings", menu.getName());
    // Five rows of nine slots; the last slot, 44, holds the fly speed 9 entry.
    assertEquals(45, menu.getSize());
    assertEquals("§fFly Speed 9", menu.getItem(44).getItemMeta().getDisplayName());
  }

  @Test
  void speedAndJump() throws Exception {
    // Amplifier is level minus one: Speed 1 gives 0 and Speed 2 gives 1, while slot 0 removes both
    // effects.
    choose(1, "§fYou Now Have §bSpeed §f1 Or §aJump §f1");
    assertEquals(Map.of(PotionEffectType.SPEED, 0, PotionEffectType.JUMP, 0), effects());
    choose(2, "§fYou Now Have §bSpeed §f2 Or §aJump §f2");
    assertEquals(Map.of(PotionEffectType.SPEED, 1, PotionEffectType.JUMP, 1), effects());
    choose(0, "§fYou Now Have No §bSpeed §fOr §aJump");
    assertEquals(Map.of(), effects());
  }

  @Test
  void playerTime() throws Exception {
    choose(7, "§fPlayer Time Set To §eDay");
    // Day sets time 6000 and night 18000; false means the time is fixed instead of running on from
    // the world's.
    assertEquals(6000, steve.getPlayerTime());
    assertFalse(steve.isPlayerTimeRelative());
    choose(8, "§fPlayer Time Set To §5Night");
    assertEquals(18000, steve.getPlayerTime());
  }

  @Test
  void weather() throws Exception {
    choose(18, "§fPlayer §bWeather §aOn");
    assertEquals(WeatherType.DOWNFALL, steve.getPlayerWeather());
    choose(19, "§fPlayer §bWeather §cOff");
    assertEquals(WeatherType.CLEAR, steve.getPlayerWeather());
  }

  @Test
  void gameMode() throws Exception {
    choose(22, "§fp Mode set To §aCreative");
    assertEquals(GameMode.CREATIVE, steve.getGameMode());
    choose(21, "§fp Mode Set To §eSurvival");
    assertEquals(GameMode.SURVIVAL, steve.getGameMode());
    // an emerald handed on to a player with neither right to it turns on no creative mode
    run("join Alex");
    // The same ItemStack object goes into Alex's slot 0, so it keeps the emerald's display name
    // and opens the menu for him.
    server.getPlayer("Alex").getInventory().setItem(0, steve.getInventory().getItem(0));
    run("use Alex 0", "click Alex 22");
    assertEquals(GameMode.SURVIVAL, server.getPlayer("Alex").getGameMode());
  }

  @Test
  void tools() throws Exception {
    choose(24, "§fYou Got An §cAxe");
    choose(25, "§fYou Got An §dArrow");
    choose(26, "§fYou Got A §7Gunpowder");
    Inventory own = steve.getInventory();
    // Each tool lands in the first free slot after the emerald: 1, then 2, then 3.
    assertEquals(List.of(Material.WOOD_AXE, Material.ARROW, Material.SULPHUR),
        List.of(own.getItem(1).getType(), own.getItem(2).getType(), own.getItem(3).getType()));
  }

  @Test
  void flySpeed() throws Exception {
    // Slots 36 to 44 give fly speeds 1 to 9, set as step / 10; slot 38, for example, sets 0.3.
    for (int step = 1; step <= 9; step++) {
      choose(35 + step, "§fFly Speed Set To " + step);
      assertEquals(step / 10f, steve.getFlySpeed(), 1e-6);
    }
  }

  @Test
  void clicksOutsideTheMenuEntriesDoNothing() throws Exception {
    // a menu entry taken into the player's own slot 9 (raw slot 45 below the open menu)
    steve.getInventory().setItem(9, named(Material.FEATHER, "§fFly Speed 5"));
    // With nothing open, click 9 hits Steve's own slot 9; with the 45-slot menu open, raw 45 maps
    // to own slot 9 (45 - 45 = 0, plus 9); slot 3 holds no menu entry.
    run("click Steve 9", "use Steve 0", "click Steve 45", "click Steve 3");
    // Fly speed is still the default 0.1 and the menu is still open, so none of the clicks acted.
    assertEquals(0.1f, steve.getFlySpeed());
    assertEquals("§bBuilder Settings", steve.getOpenInventory().getName());
  }
}
