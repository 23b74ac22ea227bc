// Stand-in for Bukkit's Bukkit class.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {

    public static CommandSender getConsoleSender() {
        return new CommandSender("console");
    }
}
