// Stand-in for Minecraft's text colours: the ones the mod names.
package net.minecraft;

public enum ChatFormatting { GREEN, AQUA, LIGHT_PURPLE, GRAY }
