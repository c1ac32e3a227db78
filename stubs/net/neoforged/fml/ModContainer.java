// Stand-in for NeoForge's mod container: loads a mod's language file and keeps the configs it registers.
package net.neoforged.fml;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.locale.Language;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final Map<ModConfig.Type, ModConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

    public ModContainer(Class<?> modClass) {
        Language.load(modClass.getAnnotation(Mod.class).value());
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        configs.put(type, spec);
    }

    public ModConfigSpec getConfig(ModConfig.Type type) {
        return configs.get(type);
    }
}
