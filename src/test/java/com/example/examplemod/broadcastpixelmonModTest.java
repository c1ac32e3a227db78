/*
 * Drives the mod through the two static event buses with stub players and levels, then checks the
 * chat each player ends up holding. JUnit builds a fresh instance per test, so each test gets
 * three new players: two in the overworld and one in the nether, all on one server. A test posts
 * an event through post and picks the reply apart by sibling index. Sibling 0 is the coloured
 * prefix, 2 is the translated body, and 3 or 4 carries the click link. The mod is built once in
 * the static block, so its handlers stay on the buses for every test.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.Test;

class broadcastpixelmonModTest {
    // The buses are static, as in the game, so the mod is built once for the class.
    static final ModContainer CONTAINER = new ModContainer(broadcastpixelmonMod.class);

    static {
        // The bus built here is never kept or posted to. Every test posts on NeoForge.EVENT_BUS or
        // Pixelmon.EVENT_BUS instead.
        new broadcastpixelmonMod(BusBuilder.builder().build(), CONTAINER);
    }

    final ServerLevel overworld = new ServerLevel("minecraft:overworld", "minecraft:plains");
    /**
     * server must be declared above the players, because field initializers run in order and join,
     * called from them, adds to this list. Positions: Steve (0,64,0), Alex (100,64,100), Nox
     * (9,64,9) in the nether.
     */
    final MinecraftServer server = new MinecraftServer();
    final ServerPlayer steve = join("Steve", overworld, 0);
    final ServerPlayer alex = join("Alex", overworld, 100);
    final ServerPlayer nox = join("Nox", new ServerLevel("minecraft:the_nether", "minecraft:nether_wastes"), 9);

    /**
     * Places the player at (x, 64, x), so one number sets both horizontal coordinates. Each call
     * sets the same server as current again.
     */
    ServerPlayer join(String name, ServerLevel level, double x) {
        ServerPlayer player = new ServerPlayer(name, level, x, 64, x);
        server.getPlayerList().getPlayers().add(player);
        ServerLifecycleHooks.setCurrentServer(server);
        return player;
    }

    // Posts the event and gives the message the player then receives, or null.
    static Component post(IEventBus bus, Event event, ServerPlayer player) {
        // Clearing first keeps a message from an earlier post from being mistaken for this event's
        // reply.
        player.getReceivedMessages().clear();
        bus.post(event);
        // Only the first message this player got is returned. Other players may have received
        // messages too, and they are not checked here.
        return player.getReceivedMessages().isEmpty() ? null : player.getReceivedMessages().get(0);
    }

    /**
     * Sibling 4 of a spawn announcement carries the waypoint command as its click value. This
     * throws if the message has fewer than five siblings.
     */
    static String command(Component message) {
        return message.getSiblings().get(4).getStyle().clickEvent().value();
    }

    static void assertPrefix(String prefix, ChatFormatting color, Component message) {
        assertEquals(prefix, message.getSiblings().get(0).getString());
        assertEquals(color, message.getSiblings().get(0).getStyle().color());
    }

    /**
     * The species is always named Mew, and bossTier is only the last part of the key, e.g. "rare"
     * becomes "enum.trainerBoss.rare". The spawn is at (1,64,1) in the overworld, and null means
     * Steve received nothing.
     */
    Component spawn(boolean shiny, boolean legendary, boolean ultraBeast, String bossTier, boolean raid) {
        Pokemon pokemon = new Pokemon(new Species("Mew", legendary, ultraBeast), shiny);
        PixelmonEntity.BossTier tier = bossTier == null ? null : new PixelmonEntity.BossTier("enum.trainerBoss." + bossTier);
        SpawnAction action = new SpawnAction(overworld, new BlockPos(1, 64, 1), new PixelmonEntity(pokemon, tier, raid));
        return post(Pixelmon.EVENT_BUS, new SpawnEvent(action), steve);
    }

    @Test
    void modRegistersCommonConfigAndAnswersBothBuses() {
        // Same object, not just an equal spec, so the registered config is Config.SPEC itself.
        assertSame(Config.SPEC, CONTAINER.getConfig(ModConfig.Type.COMMON));
        assertNotNull(post(NeoForge.EVENT_BUS, new PlayerEvent.PlayerLoggedInEvent(steve), steve));
        assertNotNull(spawn(true, false, false, null, false));
    }

    @Test
    void loginGreetsThatPlayerWithTheLanguageFileTextAndAuthorLink() {
        // Alex gets nothing, so the greeting goes only to the player who logged in. Steve's copy
        // is then read directly.
        assertNull(post(NeoForge.EVENT_BUS, new PlayerEvent.PlayerLoggedInEvent(steve), alex));
        Component message = steve.getReceivedMessages().get(0);
        assertEquals("📢 BroadcastPixelmon v1.0.9 | More mods by the author", message.getString());
        assertEquals("https://www.curseforge.com/members/modauthor", message.getSiblings().get(3).getStyle().clickEvent().value());
    }

    @Test
    void legendarySpawnNamesTheNearestPlayerInItsDimension() {
        Species zapdos = new Species("Zapdos", true, false);
        // Nox, in the nether, is nearer to the spot than Steve, but only Steve is in its dimension.
        Component message = post(Pixelmon.EVENT_BUS, new LegendarySpawnEvent.DoSpawn(new SpawnAction(overworld, new BlockPos(10, 64, 10), null), zapdos), alex);
        // Squared distances to (10,64,10): Steve 200, Alex 16200, Nox only 2 but in the wrong
        // dimension. The biome key has no language entry, so it reads as itself.
        assertEquals("[Legendary] Zapdos has spawned near Steve! [x:10 y:64 z:10] biome.minecraft.plains", message.getString());
        // The command ends with the receiving player's name, so each recipient gets a command of
        // their own. Nox's copy shows that players in other dimensions are told too.
        assertEquals("/jm waypoint temp create \"Zapdos\" minecraft:overworld 10 64 10 blue Alex true", command(message));
        assertTrue(command(nox.getReceivedMessages().get(0)).endsWith(" blue Nox true"));
        ServerLevel end = new ServerLevel("minecraft:the_end", "minecraft:the_end");
        // No player is in the end, so the nearest-player search finds none.
        message = post(Pixelmon.EVENT_BUS, new LegendarySpawnEvent.DoSpawn(new SpawnAction(end, new BlockPos(0, 60, 0), null), zapdos), steve);
        assertTrue(message.getString().contains(" near nobody! "));
    }

    @Test
    void specialSpawnsTakeTheirOwnPrefixAndColour() {
        // Shiny takes precedence over ultra beast and boss in the prefix, and it keeps yellow
        // unless combined with boss, which turns it light purple.
        assertPrefix("[Shiny]", ChatFormatting.YELLOW, spawn(true, false, false, null, false));
        assertPrefix("[Shiny Ultra Beast]", ChatFormatting.YELLOW, spawn(true, false, true, null, false));
        assertPrefix("[Shiny Boss]", ChatFormatting.LIGHT_PURPLE, spawn(true, false, false, "epic", false));
        assertPrefix("[Legendary Raid Pokémon]", ChatFormatting.RED, spawn(false, true, false, null, true));
        assertPrefix("[Ultra Beast]", ChatFormatting.DARK_PURPLE, spawn(false, false, true, null, false));
        Component boss = spawn(false, false, false, "rare", false);
        assertPrefix("[Boss]", ChatFormatting.RED, boss);
        // The boss tier is the first argument of the body at sibling 2. Its first sibling is the
        // coloured tier label.
        Component tier = ((Component) boss.getSiblings().get(2).getArgs()[0]).getSiblings().get(0);
        assertEquals(" [rare] ", tier.getString());
        assertEquals(ChatFormatting.BLUE, tier.getStyle().color());
        // A plain Pokémon gives no message, and neither does a raid flag alone without legendary.
        assertNull(spawn(false, false, false, null, false));
        assertNull(spawn(false, false, false, null, true));
    }

    @Test
    void zygardeCellAndCoreAreAnnouncedWithTheFullDimensionId() {
        ServerLevel ultraSpace = new ServerLevel("pixelmon:ultra_space", "pixelmon:ultra_jungle");
        BlockPos pos = new BlockPos(-120, 70, 40);
        Component cell = post(NeoForge.EVENT_BUS, new BlockEvent.EntityPlaceEvent(ultraSpace, pos, new BlockState(BlockRegistration.ZYGARDE_CELL.value())), alex);
        assertPrefix("[Zygarde Cell]", ChatFormatting.GREEN, cell);
        // The dimension keeps its namespace, pixelmon:ultra_space, rather than only its path.
        assertTrue(command(cell).contains(" pixelmon:ultra_space -120 70 40 "));
        Component core = post(NeoForge.EVENT_BUS, new BlockEvent.EntityPlaceEvent(ultraSpace, pos, new BlockState(BlockRegistration.ZYGARDE_CORE.value())), alex);
        assertPrefix("[Zygarde Core]", ChatFormatting.DARK_GREEN, core);
        // Any other placed block is ignored.
        assertNull(post(NeoForge.EVENT_BUS, new BlockEvent.EntityPlaceEvent(ultraSpace, pos, new BlockState(new Block())), alex));
    }

    @Test
    void legendaryRaidIsAnnouncedAtTheDensBlock() {
        // Placed at (-3.5, 64.2, -7.5) in the nether, where only Nox is, so Nox is the nearest
        // player. The message shows -4 64 -8, i.e. each coordinate floored.
        DenEntity den = new DenEntity(nox.level(), -3.5, 64.2, -7.5);
        Pokemon tapuKoko = new Pokemon(new Species("Tapu Koko", true, false), false);
        Component message = post(Pixelmon.EVENT_BUS, new StartRaidEvent(den, new PixelmonEntity(tapuKoko, null, true)), steve);
        // Only this mod's language file is loaded, so the species key with no entry reads as
        // itself.
        assertEquals("[Legendary Raid] A raid with entity.pixelmon.tapu_koko has started near Nox! [x:-4 y:64 z:-8]", message.getString());
        Pokemon pidgey = new Pokemon(new Species("Pidgey", false, false), false);
        // A raid against a non-legendary is not announced.
        assertNull(post(Pixelmon.EVENT_BUS, new StartRaidEvent(den, new PixelmonEntity(pidgey, null, true)), steve));
    }
}
