/*
 * Changes what eating a golden apple does on a Bukkit server and offers a reload command for its
 * settings. When a player consumes a golden apple with the event enabled, the handler cancels the
 * normal consumption and takes one apple from the eating hand itself. It then sets health to 20,
 * clears every potion effect, grants absorption and speed, plays a configured sound and optionally
 * sends a message. Config defaults are registered on enable and again after each reload. Every
 * message has its '&' codes turned into '§' colour codes.
 */
package com.Garrato.PlayerEat;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        getLogger().info("-=-=-=-=-=-=-=-=-=-=-=-=-");
        getLogger().info("[PlayerEat] Enable");
        getLogger().info("   Version " + getDescription().getVersion());
        getLogger().info("-=-=-=-=-=-=-=-=-=-=-=-=-");
        // Registering this object is what makes onEat receive consume events, which works because
        // the class implements Listener.
        getServer().getPluginManager().registerEvents(this, this);
        FileConfiguration cfg = this.getConfig();
        cfg.addDefault("Messages.Prefix", "&7[&bPlayerEat&7] ");
        cfg.addDefault("Messages.Eat", "&6You ate a golden apple that was effective.");
        cfg.addDefault("Messages.CommandHelp","&a/playereat reload");
        cfg.addDefault("Messages.NoPermission", "&cYou don't have permission!");
        cfg.addDefault("Messages.AllowCommand", "&cNot available on the console!");
        cfg.addDefault("Messages.ReloadCommand", "&aSuccessfully reloaded Config!");
        cfg.addDefault("EatEvent.Enabled", true);
        cfg.addDefault("EatMessage.Enabled", true);
        cfg.addDefault("EatSound", "ENTITY_GENERIC_EAT");
        // copyDefaults(true) lets the defaults fill in keys missing from the file without
        // overwriting values already set, and saveConfig then writes them to disk so they can be
        // edited.
        cfg.options().copyDefaults(true);
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    @Override
    public void onDisable() {
        getLogger().info("-=-=-=-=-=-=-=-=-=-=-=-=-");
        getLogger().info("[PlayerEat] Disable");
        getLogger().info("   Version " + getDescription().getVersion());
        getLogger().info("-=-=-=-=-=-=-=-=-=-=-=-=-");
    }

    @EventHandler
    public void onEat(PlayerItemConsumeEvent playerItemConsumeEvent) {

        // The flag is read on every event, so a reload changes the behaviour without a restart.
        if (getConfig().getBoolean("EatEvent.Enabled")) {

            FileConfiguration cfg = this.getConfig();
            // Replacing '&' with '§' turns config colour codes into Minecraft ones; for example
            // "&7[" becomes "§7[".
            String prefix = cfg.getString("Messages.Prefix").replace("&", "§");
            String em = cfg.getString("Messages.Eat").replace("&", "§");
            Player player = playerItemConsumeEvent.getPlayer();

            // The strings above are built for every consumed item, but nothing changes for any
            // item other than a golden apple.
            if (playerItemConsumeEvent.getItem().getType() != Material.GOLDEN_APPLE) {
                return;
            }
            // Cancelling the event stops the vanilla consumption and its effects, which is why the
            // stack is reduced by hand below.
            playerItemConsumeEvent.setCancelled(true);
            // The eating hand's stack is replaced: a single apple empties the hand, and a larger stack
            // is swapped for a copy holding one fewer.
            if (playerItemConsumeEvent.getItem().getAmount() == 1) {
                player.getInventory().setItem(playerItemConsumeEvent.getHand(), null);
            }else {
                ItemStack i = playerItemConsumeEvent.getItem().clone();
                i.setAmount(playerItemConsumeEvent.getItem().getAmount() - 1);
                player.getInventory().setItem(playerItemConsumeEvent.getHand(), i);
            }
            player.setHealth(20);
            // Every active effect is removed, whatever its source, before the two fixed effects
            // below are added.
            player.getActivePotionEffects().forEach(effect -> player.removePotionEffect(effect.getType()));
            // 2400 ticks at 20 ticks per second is two minutes, and amplifier 0 means level I.
            player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 2400, 0));
            player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 2400, 0));
            // Sound.valueOf throws IllegalArgumentException for an unknown name, so "EatSound"
            // must match a Sound constant exactly, as in "ENTITY_GENERIC_EAT".
            player.playSound(player.getEyeLocation(), Sound.valueOf(getConfig().getString("EatSound")), 1, 1);
            // This flag only controls the chat message; the effects and sound above still apply
            // when it is false.
            if (getConfig().getBoolean("EatMessage.Enabled")) {
                playerItemConsumeEvent.getPlayer().sendMessage(prefix + em);
            }

        }

    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        FileConfiguration cfg = this.getConfig();
        String prefix = cfg.getString("Messages.Prefix").replace("&", "§");
        String ch = cfg.getString("Messages.CommandHelp").replace("&", "§");
        String noperm = cfg.getString("Messages.NoPermission").replace("&", "§");
        String ac = cfg.getString("Messages.AllowCommand").replace("&", "§");
        String rc = cfg.getString("Messages.ReloadCommand").replace("&", "§");

        // Console senders are turned away before any permission check, and the reply goes to the
        // server console.
        if (command.getName().equalsIgnoreCase("playereat") && !(sender instanceof Player)) {
            Bukkit.getConsoleSender().sendMessage(prefix + ac);
            return false;
        }
        // The base permission is checked before the arguments, so a sender without it never sees
        // the help text.
        if (!sender.hasPermission("playereat.command")) {
            sender.sendMessage(prefix + noperm);
            return false;
        }
        if (args.length == 0) {
            sender.sendMessage(prefix + ch);
            return false;
        }
        String subCommand = args[0];
        // The match is case-sensitive, so "Reload" falls through to the final return false.
        if (subCommand.equals("reload")) {

            if (!sender.hasPermission("playereat.reload")) {
                sender.sendMessage(prefix + noperm);
                return false;
            }
            // The confirmation is sent before the reload, so its text comes from the configuration
            // that was loaded before.
            sender.sendMessage(prefix + rc);
            // reloadConfig re-reads the file into a new configuration, which drops the defaults
            // added earlier, so they are registered again before saving.
            this.reloadConfig();
            FileConfiguration cfg1 = this.getConfig();
            cfg1.addDefault("Messages.Prefix", "&7[&bPlayerEat&7] ");
            cfg1.addDefault("Messages.Eat", "&6You ate a golden apple that was effective.");
            cfg1.addDefault("Messages.CommandHelp","&a/playereat reload");
            cfg1.addDefault("Messages.NoPermission", "&cYou don't have permission!");
            cfg1.addDefault("Messages.AllowCommand", "&cNot available on the console!");
            cfg1.addDefault("Messages.ReloadCommand", "&aSuccessfully reloaded Config!");
            cfg1.addDefault("EatEvent.Enabled", true);
            cfg1.addDefault("EatMessage.Enabled", true);
            cfg1.addDefault("EatSound", "ENTITY_GENERIC_EAT");
            cfg1.options().copyDefaults(true);
            getConfig().options().copyDefaults(true);
            saveConfig();
            return true;
        }

        // Any subcommand other than "reload" ends here without a reply from the plugin.
        return false;
    }
}
