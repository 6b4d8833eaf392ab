// Stand-in for Minecraft's styled text laid out for drawing.
package net.minecraft.util;

public interface FormattedCharSequence {
    boolean accept(FormattedCharSink sink);
}
