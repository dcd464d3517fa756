/*
 * Adds a builder settings menu to a Bukkit server. An emerald named "§bBuilder Settings" is given
 * on join to players with permission, or by the bs command. Right-clicking that emerald opens a
 * 45-slot chest menu. Clicking a menu entry changes the clicker's potion effects, personal time,
 * personal weather, game mode or fly speed, or gives a tool item. The parts are joined only by
 * strings: the emerald's name, the menu title and each entry's display name must match the
 * literals in the handlers. No state is kept between calls, and the menu is rebuilt each time it
 * opens.
 */
package Tools.Settings;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.WeatherType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * One class is both the plugin entry point and the event listener, so the same instance supplies
 * every handler below.
 */
public class Main extends JavaPlugin  implements Listener{
	
  public void onEnable(){
    Bukkit.getServer().getPluginManager().registerEvents(this, this);	 
  }
  
  /**
   * Builds a new menu inventory on every call and shows it to the player. Nothing is cached, so
   * the item names set here are the only link to the click handler.
   */
  private void openGUI(Player p){
	  // 45 slots is five rows of nine. The title must equal the literal checked in
	  // onInventoryClick exactly, or clicks in this menu are ignored.
	  Inventory inv = Bukkit.createInventory(null,45, "§bBuilder Settings");
	  //Cloth
	  ItemStack LA = new ItemStack(Material.LEATHER_BOOTS);
	  // The cast holds because leather boots carry LeatherArmorMeta, which adds the setColor used
	  // below to tint each boot.
	  LeatherArmorMeta LAM = (LeatherArmorMeta) LA.getItemMeta();
 	  ItemStack LA1 = new ItemStack(Material.LEATHER_BOOTS);
	  LeatherArmorMeta LA1M = (LeatherArmorMeta) LA1.getItemMeta();
	  ItemStack LA2 = new ItemStack(Material.LEATHER_BOOTS);
	  LeatherArmorMeta LA2M = (LeatherArmorMeta) LA2.getItemMeta();
	  //Player Time
	  ItemStack PTD = new ItemStack(Material.DOUBLE_PLANT);
	  ItemMeta PTDM = PTD.getItemMeta();
	  ItemStack PTN = new ItemStack(Material.NETHER_STAR);
	  ItemMeta PTNM = PTN.getItemMeta();
	  //Weather
	  ItemStack WO = new ItemStack(Material.GHAST_TEAR);
	  ItemMeta WOM = WO.getItemMeta();
	  ItemStack WOF = new ItemStack(Material.DEAD_BUSH);
	  ItemMeta WOFM = WOF.getItemMeta();
	  //Gamemodes
	  ItemStack GMC = new ItemStack(Material.EMERALD_BLOCK);
	  ItemMeta GMCM = GMC.getItemMeta();
	  ItemStack GMS = new ItemStack(Material.LOG);
	  ItemMeta GMSM = GMS.getItemMeta();
	  //Tools
	  ItemStack WE = new ItemStack(Material.WOOD_AXE);
	  ItemMeta WEM = WE.getItemMeta();
	  ItemStack VS = new ItemStack(Material.ARROW);
	  ItemMeta VSM = VS.getItemMeta();
      ItemStack VSG = new ItemStack(Material.SULPHUR);
      ItemMeta VSGM = VSG.getItemMeta();
      //Fly
      ItemStack F1 = new ItemStack(Material.FEATHER);
      ItemMeta F1M = F1.getItemMeta();
      ItemStack F2 = new ItemStack(Material.FEATHER);
      ItemMeta F2M = F2.getItemMeta();
      ItemStack F3 = new ItemStack(Material.FEATHER);
      ItemMeta F3M = F3.getItemMeta();
      ItemStack F4 = new ItemStack(Material.FEATHER);
      ItemMeta F4M = F4.getItemMeta();
      ItemStack F5 = new ItemStack(Material.FEATHER);
      ItemMeta F5M = F5.getItemMeta();
      ItemStack F6 = new ItemStack(Material.FEATHER);
      ItemMeta F6M = F6.getItemMeta();
      ItemStack F7 = new ItemStack(Material.FEATHER);
      ItemMeta F7M = F7.getItemMeta();
      ItemStack F8 = new ItemStack(Material.FEATHER);
      ItemMeta F8M = F8.getItemMeta();
      ItemStack F9 = new ItemStack(Material.FEATHER);
      ItemMeta F9M = F9.getItemMeta();
	  //Cloth Lores and name
	  LAM.setDisplayName("§bNo Speed And Jump");
	  ArrayList<String> lore9 = new ArrayList<String>();
	  lore9.add("§fSets No Speed Or Jump");
	  LAM.setLore(lore9);
	  LAM.setColor(Color.AQUA);
	  LA.setItemMeta(LAM);
	  LA1M.setDisplayName("§9Speed 1 And Jump 1");
	  ArrayList<String> lore10 = new ArrayList<String>();
	  lore10.add("§fSets Speed 1 And Jump 1");
	  LA1M.setLore(lore10);
	  LA1M.setColor(Color.BLUE);
	  LA1.setItemMeta(LA1M);
	  LA2M.setDisplayName("§1Speed 2 And Jump 2");
	  ArrayList<String> lore12 = new ArrayList<String>();
	  lore12.add("§fSets Speed 2 And Jump 2");
	  LA2M.setLore(lore12);
	  LA2M.setColor(Color.NAVY);
	  LA2.setItemMeta(LA2M);
	  //Player Time Lores And name
	  PTDM.setDisplayName("§ePlayer Time Day");
	  ArrayList<String> lore7 = new ArrayList<String>();
	  lore7.add("§fSets Your Time To Day");
	  PTDM.setLore(lore7);
	  PTD.setItemMeta(PTDM);
	  PTNM.setDisplayName("§5Player Time Night");
	  ArrayList<String> lore8 = new ArrayList<String>();
	  lore8.add("§fSets Your Time To Night");
      PTNM.setLore(lore8);
      PTN.setItemMeta(PTNM);
      //Weather Lores & name
      WOM.setDisplayName("§bRain On");
      ArrayList<String> lore13 = new ArrayList<String>();
      lore13.add("§fSets Rain To On");
      WOM.setLore(lore13);
      WO.setItemMeta(WOM);
      WOFM.setDisplayName("§6Rain Off");
      ArrayList<String> lore14 = new ArrayList<String>();
      lore14.add("§fSets Rain To off");
      WOFM.setLore(lore14);
      WOF.setItemMeta(WOFM);
      //Gamemodes Lores & Names
      GMCM.setDisplayName("§aGamemode Creative");
      ArrayList<String> lore15 = new ArrayList<String>();
      lore15.add("§fSets Your Gamemode To Creative");
      GMCM.setLore(lore15);
      GMC.setItemMeta(GMCM);
      GMSM.setDisplayName("§eGamemode Survival");
      ArrayList<String> lore16 = new ArrayList<String>();
      lore16.add("§fSets Your Gamemode To Survival");
      GMSM.setLore(lore16);
      GMS.setItemMeta(GMSM);
      //Tool Lores & Names
      WEM.setDisplayName("§cWorldEdit Axe");
      ArrayList<String> lore17 = new ArrayList<String>();
      lore17.add("§fGives WorldEdit Axe");
      WEM.setLore(lore17);
      WE.setItemMeta(WEM);
      VSM.setDisplayName("§dVoxelSniper Arrow");
      ArrayList<String> lore18 = new ArrayList<String>();
      lore18.add("§fGives VoxelSniper Arrow");
      VSM.setLore(lore18);
      VS.setItemMeta(VSM);
      VSGM.setDisplayName("§7VoxelSniper Gunpowder");
      ArrayList<String> lore19 = new ArrayList<String>();
      lore19.add("§fGives VoxelSniper Gunpowder");
      VSGM.setLore(lore19);
      VSG.setItemMeta(VSGM);
      //Fly Settings
      F1M.setDisplayName("§fFly Speed 1");
      ArrayList<String> loreF1 = new ArrayList<String>();
      loreF1.add("§fGives Fly Speed 1");
      F1M.setLore(loreF1);
      F1.setItemMeta(F1M);
      F2M.setDisplayName("§fFly Speed 2");
      ArrayList<String> loreF2 = new ArrayList<String>();
      loreF2.add("§fGives Fly Speed 2");
      F2M.setLore(loreF2);
      F2.setItemMeta(F2M);
      F3M.setDisplayName("§fFly Speed 3");
      ArrayList<String> loreF3 = new ArrayList<String>();
      loreF3.add("§fGives Fly Speed 3");
      F3M.setLore(loreF3);
      F3.setItemMeta(F3M);
      F4M.setDisplayName("§fFly Speed 4");
      ArrayList<String> loreF4 = new ArrayList<String>();
      loreF4.add("§fGives Fly Speed 4");
      F4M.setLore(loreF4);
      F4.setItemMeta(F4M);
      F5M.setDisplayName("§fFly Speed 5");
      ArrayList<String> loreF5 = new ArrayList<String>();
      loreF5.add("§fGives Fly Speed 5");
      F5M.setLore(loreF5);
      F5.setItemMeta(F5M);
      F6M.setDisplayName("§fFly Speed 6");
      ArrayList<String> loreF6 = new ArrayList<String>();
      loreF6.add("§fGives Fly Speed 6");
      F6M.setLore(loreF6);
      F6.setItemMeta(F6M);
      F7M.setDisplayName("§fFly Speed 7");
      ArrayList<String> loreF7 = new ArrayList<String>();
      loreF7.add("§fGives Fly Speed 7");
      F7M.setLore(loreF7);
      F7.setItemMeta(F7M);
      F8M.setDisplayName("§fFly Speed 8");
      ArrayList<String> loreF8 = new ArrayList<String>();
      loreF8.add("§fGives Fly Speed 8");
      F8M.setLore(loreF8);
      F8.setItemMeta(F8M);
      F9M.setDisplayName("§fFly Speed 9");
      ArrayList<String> loreF9 = new ArrayList<String>();
      loreF9.add("§fGives Fly Speed 9");
      F9M.setLore(loreF9);
      F9.setItemMeta(F9M);
      //Item Sorts
      inv.setItem(0, LA);
      inv.setItem(1, LA1);
      inv.setItem(2, LA2);
      inv.setItem(7, PTD);
      inv.setItem(8, PTN);
      inv.setItem(18 , WO);
      inv.setItem(19 , WOF);
      inv.setItem(21, GMS);
      inv.setItem(22, GMC);
      inv.setItem(24 , WE);
      inv.setItem(25, VS);
      inv.setItem(26, VSG);
      //Fly Set
      inv.setItem(36, F1);
      inv.setItem(37, F2);
      inv.setItem(38, F3);
      inv.setItem(39, F4);
      inv.setItem(40, F5);
      inv.setItem(41, F6);
      inv.setItem(42, F7);
      inv.setItem(43, F8);
      inv.setItem(44, F9);
	  // After this call, clicks in the window arrive at onInventoryClick, which finds this menu by
	  // its title.
	  p.openInventory(inv);
	  
  }

