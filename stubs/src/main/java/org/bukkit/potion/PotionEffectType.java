// Stand-in for the Bukkit API, not the real one.
package org.bukkit.potion;

/**
 * An enum here; Bukkit's is a class.
 */
public enum PotionEffectType { SPEED, JUMP }
