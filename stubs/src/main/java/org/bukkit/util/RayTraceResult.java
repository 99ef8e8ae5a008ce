// Bukkit API stand-in.
package org.bukkit.util;

import org.bukkit.block.Block;

/**
 * Holds only the hit block.
 */
public record RayTraceResult(Block hitBlock) {
    public Block getHitBlock() { return hitBlock; }
}
