// Stand-in for Pixelmon's raid den: an entity at a place in a level.
package com.pixelmonmod.pixelmon.entities;

import net.minecraft.world.level.Level;
import net.minecraft.world.entity.Entity;

public class DenEntity extends Entity {
    public DenEntity(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }
}
