// Stand-in for the Bukkit API, not the real one: only the members that this plug-in and the stand-in server use.
package org.bukkit.event.inventory;

public enum InventoryAction { UNKNOWN, PICKUP_ALL }
