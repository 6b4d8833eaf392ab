// Stand-in for Minecraft's chat screen: an input line; Enter sends it, other keys and clicks go unused.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.CommandSuggestions;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class ChatScreen extends Screen {
    protected EditBox input;
    private CommandSuggestions commandSuggestions;

    public ChatScreen(String initial) {
        super(Component.literal("Chat"));
    }

    @Override
    protected void init() {
        input = new EditBox(4, height - 12, width - 4);
    }

    public void resize(Minecraft minecraft, int width, int height) {
        init(minecraft, width, height);
    }

    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.drawString(font, Component.literal(input.value), input.x, input.y, 0xFFE0E0E0, true);
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        System.out.printf("vanilla click %.0f,%.0f %d%n", mouseX, mouseY, button);
        return false;
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 257) {
            System.out.printf("vanilla key %d %d%n", keyCode, modifiers);
            return false;
        }
        handleChatInput(input.value, true);
        input.value = "";
        return true;
    }

    public void insertText(String text, boolean overwrite) {
        input.value = overwrite ? text : input.value + text;
    }

    public String normalizeChatMessage(String message) {
        return message.trim();
    }

    /**
     * `addToHistory` is ignored, and everything is sent as chat, even empty or slash text.
     * Minecraft skips empty text, records history and sends slash lines as commands.
     */
    public void handleChatInput(String message, boolean addToHistory) {
        minecraft.player.connection.sendChat(normalizeChatMessage(message));
    }
}
