// Stand-in for the Bukkit API, not the real one.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.WeatherType;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** A player: prints each message sent to it on the server's console as {@code [NAME] text}. */
public class Player implements CommandSender {
  private final String name;
  private final PrintStream console;
  private final Inventory inventory = new Inventory("container.inventory", 36);
  private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
  private List<String> permissions = List.of();
  private Inventory openInventory;
  private long playerTime;
  private boolean playerTimeRelative = true;
  private WeatherType playerWeather;
  private GameMode gameMode = GameMode.SURVIVAL;
  private float flySpeed = 0.1f;

  public Player(String name, PrintStream console) {
    this.name = name;
    this.console = console;
  }

  public String getName() {
    return name;
  }

  public void sendMessage(String message) {
    console.println("[" + name + "] " + message);
  }

  /**
   * Only names passed to setPermissions count here, unlike Bukkit, where an unset permission falls
   * back to its default, such as operators having it.
   */
  public boolean hasPermission(String permission) {
    return permissions.contains(permission);
  }

  public void setPermissions(List<String> permissions) {
    this.permissions = permissions;
  }

  public Inventory getInventory() {
    return inventory;
  }

  public Inventory getOpenInventory() {
    return openInventory;
  }

  public void openInventory(Inventory inventory) {
    openInventory = inventory;
  }

  public void closeInventory() {
    openInventory = null;
  }

  public Collection<PotionEffect> getActivePotionEffects() {
    return new ArrayList<>(effects.values());
  }

  public void addPotionEffect(PotionEffect effect) {
    effects.put(effect.getType(), effect);
  }

  public void removePotionEffect(PotionEffectType type) {
    effects.remove(type);
  }

  public long getPlayerTime() {
    return playerTime;
  }

  public boolean isPlayerTimeRelative() {
    return playerTimeRelative;
  }

  public void setPlayerTime(long time, boolean relative) {
    playerTime = time;
    playerTimeRelative = relative;
  }

  public WeatherType getPlayerWeather() {
    return playerWeather;
  }

  public void setPlayerWeather(WeatherType weather) {
    playerWeather = weather;
  }

  public GameMode getGameMode() {
    return gameMode;
  }

  public void setGameMode(GameMode mode) {
    gameMode = mode;
  }

  public float getFlySpeed() {
    return flySpeed;
  }

  /**
   * Any value is stored, unlike Bukkit, which throws outside -1 to 1.
   */
  public void setFlySpeed(float speed) {
    flySpeed = speed;
  }
}
