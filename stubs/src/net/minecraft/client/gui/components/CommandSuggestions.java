// Stand-in for Minecraft's command suggestions; nothing here uses them.
package net.minecraft.client.gui.components;

public class CommandSuggestions {
}
