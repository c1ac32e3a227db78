// Stand-in for Minecraft's resource key: the id of a registered thing.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
