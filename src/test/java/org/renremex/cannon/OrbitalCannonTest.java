/*
 * Runs the plugin in the stub server: a test loads it from plugin.yml, stands a player on flat
 * ground at height 64, gets a rod from the orbital command and fires interact or fish events, then
 * checks cancellation, the falling blocks the world collected and what the player received.
 */
package org.renremex.cannon;

import static org.junit.Assert.*;

import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.util.Vector;
import org.junit.Test;

public class OrbitalCannonTest {
    private final Server server = new Server();
    private final World world = new World(64);
    private final List<FallingBlock> spawned = world.getFallingBlocks();
    private Player player;

    private ItemStack orbital(double upward) throws Exception {
        // Must come before any command: it reads plugin.yml, enables the plugin and fills the
        // table dispatchCommand looks in.
        server.load();
        player = new Player(new Location(world, 0.5, 64, 0.5, new Vector(0, upward, 0.8)));
        server.dispatchCommand(player, "orbital");
        return player.getInventory().getItemInMainHand();
    }

    private boolean cancelled(PlayerEvent event) throws Exception {
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    private boolean rightClick() throws Exception { return cancelled(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR)); }

    private boolean cast() throws Exception { return cancelled(new PlayerFishEvent(player, PlayerFishEvent.State.FISHING)); }

    @Test
    public void orbitalGivesPlayersARodAndRefusesTheConsole() throws Exception {
        assertEquals(Material.FISHING_ROD, orbital(-0.6).getType());
        var console = new ArrayList<String>();
        // A list's add acts as a non-Player sender and catches the reply.
        server.dispatchCommand(console::add, "orbital");
        assertTrue(console.get(0).startsWith("§c"));
    }

    @Test
    public void rightClickRainsDripstoneOnTheBlockLookedAtAndUsesTheRodUp() throws Exception {
        orbital(-0.6);
        assertTrue(rightClick());
        assertEquals(1401, spawned.size());
        // The eye at 65.62 meets ground 64 after 1.62 / 0.6 = 2.7, at z 0.5 + 0.8 × 2.7 = 2.66,
        // giving hit block (0, 63, 2); the first block starts 100 above it.
        assertEquals(new Location(world, 0, 163, 2, null), spawned.get(0).getLocation());
        assertEquals(-5, spawned.get(0).getVelocity().y(), 0);
        var fastest = spawned.get(1400);
        assertEquals(113, fastest.getLocation().y(), 0);
        assertEquals(5, Math.hypot(fastest.getVelocity().x(), fastest.getVelocity().z()), 1e-9);
        assertEquals(List.of(Sound.ENTITY_ITEM_BREAK), player.getReceived());
        assertEquals(Material.AIR, player.getInventory().getItemInMainHand().getType());
    }

    @Test
    public void castFiresReelingInPassesAndLookingUpAimsAThousandBlocksOut() throws Exception {
        orbital(0.6);
        assertFalse(cancelled(new PlayerFishEvent(player, PlayerFishEvent.State.REEL_IN)));
        assertTrue(cast());
        // Looking up hits no ground, so the aim is 1000 along the view from the eye: 65.62 + 0.6 ×
        // 1000, then 100 higher.
        assertEquals(65.62 + 600 + 100, spawned.get(0).getLocation().y(), 1e-9);
    }

    @Test
    public void rodsThatMustNotFireAreLeftInHand() throws Exception {
        ItemStack rod = orbital(-0.6);
        server.dispatchCommand(player, "orbital");
        assertFalse(cancelled(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR)));
        // 64 is the stub rod's full durability; the worn rod still cancels both events yet spawns
        // nothing.
        rod.setDurability((short) 64);
        assertTrue(rightClick() && cast());
        rod.setDurability((short) 0);
        // The edit reaches the rod without setItemMeta only because the stub returns its stored
        // meta.
        rod.getItemMeta().getPersistentDataContainer().set(Main.getKey("orbital_payload_type"), PersistentDataType.STRING, "LASER");
        assertTrue(rightClick() && cast());
        assertEquals(List.of("§cUnknown payload type: LASER"), player.getReceived());
        assertSame(rod, player.getInventory().getItemInMainHand());
        player.getInventory().setItemInMainHand(new ItemStack(Material.FISHING_ROD));
        assertFalse(rightClick() || cast());
        assertTrue(spawned.isEmpty());
    }
}
