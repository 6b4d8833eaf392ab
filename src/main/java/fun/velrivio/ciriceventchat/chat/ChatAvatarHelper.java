/*
 * Works out which player sent a chat line and draws that player's face. The line's formatted text
 * is flattened to a plain string and matched against sender patterns to pull out a name. The name
 * is then resolved to a skin texture through the current connection's player list. A null skin
 * means no avatar, and renderAvatar then draws nothing.
 */
package fun.velrivio.ciriceventchat.chat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.PlayerFaceRenderer;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class ChatAvatarHelper {
    private static final Map<String, ResourceLocation> SKIN_CACHE = new ConcurrentHashMap<>();
    /**
     * The patterns are tried in order, and each is anchored at the start of the line. Without the
     * Unicode flag, \w captures only ASCII letters, digits and underscore, so names with other
     * characters are not found. For "<Steve> hi" the fourth pattern yields Steve, and "Steve: hi"
     * falls through to the last one.
     */
    private static final Pattern[] SENDER_PATTERNS = new Pattern[] {
            Pattern.compile("^\\[Всем\\]\\s+(\\w+):"),
            Pattern.compile("^\\[.*Команда.*\\]\\s+(\\w+):"),
            Pattern.compile("^\\[Лично\\s+[\u2794\ud83e\udc14<\\-]\\s+(\\w+)\\]:"),
            Pattern.compile("^<(\\w+)>"),
            Pattern.compile("^(\\w+):")
    };

    public static String getCharSequenceString(FormattedCharSequence sequence) {
        if (sequence == null) return "";
        StringBuilder sb = new StringBuilder();
        // Visits every styled code point and appends it, dropping its style; returning true keeps
        // the visit going. A null sequence yields an empty string, which no pattern matches.
        sequence.accept((index, style, codePoint) -> {
            sb.appendCodePoint(codePoint);
            return true;
        });
        return sb.toString();
    }

    public static ResourceLocation getSkinForLine(FormattedCharSequence text) {
        String lineStr = getCharSequenceString(text).trim();
        String playerName = extractPlayerName(lineStr);
        if (playerName != null && !playerName.isBlank()) {
            return getPlayerSkinTexture(playerName);
        }
        return null;
    }

    public static void renderAvatar(GuiGraphics guiGraphics, ResourceLocation skin, int x, int y, float alpha) {
        if (skin != null) {
            // Tints the face with the given alpha, then resets the colour to opaque white so later
            // draws are not faded; the face is drawn at size 8.
            guiGraphics.setColor(1.0f, 1.0f, 1.0f, alpha);
            PlayerFaceRenderer.draw(guiGraphics, skin, x, y, 8);
            guiGraphics.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
    }

    private static String extractPlayerName(String text) {
        for (Pattern pattern : SENDER_PATTERNS) {
            Matcher matcher = pattern.matcher(text);
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        return null;
    }

    /**
     * Tries an exact-name lookup first, then a case-insensitive scan of the online players. It
     * returns null when there is no connection or no player matches.
     */
    private static ResourceLocation getPlayerSkinTexture(String playerName) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.getConnection() == null) return null;

        PlayerInfo info = mc.getConnection().getPlayerInfo(playerName);
        if (info != null) {
            return info.getSkin().texture();
        }

        for (PlayerInfo p : mc.getConnection().getOnlinePlayers()) {
            if (p.getProfile().getName().equalsIgnoreCase(playerName)) {
                return p.getSkin().texture();
            }
        }
        return null;
    }
}
