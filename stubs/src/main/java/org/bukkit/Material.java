// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

public enum Material {
  AIR, ARROW, DEAD_BUSH, DOUBLE_PLANT, EMERALD, EMERALD_BLOCK, FEATHER, GHAST_TEAR, LEATHER_BOOTS, LOG, NETHER_STAR,
  SULPHUR, WOOD_AXE
}
