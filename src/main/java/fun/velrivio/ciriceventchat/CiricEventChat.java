/*
 * Entry point that the mod loader constructs from the @Mod annotation. Its constructor registers
 * Config.SPEC as a client-side config and logs one line, and the class exposes the shared mod id
 * and logger.
 */
package fun.velrivio.ciriceventchat;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(CiricEventChat.MODID)
public class CiricEventChat {
    public static final String MODID = "ciriceventchat";
    public static final Logger LOGGER = LogUtils.getLogger();

    public CiricEventChat(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
        LOGGER.info("CiricEventChat initialized");
    }
}
