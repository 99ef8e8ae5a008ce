// Bukkit API stand-in: a flat world, solid below its ground height.
package org.bukkit;

import java.util.*;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.FallingBlock;

public class World {
    private final int groundHeight;
    private final List<FallingBlock> fallingBlocks = new ArrayList<>();

    public World(int groundHeight) { this.groundHeight = groundHeight; }

    /**
     * Ignores the block data, unlike Bukkit, whose falling block takes it.
     */
    public FallingBlock spawnFallingBlock(Location location, BlockData data) {
        fallingBlocks.add(new FallingBlock(location));
        return fallingBlocks.get(fallingBlocks.size() - 1);
    }

    public List<FallingBlock> getFallingBlocks() { return fallingBlocks; }

    public int getGroundHeight() { return groundHeight; }
}
