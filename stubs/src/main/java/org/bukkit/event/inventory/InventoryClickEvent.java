// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's event, this stub has no cancel flag, view or click type.
 */
public class InventoryClickEvent {
  private final Player whoClicked;
  private final Inventory inventory;
  private final int rawSlot;
  private final ItemStack currentItem;
  private final InventoryAction action;

  public InventoryClickEvent(Player whoClicked, Inventory inventory, int rawSlot, ItemStack currentItem, InventoryAction action) {
    this.whoClicked = whoClicked;
    this.inventory = inventory;
    this.rawSlot = rawSlot;
    this.currentItem = currentItem;
    this.action = action;
  }

  public Player getWhoClicked() {
    return whoClicked;
  }

  public Inventory getInventory() {
    return inventory;
  }

  public int getRawSlot() {
    return rawSlot;
  }

  public ItemStack getCurrentItem() {
    return currentItem;
  }

  public InventoryAction getAction() {
    return action;
  }
}
