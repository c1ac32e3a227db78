// Stand-in for Pixelmon's raid start event: a den and the Pokémon its raid is against.
package com.pixelmonmod.pixelmon.api.events.raids;

import com.pixelmonmod.pixelmon.entities.DenEntity;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import net.neoforged.bus.api.Event;

public class StartRaidEvent extends Event {
    private final DenEntity den;
    private final PixelmonEntity raidPixelmon;

    public StartRaidEvent(DenEntity den, PixelmonEntity raidPixelmon) {
        this.den = den;
        this.raidPixelmon = raidPixelmon;
    }

    public DenEntity getDen() {
        return den;
    }

    public PixelmonEntity getRaidPixelmon() {
        return raidPixelmon;
    }
}
