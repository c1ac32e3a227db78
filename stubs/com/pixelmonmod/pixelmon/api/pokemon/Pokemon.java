// Stand-in for Pixelmon's Pokémon: its species and whether it is shiny.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;

public class Pokemon {
    private final Species species;
    private final boolean shiny;

    public Pokemon(Species species, boolean shiny) {
        this.species = species;
        this.shiny = shiny;
    }

    public Species getSpecies() {
        return species;
    }

    public boolean isShiny() {
        return shiny;
    }

    public boolean isLegendary() {
        return species.isLegendary();
    }

    public boolean isUltraBeast() {
        return species.isUltraBeast();
    }
}
