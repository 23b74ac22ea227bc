// Stand-in for Bukkit's Player and his inventory: keeps his permissions and effects, and prints
// what is done to him.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;
import org.bukkit.potion.*;

public class Player extends CommandSender {

    public final Set<String> permissions = new HashSet<>();
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);

    public Player(String name) {
        super(name);
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    /**
     * Returns the player itself, where Bukkit gives a separate PlayerInventory; setItem here only
     * prints the slot and item.
     */
    public Player getInventory() {
        return this;
    }

    public void setItem(EquipmentSlot hand, ItemStack item) {
        sendMessage(hand + ": " + item);
    }

    public void setHealth(double health) {
        sendMessage("health: " + health);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
        sendMessage("lost " + type);
    }

    public void addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        sendMessage("gained " + effect);
    }

    public Location getEyeLocation() {
        return new Location();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sendMessage("sound: " + sound);
    }
}
