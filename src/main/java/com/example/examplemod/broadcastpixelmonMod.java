/*
 * Announces notable Pixelmon events to every online player as styled chat lines. The events are
 * legendary spawns, shiny, boss or Ultra Beast spawns, legendary raids and placed Zygarde cells or
 * cores. Each handler works out a block position, a dimension id and usually a biome path and the
 * nearest player in that dimension, then builds one message per recipient. Each message carries a
 * clickable coordinate link from buildWaypointLink, and that link's command names the recipient.
 * The constructor must register the instance on both event buses, or none of the annotated
 * handlers run.
 */
package com.example.examplemod;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.raids.StartRaidEvent;
import com.pixelmonmod.pixelmon.api.events.spawning.LegendarySpawnEvent;
import com.pixelmonmod.pixelmon.api.events.spawning.SpawnEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.entities.DenEntity;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.init.registry.BlockRegistration;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

@Mod("broadcastpixelmon")
public class broadcastpixelmonMod {

    /**
     * Registers on the Pixelmon bus for the spawn and raid events and on the NeoForge bus for
     * login and block placement; the common config is registered from Config.SPEC.
     */
    public broadcastpixelmonMod(IEventBus modEventBus, ModContainer modContainer) {
        Pixelmon.EVENT_BUS.register(this);
        NeoForge.EVENT_BUS.register(this);
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * The clickable text shows only the coordinates, while the command carries the display name as
     * plain text, the namespaced dimension id and the target player's name. For example, (10, 64,
     * -5) renders as "[x:10 y:64 z:-5]". Callers build it inside their per-player loop so that
     * each recipient gets a command carrying their own name.
     */
    private Component buildWaypointLink(Component name, String dimension, int x, int y, int z, String playerName) {
        String nameString = name.getString();
        // The name is wrapped in double quotes so that a multi-word name such as "Tapu Koko" stays
        // one argument of the chat command.
        String command = "/jm waypoint temp create \"" + nameString + "\" " + dimension + " " + x + " " + y + " " + z + " blue " + playerName + " true";
        return Component.literal("[x:" + x + " y:" + y + " z:" + z + "]")
            .withStyle(Style.EMPTY
                .withColor(ChatFormatting.AQUA)
                .withUnderlined(true)
                .withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command))
                .withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.translatable("broadcastpixelmon.waypoint.tooltip")))
            );
    }

    @SubscribeEvent
    public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server-side players can be sent a system message, so any other entity type in this
        // event is ignored.
        if (event.getEntity() instanceof ServerPlayer player) {
            player.sendSystemMessage(
                Component.empty()
                    .append(Component.literal("📢 BroadcastPixelmon").withStyle(Style.EMPTY.withColor(ChatFormatting.YELLOW)))
                    .append(Component.literal(" v1.0.9").withStyle(Style.EMPTY.withColor(ChatFormatting.GRAY)))
                    .append(Component.literal(" | ").withStyle(Style.EMPTY.withColor(ChatFormatting.YELLOW)))
                    .append(
                        Component.translatable("broadcastpixelmon.login.message")
                            .withStyle(Style.EMPTY
                                .withColor(ChatFormatting.AQUA)
                                .withUnderlined(true)
                                .withClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://www.curseforge.com/members/modauthor"))
                                .withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("Click to visit CurseForge!")))
                            )
                    )
            );
        }
    }

    /**
     * Broadcasts a legendary spawn with the species name, the closest player, a waypoint link and
     * the biome. It does nothing when no server is running or the event carries no species.
     */
    @SubscribeEvent
    public void onLegendarySpawn(LegendarySpawnEvent.DoSpawn event) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;
        
        // Check if the legendary is null to prevent NPE
        Species legendary = event.getLegendary();
        if (legendary == null) return;
        
        // Built once as literal text and reused in both the chat text and each player's waypoint
        // command.
        Component nameComponent = Component.literal(legendary.getLocalizedName());

        int x = event.action.spawnLocation.location.pos.getX();
        int y = event.action.spawnLocation.location.pos.getY();
        int z = event.action.spawnLocation.location.pos.getZ();
        // Only the path of the biome key is kept, so "minecraft:plains" becomes "plains" and later
        // the key "biome.minecraft.plains". A biome with no registry key gives "unknown", and
        // therefore the key "biome.minecraft.unknown".
        String biome = event.action.spawnLocation.getBiome().unwrapKey()
            .map(k -> k.location().getPath())
            .orElse("unknown");
        // Dimension ids such as "minecraft:overworld" are compared as strings below to limit the
        // nearest-player search to this world.
        String dimension = event.action.spawnLocation.location.world.dimension().location().toString();

        // Distances are measured to the block corner, not its centre.
        // Find the nearest player in the same dimension
        ServerPlayer nearestPlayer = server.getPlayerList().getPlayers().stream()
            .filter(p -> p.level().dimension().location().toString().equals(dimension))
            .min((a, b) -> Double.compare(
                a.distanceToSqr(x, y, z),
                b.distanceToSqr(x, y, z)
            ))
            .orElse(null);
        // Flattened to plain text once, so every recipient sees the same nearest-player string;
        // with no player in the dimension it is the translated "nobody" text.
        final String nearestName = nearestPlayer != null
            ? nearestPlayer.getName().getString()
            : Component.translatable("broadcastpixelmon.nearest.nobody").getString();

        // Each online player receives the message, including players in other dimensions, who are
        // never counted as nearest.
        server.getPlayerList().getPlayers().forEach(player -> {
            Component waypointLink = buildWaypointLink(nameComponent, dimension, x, y, z, player.getName().getString());
            Component message = Component.empty()
                .append(Component.translatable("broadcastpixelmon.legendary.prefix").withStyle(Style.EMPTY.withColor(ChatFormatting.GOLD)))
                .append(Component.literal(" "))
                .append(
                    Component.translatable(
                        "broadcastpixelmon.legendary.spawn",
                        nameComponent,
                        nearestName
                    ).withStyle(Style.EMPTY.withColor(ChatFormatting.GOLD))
                )
                .append(Component.literal(" "))
                .append(waypointLink)
                .append(Component.literal(" "))
                .append(Component.translatable("biome.minecraft." + biome).withStyle(Style.EMPTY.withColor(ChatFormatting.GOLD)));

            player.sendSystemMessage(message);
        });
    }

    /**
     * Reacts to every Pixelmon spawn but broadcasts only shiny, boss or Ultra Beast spawns and
     * legendary raid Pokémon. All other spawns return before any position or player work is done.
     */
    @SubscribeEvent
    public void onSpawn(SpawnEvent event) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;
    
        // Spawns that do not produce a PixelmonEntity, such as other spawn actions, stop here.
        if (!(event.action.getOrCreateEntity() instanceof PixelmonEntity pixelmon)) return;
        Pokemon pokemon = pixelmon.getPokemon();
        Component nameComponent = Component.literal(pokemon.getSpecies().getLocalizedName());
    
        boolean isBoss = pixelmon.isBossPokemon();
        boolean isUltraBeast = pokemon.isUltraBeast();
        boolean isRaid = pixelmon.isRaidPokemon();
        boolean isShiny = pokemon.isShiny();
    
        // Cheap filter before the exact category is chosen below; a non-legendary raid Pokémon
        // passes here but is dropped by the final else branch.
        if (!(isShiny || isBoss || isUltraBeast || isRaid)) return;
    
        final String bossTierFinal;
        if (isBoss) {
            String tier = pixelmon.getBossTier().getName();
            // replaceAll treats its first argument as a regular expression, so the dots there
            // match any character. A tier name like "enum.trainerBoss.rare" becomes "rare" and
            // then " [rare]".
            tier = tier.replaceAll("enum.trainerBoss.", "");
            bossTierFinal = " [" + tier + "]";
        } else {
            bossTierFinal = "";
        }
    
        int x = event.action.spawnLocation.location.pos.getX();
        int y = event.action.spawnLocation.location.pos.getY();
        int z = event.action.spawnLocation.location.pos.getZ();
    
        String biome = event.action.spawnLocation.getBiome().unwrapKey()
            .map(k -> k.location().getPath())
            .orElse("unknown");
        String dimension = event.action.spawnLocation.location.world.dimension().location().toString();
    
        // Same nearest-player search as the legendary handler: squared distances order players the
        // same way as true distances, so no square root is needed.
        ServerPlayer nearestPlayer = server.getPlayerList().getPlayers().stream()
            .filter(p -> p.serverLevel().dimension().location().toString().equals(dimension))
            .min((a, b) -> Double.compare(
                a.distanceToSqr(x, y, z),
                b.distanceToSqr(x, y, z)
            ))
            .orElse(null);
        final String nearestName = nearestPlayer != null
            ? nearestPlayer.getName().getString()
            : Component.translatable("broadcastpixelmon.nearest.nobody").getString();
    
        final String prefixKey;
        final ChatFormatting color;
    
        // Prefix and color logic
        if (isShiny && isBoss) {
            prefixKey = "broadcastpixelmon.spawn.shiny_boss.prefix";
            color = ChatFormatting.LIGHT_PURPLE;
        } else if (isShiny && isUltraBeast) {
            prefixKey = "broadcastpixelmon.spawn.shiny_ultra_beast.prefix";
            color = ChatFormatting.YELLOW;
        } else if (isShiny) {
            prefixKey = "broadcastpixelmon.spawn.shiny.prefix";
            color = ChatFormatting.YELLOW;
        } else if (isBoss) {
            prefixKey = "broadcastpixelmon.spawn.boss.prefix";
            color = ChatFormatting.RED;
        } else if (isRaid && pokemon.isLegendary()) {
            prefixKey = "broadcastpixelmon.spawn.raid_legendary.prefix";
            color = ChatFormatting.RED;
        } else if (isUltraBeast) {
            prefixKey = "broadcastpixelmon.spawn.ultra_beast.prefix";
            color = ChatFormatting.DARK_PURPLE;
        } else {
            // Non-legendary raid Pokémon are not broadcast
            return;
        }
    
        server.getPlayerList().getPlayers().forEach(player -> {
            Component waypointLink = buildWaypointLink(nameComponent, dimension, x, y, z, player.getName().getString());
    
            // Map boss tier name to color
            ChatFormatting tierColor;
            // Removes the brackets and spaces again to get a lookup key, for example " [Rare]"
            // gives "rare", which maps to blue. For non-bosses the string is empty and falls to
            // the gray default.
            String tierName = bossTierFinal.replaceAll("\\[|\\]| ", "").toLowerCase();
            tierColor = switch (tierName) {
                case "common" -> ChatFormatting.GRAY;
                case "uncommon" -> ChatFormatting.GREEN;
                case "rare" -> ChatFormatting.BLUE;
                case "epic" -> ChatFormatting.LIGHT_PURPLE;
                case "legendary" -> ChatFormatting.GOLD;
                case "ultimate" -> ChatFormatting.AQUA;
                case "haunted" -> ChatFormatting.WHITE;
                case "drowned" -> ChatFormatting.DARK_AQUA;
                default -> ChatFormatting.GRAY;
            };
    
            // For non-bosses this is a single space, so the name is always preceded by the tier
            // text plus a space.
            Component tierComponent = Component.literal(bossTierFinal + " ")
                .withStyle(Style.EMPTY.withColor(tierColor));
            Component pokemonNameWithTier = Component.empty().append(tierComponent).append(nameComponent);
    
            // The prefix, message and biome share the category colour, while the tier keeps its
            // own colour because it is styled separately inside the message arguments.
            Component message = Component.empty()
                .append(Component.translatable(prefixKey).withStyle(Style.EMPTY.withColor(color)))
                .append(Component.literal(" "))
                .append(
                    Component.translatable(
                        "broadcastpixelmon.spawn.message",
                        pokemonNameWithTier,
                        nearestName
                    ).withStyle(Style.EMPTY.withColor(color))
                )
                .append(Component.literal(" "))
                .append(waypointLink)
                .append(Component.literal(" "))
                .append(Component.translatable("biome.minecraft." + biome).withStyle(Style.EMPTY.withColor(color)));
            player.sendSystemMessage(message);
        });
    }
    
    /**
     * Announces a Zygarde cell or core placed by any entity, at the placed block's position, with
     * no nearest-player part.
     */
    @SubscribeEvent
    public void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Get the block being placed
        Block block = event.getPlacedBlock().getBlock();
        
        // Check if it's a Zygarde Cell or Zygarde Core
        boolean isCell = block == BlockRegistration.ZYGARDE_CELL.value();
        boolean isCore = block == BlockRegistration.ZYGARDE_CORE.value();
        
        // The block check runs before the server lookup, so the far more common placements of
        // other blocks return straight away.
        if (!isCell && !isCore) return;
        
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;
        
        // Get position information
        int x = event.getPos().getX();
        int y = event.getPos().getY();
        int z = event.getPos().getZ();
        
        // Get biome
        String biome = event.getLevel().getBiome(event.getPos()).unwrapKey()
            .map(k -> k.location().getPath())
            .orElse("unknown");
            
        // Get dimension
        String dimension;
        // The dimension is only read from a server-side level; on any other level the handler
        // returns without sending anything, even though the biome was already read.
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            dimension = serverLevel.dimension().location().toString();
        } else {
            return; // Not a server level, can't get dimension
        }
        
        // Prepare the message
        final String prefixKey = isCell ? 
            "broadcastpixelmon.zygarde.cell.prefix" : 
            "broadcastpixelmon.zygarde.core.prefix";
        // Cells use bright green and cores dark green, mirroring the prefix key choice above.
        final ChatFormatting color = isCell ? 
            ChatFormatting.GREEN : 
            ChatFormatting.DARK_GREEN;
            
        server.getPlayerList().getPlayers().forEach(player -> {
            // A fixed literal, so the waypoint created from the link is always named "Zygarde"
            // whether a cell or a core was placed.
            Component nameComponent = Component.literal("Zygarde");
            Component waypointLink = buildWaypointLink(nameComponent, dimension, x, y, z, player.getName().getString());
            
            Component message = Component.empty()
                .append(Component.translatable(prefixKey).withStyle(Style.EMPTY.withColor(color)))
                .append(Component.literal(" "))
                .append(
                    Component.translatable("broadcastpixelmon.zygarde.message")
                        .withStyle(Style.EMPTY.withColor(color))
                )
                .append(Component.literal(" "))
                .append(waypointLink)
                .append(Component.literal(" "))
                .append(
                    Component.translatable("biome.minecraft." + biome)
                        .withStyle(Style.EMPTY.withColor(color))
                );
                
            player.sendSystemMessage(message);
        });
    }
    
    /**
     * Broadcasts the start of a raid only when the raid Pokémon is legendary, pointing at the
     * den's block position.
     */
    @SubscribeEvent
    public void onRaidStart(StartRaidEvent event) {
        PixelmonEntity raidPixelmon = event.getRaidPixelmon();
        Pokemon pokemon = raidPixelmon.getPokemon();
        if (!pokemon.isLegendary()) return;

        // The translation key comes from the lower-cased species name with spaces turned into
        // underscores, so "Tapu Koko" gives "entity.pixelmon.tapu_koko". When this is passed to
        // buildWaypointLink, getString turns it into the server-side text of that key.
        Component nameComponent = Component.translatable("entity.pixelmon." + pokemon.getSpecies().getName().toLowerCase().replace(" ", "_"));

        DenEntity den = event.getDen();
        // The den is reported at the block it stands in, so a den at x = -3.5 is at -4.
        int x = (int) Math.floor(den.getX());
        int y = (int) Math.floor(den.getY());
        int z = (int) Math.floor(den.getZ());
        // The dimension comes from the den's own level, so the nearest-player filter and the
        // waypoint command use the world the den is in.
        String dimension = den.level().dimension().location().toString();

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // The name, position and dimension are already computed when this check runs; without a
        // server they are discarded and nothing is sent.
        if (server == null) return;

        // Find the nearest player in the same dimension
        ServerPlayer nearestPlayer = server.getPlayerList().getPlayers().stream()
            .filter(p -> p.level().dimension().location().toString().equals(dimension))
            .min((a, b) -> Double.compare(
                a.distanceToSqr(new Vec3(x, y, z)), 
                b.distanceToSqr(new Vec3(x, y, z))
            ))
            .orElse(null);

        final String nearestName = nearestPlayer != null
            ? nearestPlayer.getName().getString()
            : Component.translatable("broadcastpixelmon.nearest.nobody").getString();

        // Broadcast to all players
        server.getPlayerList().getPlayers().forEach(player -> {
            Component waypointLink = buildWaypointLink(nameComponent, dimension, x, y, z, player.getName().getString());

            // Unlike the spawn handlers, this message ends with the waypoint link and names no
            // biome; the prefix is red while the body is gold.
            Component message = Component.empty()
                .append(Component.translatable("broadcastpixelmon.raid.legendary.prefix").withStyle(Style.EMPTY.withColor(ChatFormatting.RED)))
                .append(Component.literal(" "))
                .append(
                    Component.translatable(
                        "broadcastpixelmon.raid.message",
                        nameComponent,
                        nearestName
                    ).withStyle(Style.EMPTY.withColor(ChatFormatting.GOLD))
                )
                .append(Component.literal(" "))
                .append(waypointLink);

            player.sendSystemMessage(message);
        });
    }
}
