// Stand-in for Minecraft's receiver of styled code points.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

public interface FormattedCharSink {
    boolean accept(int index, Style style, int codePoint);
}
