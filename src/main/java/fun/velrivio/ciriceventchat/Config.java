/*
 * Defines the client settings on one shared builder: the command prefixes that ChatChannelManager
 * puts before team and direct messages, plus two boolean switches. Static fields initialise in
 * textual order, so SPEC must stay the last field for the built spec to include every define.
 */
package fun.velrivio.ciriceventchat;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * ChatChannelManager appends a space and then the message to this value, so with the default,
     * "hi" becomes "/teammsg hi".
     */
    public static final ModConfigSpec.ConfigValue<String> TEAM_COMMAND = BUILDER
            .comment("Command used for team messages (without trailing space)")
            .define("teamCommand", "/teammsg");

    public static final ModConfigSpec.ConfigValue<String> DIRECT_COMMAND = BUILDER
            .comment("Command used for direct messages (without trailing space)")
            .define("directCommand", "/msg");

    public static final ModConfigSpec.BooleanValue REMEMBER_CHANNEL = BUILDER
            .comment("Whether to remember the selected channel across game sessions")
            .define("rememberChannel", true);

    public static final ModConfigSpec.BooleanValue REMEMBER_DIRECT_TARGET = BUILDER
            .comment("Whether to remember the last direct message recipient")
            .define("rememberDirectTarget", true);

    public static final ModConfigSpec SPEC = BUILDER.build();
}
