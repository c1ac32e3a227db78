package com.example.examplemod;

import net.neoforged.neoforge.common.ModConfigSpec;

// The mod's config. It holds no values yet; the mod registers it as its COMMON config.
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * The test checks that this exact instance is registered as COMMON.
     */
    static final ModConfigSpec SPEC = BUILDER.build();
}
