// Stand-in for Minecraft's text style; the stand-in text keeps none.
package net.minecraft.network.chat;

public class Style {
}
