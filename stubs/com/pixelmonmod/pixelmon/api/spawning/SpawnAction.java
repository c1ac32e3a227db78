// Stand-in for Pixelmon's spawn action: where a spawn happens and the entity it puts there.
package com.pixelmonmod.pixelmon.api.spawning;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;

public class SpawnAction {
    public final SpawnLocation spawnLocation;
    private final Entity entity;

    public SpawnAction(ServerLevel world, BlockPos pos, Entity entity) {
        this.spawnLocation = new SpawnLocation(new Location(world, pos));
        this.entity = entity;
    }

    public Entity getOrCreateEntity() {
        return entity;
    }

    public static class SpawnLocation {
        public final Location location;

        SpawnLocation(Location location) {
            this.location = location;
        }

        public Holder<Biome> getBiome() {
            return location.world.getBiome(location.pos);
        }
    }

    public static class Location {
        public final ServerLevel world;
        public final BlockPos pos;

        Location(ServerLevel world, BlockPos pos) {
            this.world = world;
            this.pos = pos;
        }
    }
}
