// Stand-in for Pixelmon's Pokémon entity: its Pokémon, its boss tier (null for none) and whether it is a raid's.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import net.minecraft.world.entity.Entity;

public class PixelmonEntity extends Entity {
    private final Pokemon pokemon;
    private final BossTier bossTier;
    private final boolean raidPokemon;

    // The mod reads a spawn's place from its event, so the entity keeps none.
    public PixelmonEntity(Pokemon pokemon, BossTier bossTier, boolean raidPokemon) {
        super(null, 0, 0, 0);
        this.pokemon = pokemon;
        this.bossTier = bossTier;
        this.raidPokemon = raidPokemon;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    public boolean isBossPokemon() {
        return bossTier != null;
    }

    public BossTier getBossTier() {
        return bossTier;
    }

    public boolean isRaidPokemon() {
        return raidPokemon;
    }

    // A tier is named by its translation key, e.g. "enum.trainerBoss.rare".
    public record BossTier(String name) {
        public String getName() {
            return name;
        }
    }
}
