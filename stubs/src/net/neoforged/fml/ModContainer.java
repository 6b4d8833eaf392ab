// Stand-in for NeoForge's mod container: logs each config registered for the mod.
package net.neoforged.fml;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.slf4j.LoggerFactory;

public class ModContainer {
    private final String modId;

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        LoggerFactory.getLogger(ModContainer.class).info("{} config of {} registered", type, modId);
    }
}
