/*
 * Fires a shower of falling pointed dripstone at a target location. One fast block drops from 100
 * blocks above the target. Then ten rings of blocks are released 50 blocks above it, each block
 * pushed sideways so the rings spread outward before gravity brings them down. execute dispatches
 * on the payload type and does not use the player argument.
 */
package org.renremex.cannon;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.type.PointedDripstone;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class PayloadExecutor {
    
    public static void execute(World world, Player player, PayloadType type, Location targetPos) {
        if (type == PayloadType.DRIPSTONE) {
            executeDripstone(world, targetPos);
        }
    }
    
    private static void executeDripstone(World world, Location centerPos) {
        // One block data object with the tip facing down is shared by every block spawned here.
        PointedDripstone dripstoneData = (PointedDripstone) Material.POINTED_DRIPSTONE.createBlockData();
        dripstoneData.setVerticalDirection(BlockFace.DOWN);
        
        Location centerDripstonePos = centerPos.clone().add(0, 100, 0);
        FallingBlock centerBlock = world.spawnFallingBlock(centerDripstonePos, dripstoneData);
        // The velocity is in blocks per tick, so the centre block starts falling at 5 blocks per
        // tick.
        centerBlock.setVelocity(new Vector(0, -5, 0));
        centerBlock.setDropItem(false);
        centerBlock.setHurtEntities(true);
        // A hit deals 4 damage per block fallen, capped at 200. No item is dropped if the block
        // cannot land.
        centerBlock.setDamagePerBlock(4.0f);
        centerBlock.setMaxDamage(200);
        
        int[] ringSizes = {5, 10, 15, 20, 25, 30, 35, 40, 45, 50};
        
        // Each ring scatters more blocks outward in random directions, with speed growing toward the ring's radius
        for (int i = 0; i < ringSizes.length; i++) {
            int targetRadius = ringSizes[i];
            // Ring i gets 50 + 20i blocks, from 50 in ring 0 to 230 in ring 9. That is 1400 in
            // all, plus the centre block.
            int dripstoneCount = 50 + (i * 20);
            
            for (int j = 0; j < dripstoneCount; j++) {
                // The count is at least 50, so the divisor is never zero. progress goes from 0 to
                // 1, so currentRadius goes from 1 up to targetRadius. For example, ring 0 at j=49
                // gives radius 5.
                double progress = (double) j / (dripstoneCount - 1);
                double currentRadius = 1 + progress * (targetRadius - 1);
                
                double angle = ThreadLocalRandom.current().nextDouble() * 2 * Math.PI;
                
                Location pos = centerPos.clone().add(0, 50, 0);
                FallingBlock fallingBlock = world.spawnFallingBlock(pos, dripstoneData);
                fallingBlock.setDropItem(false);
                fallingBlock.setHurtEntities(true);
                fallingBlock.setDamagePerBlock(4.0f);
                fallingBlock.setMaxDamage(200);
                
                // Horizontal speed is 0.1 × currentRadius blocks per tick, so radius 50 gives 5.
                // Angles are random, so blocks are not evenly spaced around the ring.
                double velocityX = currentRadius * Math.cos(angle) * 0.1;
                double velocityZ = currentRadius * Math.sin(angle) * 0.1;
                // Vertical velocity is zero, so only gravity pulls the block down.
                fallingBlock.setVelocity(new Vector(velocityX, 0, velocityZ));
            }
        }
    }
}
