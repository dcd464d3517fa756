// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.block;

public enum Action { PHYSICAL, RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK }
