// Stand-in for the Bukkit API, not the real one.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {
  private final String name;
  private final ItemStack[] items;

  public Inventory(String name, int size) {
    this.name = name;
    this.items = new ItemStack[size];
  }

  public String getName() {
    return name;
  }

  public int getSize() {
    return items.length;
  }

  public ItemStack getItem(int slot) {
    return items[slot];
  }

  public void setItem(int slot, ItemStack item) {
    items[slot] = item;
  }

  /** Puts each item into the first empty slot; what finds no room is dropped. */
  public void addItem(ItemStack... add) {
    // Bukkit stacks items and returns leftovers; this does neither.
    for (ItemStack item : add) {
      for (int slot = 0; slot < items.length; slot++) {
        if (items[slot] == null) {
          items[slot] = item;
          break;
        }
      }
    }
  }

  public boolean contains(Material material) {
    for (ItemStack item : items) {
      if (item != null && item.getType() == material) {
        return true;
      }
    }
    return false;
  }
}
