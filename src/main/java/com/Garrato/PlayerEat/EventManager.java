package com.Garrato.PlayerEat;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EventManager implements Listener
{
    @EventHandler
    public void onEat(PlayerItemConsumeEvent event)
    {
        final Player player = event.getPlayer();

        // We dont need to do the rest if it is not a Golden Apple
        if(event.getItem().getType() != Material.GOLDEN_APPLE) { return; }

        // Removing one golden apple from the player's hand
        if (event.getItem().getAmount() == 1) {
            player.getInventory().setItem(event.getHand(), null);
        } else {
            // The clone keeps the apple's other properties and only lowers the count, for example
            // 5 to 4.
            ItemStack is = event.getItem().clone();
            is.setAmount(event.getItem().getAmount() - 1);
            player.getInventory().setItem(event.getHand(), is);
        }

        // Healing and clearing potions
        player.setHealth(20.0);
        player.getActivePotionEffects().forEach((potion) -> player.removePotionEffect(potion.getType()));
        // Clearing runs before the new effects are added, so absorption and speed are not removed
        // along with the old ones.
        player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION,2400,0));
        // 2400 ticks is two minutes at 20 ticks per second. Amplifier 0 gives level I.
        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,2400,0));
        event.getPlayer().sendMessage(ChatColor.GREEN + "You ate a Buff Golden Apple");

        // Cancel the normal event of eating because we already did what we needed to do
        event.setCancelled(true);
    }
}
