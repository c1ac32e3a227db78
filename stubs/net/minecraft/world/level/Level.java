// Stand-in for Minecraft's level: one dimension, here made of a single biome.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class Level {
    private final ResourceKey<Level> dimension;
    private final Holder<Biome> biome;

    public Level(String dimension, String biome) {
        this.dimension = new ResourceKey<>(ResourceLocation.parse(dimension));
        this.biome = new Holder<>(new Biome(), new ResourceKey<>(ResourceLocation.parse(biome)));
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    /**
     * Ignores pos and gives the one biome, unlike Minecraft's per-position lookup.
     */
    public Holder<Biome> getBiome(BlockPos pos) {
        return biome;
    }
}
