// Stand-in for the Bukkit API, not the real one: only the members that this plug-in and the stand-in server use.
package org.bukkit.event.block;

public enum Action { PHYSICAL, RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK }
