/*
 * Fixed set of chat channels in cycling order. Each channel has a badge label, a chat formatting
 * colour and an opaque ARGB colour used by the chat screen badge. next and previous wrap around,
 * and getFormattedComponent builds the badge text that is both measured and drawn.
 */
package fun.velrivio.ciriceventchat.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public enum ChatChannel {
    ALL("Всем", ChatFormatting.GREEN, 0xFF55FF55),
    TEAM("Команде", ChatFormatting.AQUA, 0xFF55FFFF),
    DIRECT("Лично", ChatFormatting.LIGHT_PURPLE, 0xFFFF55FF);

    private final String displayName;
    private final ChatFormatting formatting;
    private final int colorArgb;

    ChatChannel(String displayName, ChatFormatting formatting, int colorArgb) {
        this.displayName = displayName;
        this.formatting = formatting;
        this.colorArgb = colorArgb;
    }

    public String getDisplayName() {
        return displayName;
    }

    public ChatFormatting getFormatting() {
        return formatting;
    }

    public int getColorArgb() {
        return colorArgb;
    }

    public ChatChannel next() {
        ChatChannel[] values = values();
        // DIRECT.next() gives (2+1)%3 = 0, which is ALL.
        return values[(ordinal() + 1) % values.length];
    }

    public ChatChannel previous() {
        ChatChannel[] values = values();
        // Adding the length keeps the operand non-negative, since Java's % keeps the sign of the
        // left side. ALL.previous() gives (0-1+3)%3 = 2, which is DIRECT.
        return values[(ordinal() - 1 + values.length) % values.length];
    }

    public Component getFormattedComponent() {
        return Component.literal("[" + displayName + "] > ").withStyle(formatting);
    }
}
