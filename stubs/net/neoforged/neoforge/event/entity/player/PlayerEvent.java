// Stand-in for NeoForge's player events: the login of a player.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

public abstract class PlayerEvent extends Event {
    public static class PlayerLoggedInEvent extends PlayerEvent {
        private final Entity entity;

        public PlayerLoggedInEvent(Entity entity) {
            this.entity = entity;
        }

        public Entity getEntity() {
            return entity;
        }
    }
}
