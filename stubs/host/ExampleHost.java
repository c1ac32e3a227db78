// The example host: starts a server, loads the mod and posts one event of each kind it handles.
package host;

import com.example.examplemod.broadcastpixelmonMod;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.raids.StartRaidEvent;
import com.pixelmonmod.pixelmon.api.events.spawning.LegendarySpawnEvent;
import com.pixelmonmod.pixelmon.api.events.spawning.SpawnEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.spawning.SpawnAction;
import com.pixelmonmod.pixelmon.entities.DenEntity;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.init.registry.BlockRegistration;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class ExampleHost {
    public static void main(String[] args) {
        ServerLevel overworld = new ServerLevel("minecraft:overworld", "minecraft:plains");
        ServerLevel nether = new ServerLevel("minecraft:the_nether", "minecraft:nether_wastes");
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleHooks.setCurrentServer(server);
        new broadcastpixelmonMod(BusBuilder.builder().build(), new ModContainer(broadcastpixelmonMod.class));

        for (ServerPlayer player : new ServerPlayer[] {new ServerPlayer("Steve", overworld, 10, 64, 10),
                new ServerPlayer("Alex", overworld, 300, 70, -200), new ServerPlayer("Nox", nether, -20, 40, 5)}) {
            server.getPlayerList().getPlayers().add(player);
            NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        }
        Species zapdos = new Species("Zapdos", true, false);
        Pixelmon.EVENT_BUS.post(new LegendarySpawnEvent.DoSpawn(spawn(overworld, 280, -190, "Zapdos", true, false, false, null), zapdos));
        Pixelmon.EVENT_BUS.post(new SpawnEvent(spawn(overworld, 20, 0, "Pikachu", false, false, true, null)));
        Pixelmon.EVENT_BUS.post(new SpawnEvent(spawn(nether, 0, 0, "Gyarados", false, false, false, "enum.trainerBoss.rare")));
        Pixelmon.EVENT_BUS.post(new SpawnEvent(spawn(overworld, -50, 30, "Nihilego", false, true, false, null)));
        NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(overworld, new BlockPos(-120, 70, 40), new BlockState(BlockRegistration.ZYGARDE_CELL.value())));
        Pokemon moltres = new Pokemon(new Species("Moltres", true, false), false);
        Pixelmon.EVENT_BUS.post(new StartRaidEvent(new DenEntity(nether, -3.5, 40, 7.5), new PixelmonEntity(moltres, null, true)));
    }

    private static SpawnAction spawn(ServerLevel level, int x, int z, String species, boolean legendary, boolean ultraBeast, boolean shiny, String bossTier) {
        Pokemon pokemon = new Pokemon(new Species(species, legendary, ultraBeast), shiny);
        return new SpawnAction(level, new BlockPos(x, 64, z), new PixelmonEntity(pokemon, bossTier == null ? null : new PixelmonEntity.BossTier(bossTier), false));
    }
}
