/*
 * Holds the selected channel as static state, starting at ALL whenever the class loads, and
 * rewrites outgoing text for that channel.
 */
package fun.velrivio.ciriceventchat.chat;

import fun.velrivio.ciriceventchat.Config;

public class ChatChannelManager {
    private static ChatChannel currentChannel = ChatChannel.ALL;

    public static ChatChannel getCurrentChannel() {
        return currentChannel;
    }

    public static void setCurrentChannel(ChatChannel channel) {
        currentChannel = channel;
    }

    public static void cycleChannel() {
        currentChannel = currentChannel.next();
    }

    /**
     * Null or blank text and anything starting with "/" pass through unchanged, so commands are
     * never wrapped. Otherwise, team and direct text get the configured command and a space; for
     * example, TEAM turns "hi" into "/teammsg hi" with the default setting.
     */
    public static String formatOutgoingMessage(String message) {
        if (message == null || message.isBlank()) return message;
        if (message.startsWith("/")) return message;

        switch (currentChannel) {
            case TEAM:
                return Config.TEAM_COMMAND.get() + " " + message;
            case DIRECT:
                return Config.DIRECT_COMMAND.get() + " " + message;
            case ALL:
            default:
                return message;
        }
    }
}
