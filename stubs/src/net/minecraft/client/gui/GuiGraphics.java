// Stand-in for Minecraft's renderer: each draw prints one line, colours as AARRGGBB.
package net.minecraft.client.gui;

import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    public void fill(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d,%d %d,%d %08X%n", x1, y1, x2, y2, color);
    }

    public void renderOutline(int x, int y, int width, int height, int color) {
        System.out.printf("outline %d,%d %dx%d %08X%n", x, y, width, height, color);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        // Prints the line instead of rendering it, as Minecraft's GuiGraphics would.
        System.out.printf("text %d,%d %08X %s%n", x, y, color, text.getString());
        return x + font.width(text);
    }

    public int drawString(Font font, FormattedCharSequence text, int x, int y, int color) {
        StringBuilder sb = new StringBuilder();
        text.accept((index, style, codePoint) -> {
            sb.appendCodePoint(codePoint);
            return true;
        });
        return drawString(font, Component.literal(sb.toString()), x, y, color, false);
    }

    public void setColor(float red, float green, float blue, float alpha) {
        System.out.printf(Locale.ROOT, "color %.2f %.2f %.2f %.2f%n", red, green, blue, alpha);
    }
}
