// Stand-in for Minecraft's chat text: plain text, styles are dropped.
package net.minecraft.network.chat;

import java.util.stream.IntStream;

import net.minecraft.ChatFormatting;
import net.minecraft.util.FormattedCharSequence;

public class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public String getString() {
        return text;
    }

    /**
     * Drops the formatting; Minecraft's `withStyle` applies it to the text.
     */
    public Component withStyle(ChatFormatting formatting) {
        return this;
    }

    public FormattedCharSequence getVisualOrderText() {
        return sink -> IntStream.range(0, text.length()).allMatch(i -> sink.accept(i, null, text.charAt(i)));
    }
}