  /**
   * Runs every click through the same guards, then tests the clicked item's display name against
   * each menu entry in turn. A match applies that setting to the clicker and closes the menu.
   */
  @EventHandler
  public void onInventoryClick(InventoryClickEvent e) {
    // The title is the only thing that marks a window as this menu. This comparison is exact,
    // unlike the case-insensitive item name checks below.
    if (!e.getInventory().getName().equals("§bBuilder Settings")) {
      return;
    }
    // Raw slots 0 to size-1 belong to the top menu. For 45 slots, raw 44 is Fly Speed 9 and raw 45
    // is the first slot of the player's own inventory below it. Negative values mean a click
    // outside the window. Both are ignored, so named items the player carries cannot trigger
    // actions.
    if (e.getRawSlot() < 0 || e.getRawSlot() >= e.getInventory().getSize()) {
      return;
    }
    Player p = (Player) e.getWhoClicked();
    // This is the clicker's own inventory, where the tool entries add items. It is separate from
    // the menu, which is e.getInventory().
    Inventory inv = p.getInventory();
    if (e.getCurrentItem() == null) {
	  return;
    } else {
	  InventoryAction a  = e.getAction();
	  // Clicks Bukkit reports as UNKNOWN are not acted on.
	  if (a == InventoryAction.UNKNOWN) { return; }
	  if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { return; }
	  // items without a display name cannot be menu entries
	  if (!e.getCurrentItem().getItemMeta().hasDisplayName()) { return; }
	  // The entries are tested in sequence, not with else-if. All the display names differ even
	  // ignoring case, so at most one branch acts on a click. The action and item checks before
	  // each later test repeat the guards above.
	  if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bNo Speed And Jump")) {  
 	    // Every active effect is removed, not only speed and jump, so this entry also clears any
 	    // other potion effect the player had.
 	    for(PotionEffect effect : p.getActivePotionEffects()){
		 	p.removePotionEffect(effect.getType());
		}
		p.closeInventory();
		p.sendMessage("§fYou Now Have No §bSpeed §fOr §aJump");
	  }
	  InventoryAction a2  = e.getAction();
	  if (a2 == InventoryAction.UNKNOWN) { return; }
	  if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { return; }
	  if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9Speed 1 And Jump 1")) {
	    for(PotionEffect effect : p.getActivePotionEffects()){
		  p.removePotionEffect(effect.getType());
	    }
		// Amplifier 0 is level 1. A duration of Integer.MAX_VALUE ticks keeps the effect going
		// without running out in play. Clearing first means switching from level 2 leaves only
		// level 1 active.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 0));
		p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 0));
		p.closeInventory();
		p.sendMessage("§fYou Now Have §bSpeed §f1 Or §aJump §f1");
	  }
	  InventoryAction a3  = e.getAction();
	  if (a3 == InventoryAction.UNKNOWN) { return; }
	  if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { return; }
	  if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§1Speed 2 And Jump 2")) {
	  	for(PotionEffect effect : p.getActivePotionEffects()){
		  p.removePotionEffect(effect.getType());
	    }
		// Amplifier 1 is level 2, one above the value in the level 1 branch.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1));
		p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 1));
		p.closeInventory();
		p.sendMessage("§fYou Now Have §bSpeed §f2 Or §aJump §f2");
	  }
	  InventoryAction a4  = e.getAction();
	  if (a4 == InventoryAction.UNKNOWN) { return; }
	  if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { return; }
	  if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§ePlayer Time Day")) {
		// 6000 is midday in the 24000-tick day. Passing false makes the time absolute, so this
		// player's sky stays fixed instead of following the world clock.
		p.setPlayerTime(6000l, false);
		p.closeInventory();
		p.sendMessage("§fPlayer Time Set To §eDay");
	  }
	  InventoryAction a5  = e.getAction();
	  if (a5 == InventoryAction.UNKNOWN) { return; }
	  if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { return; }
	  if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5Player Time Night")) {
		// 18000 is midnight in the same 24000-tick cycle, held fixed for this player only.
		p.setPlayerTime(18000l, false);
		p.closeInventory();
		p.sendMessage("§fPlayer Time Set To §5Night");
	  }
	  InventoryAction a6  = e.getAction();
	  if (a6 == InventoryAction.UNKNOWN) { return; }
      if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { return; }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bRain On")) {
      	// This changes weather only as this player sees it. The world's weather is untouched.
      	p.setPlayerWeather(WeatherType.DOWNFALL);
      	p.closeInventory();
      	p.sendMessage("§fPlayer §bWeather §aOn");
      }
      InventoryAction a7  = e.getAction();
	  if (a7 == InventoryAction.UNKNOWN) { return; }
      if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { return; }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Rain Off")) {
      	p.setPlayerWeather(WeatherType.CLEAR);
      	p.closeInventory();
      	p.sendMessage("§fPlayer §bWeather §cOff");
      }
      InventoryAction a8  = e.getAction();
      if (a8 == InventoryAction.UNKNOWN) { return; }
      if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { return; }
      // Creative is the only entry with a permission check; either permission is enough. Without
      // one, the click does nothing and the menu stays open. Survival below has no check.
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aGamemode Creative")
          && (p.hasPermission("BuilderSettings.join") || p.hasPermission("BuilderSettings.give"))) {
      	p.setGameMode(GameMode.CREATIVE);
      	p.closeInventory();
      	p.sendMessage("§fp Mode set To §aCreative");
      }
      InventoryAction a9  = e.getAction();
      if (a9 == InventoryAction.UNKNOWN) { return; }
      if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { return; }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eGamemode Survival")) {
      	p.setGameMode(GameMode.SURVIVAL);
      	p.closeInventory();
      	p.sendMessage("§fp Mode Set To §eSurvival");
      }
      InventoryAction a10  = e.getAction();
      if (a10 == InventoryAction.UNKNOWN) { return; }
      if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { return; }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cWorldEdit Axe")) {
      	// A plain axe with no name or lore is added. Bukkit's addItem returns whatever does not
      	// fit, and the code here does not use it, so a full inventory gets nothing.
      	inv.addItem(new ItemStack(Material.WOOD_AXE));
      	p.closeInventory();
      	p.sendMessage("§fYou Got An §cAxe");
      }
      InventoryAction a11  = e.getAction();
      if (a11 == InventoryAction.UNKNOWN) { return; }
      if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { return; }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§dVoxelSniper Arrow")) {
      	inv.addItem(new ItemStack(Material.ARROW));
      	p.closeInventory();
      	p.sendMessage("§fYou Got An §dArrow");
      }
      InventoryAction a12  = e.getAction();
      if (a12 == InventoryAction.UNKNOWN) { return; }
      if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { return; }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7VoxelSniper Gunpowder")) {
      	inv.addItem(new ItemStack(Material.SULPHUR));
      	p.closeInventory();
      	p.sendMessage("§fYou Got A §7Gunpowder");
      }
      InventoryAction aF1  = e.getAction();
      if (aF1 == InventoryAction.UNKNOWN) { return; }
      if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { return; }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fFly Speed 1")) {
      	// Each feather sets entry number divided by ten. Entry 1 gives 0.1, which is Bukkit's
      	// default fly speed, and entry 9 gives 0.9. Bukkit accepts values from -1 to 1. This
      	// branch alone sends the message before closing the menu.
      	p.setFlySpeed(0.1f);
      	p.sendMessage("§fFly Speed Set To 1");
      	p.closeInventory();
      }
      InventoryAction aF2  = e.getAction();
      if (aF2 == InventoryAction.UNKNOWN) { return; }
      if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { return; }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fFly Speed 2")) {
      	p.setFlySpeed(0.2f);
      	p.closeInventory();
      	p.sendMessage("§fFly Speed Set To 2");
      }
      InventoryAction aF3  = e.getAction();
      if (aF3 == InventoryAction.UNKNOWN) { return; }
      if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { return; }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fFly Speed 3")) {
      	p.setFlySpeed(0.3f);
      	p.closeInventory();
      	p.sendMessage("§fFly Speed Set To 3");
      }
      InventoryAction aF4  = e.getAction();
      if (aF4 == InventoryAction.UNKNOWN) { return; }
      if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { return; }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fFly Speed 4")) {
      	p.setFlySpeed(0.4f);
      	p.closeInventory();
      	p.sendMessage("§fFly Speed Set To 4");
      }
      InventoryAction aF5  = e.getAction();
      if (aF5 == InventoryAction.UNKNOWN) { return; }
      if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { return; }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fFly Speed 5")) {
      	p.setFlySpeed(0.5f);
      	p.closeInventory();
      	p.sendMessage("§fFly Speed Set To 5");
      }
      InventoryAction aF6  = e.getAction();
      if (aF6 == InventoryAction.UNKNOWN) { return; }
      if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { return; }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fFly Speed 6")) {
      	p.setFlySpeed(0.6f);
      	p.closeInventory();
      	p.sendMessage("§fFly Speed Set To 6");
      }
      InventoryAction aF7  = e.getAction();
      if (aF7 == InventoryAction.UNKNOWN) { return; }
      if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { return; }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fFly Speed 7")) {
      	p.setFlySpeed(0.7f);
      	p.closeInventory();
      	p.sendMessage("§fFly Speed Set To 7");
      }
      InventoryAction aF8  = e.getAction();
      if (aF8 == InventoryAction.UNKNOWN) { return; }
      if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { return; }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fFly Speed 8")) {
      	p.setFlySpeed(0.8f);
      	p.closeInventory();
      	p.sendMessage("§fFly Speed Set To 8");
      }
      InventoryAction aF9  = e.getAction();
      if (aF9 == InventoryAction.UNKNOWN) { return; }
      if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { return; }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fFly Speed 9")) {
      	p.setFlySpeed(0.9f);
      	p.closeInventory();
      	p.sendMessage("§fFly Speed Set To 9");
      }
	  }
  }
  /**
   * Opens the menu when a player right-clicks while holding the named emerald, whether aimed at
   * air or a block.
   */
  @EventHandler
  public void onPlayerInteract(PlayerInteractEvent e) {
	  Action a = e.getAction();
	  // PHYSICAL actions, such as stepping on a pressure plate, are not clicks and are skipped.
	  if (a == Action.PHYSICAL) { return; }
	  if (e.getItem() == null || e.getItem().getType() == Material.AIR) { return; }
	  
	  // Left clicks fall to the else and return, so only the two right-click actions go on.
	  if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {} else {
	    return;
	  } 
	  // Both the material and the name must match: an ordinary emerald does nothing.
	  // hasDisplayName is checked first so getDisplayName is only read when a name exists.
	  if (e.getItem().getType() == Material.EMERALD) {
	  if (e.getItem().getItemMeta().hasDisplayName() && e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bBuilder Settings")) {
	    openGUI(e.getPlayer());
	  }
	  }
  }
  /**
   * Gives players with the join permission the menu emerald when they connect, unless they already
   * hold one.
   */
  @EventHandler
  public void onPlayerJoin(PlayerJoinEvent e){
    Player p = e.getPlayer();
    Inventory inv = p.getInventory();
    // The check looks for any emerald, named or not. A player carrying a plain emerald is not
    // given the menu item.
    if(inv.contains(Material.EMERALD)){
	  return;
    }
    // Players without this permission get no item and no messages. They can still receive one
    // through the bs command if they hold the give permission.
    if(p.hasPermission("BuilderSettings.join")){
      ItemStack S = new ItemStack(Material.EMERALD);
      ItemMeta SM = S.getItemMeta();
      SM.setDisplayName("§bBuilder Settings");
      ArrayList<String> lore1 = new ArrayList<String>();
      lore1.add("§fRight Click To Change Builder Settings!");
      SM.setLore(lore1);
      S.setItemMeta(SM);
      inv.addItem(S);
      p.sendMessage("§a§lThank you For Using BuilderSettings -By ExampleAuthor");
      p.sendMessage("§c§lYoutube: Youtube.com/ExampleChannel");	
    }
  }
  /**
   * Handles the bs command by adding a menu emerald, built the same way as on join, to the
   * sender's inventory.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
	// Only players have an inventory to receive the item, so any other sender is turned away at
	// once.
	if(!(sender instanceof Player)){ return false; }
	Player p = (Player) sender;
    // Other command names pass through with nothing done.
    if(cmd.getName().equalsIgnoreCase("bs")){
	  if(p.hasPermission("BuilderSettings.give")){
	    Inventory inv = p.getInventory();
	    ItemStack S = new ItemStack(Material.EMERALD);
	    ItemMeta SM = S.getItemMeta();
	    SM.setDisplayName("§bBuilder Settings");
	    ArrayList<String> lore1 = new ArrayList<String>();
	    lore1.add("§fRight Click To Change Builder Settings!");
	    SM.setLore(lore1);
	    S.setItemMeta(SM);
	    // Unlike the join handler, this does not look for an existing emerald, so each use adds
	    // another copy.
	    inv.addItem(S);
	  }
	}
	// False is returned on every path, including success. Bukkit treats false as a failed command
	// and sends the sender the command's usage text.
	return false;
  }
}
