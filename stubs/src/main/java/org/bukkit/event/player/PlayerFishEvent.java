// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerFishEvent extends PlayerEvent {
    /**
     * Only two of Bukkit's fishing states.
     */
    public enum State { FISHING, REEL_IN }

    private final State state;

    public PlayerFishEvent(Player player, State state) { super(player); this.state = state; }

    public State getState() { return state; }
}
