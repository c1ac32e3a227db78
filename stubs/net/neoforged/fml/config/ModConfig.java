// Stand-in for NeoForge's mod config: the side a config is loaded on.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type { COMMON }
}
