// Stand-in for Minecraft's server-side level.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(String dimension, String biome) {
        super(dimension, biome);
    }
}
