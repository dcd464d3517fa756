// Stand-in for the Bukkit API, not the real one.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {
  public void onEnable() {}

  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    return false;
  }
}
