// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.PointedDripstone;

public enum Material {
    /**
     * Only three materials exist here, unlike Bukkit's full list.
     */
    AIR, FISHING_ROD, POINTED_DRIPSTONE;

    public int getMaxDurability() { return this == FISHING_ROD ? 64 : 0; }

    public BlockData createBlockData() { return this == POINTED_DRIPSTONE ? new PointedDripstone() : new BlockData() {}; }
}
