// Stand-in for Minecraft's chat overlay: sent history, and received lines drawn newest at the bottom.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class ChatComponent {
    private final List<String> recentChat = new ArrayList<>();
    private final List<Component> messages = new ArrayList<>();

    public void addRecentChat(String message) {
        recentChat.add(message);
    }

    public List<String> getRecentChat() {
        return recentChat;
    }

    public void addMessage(Component message) {
        messages.add(message);
    }

    public void render(GuiGraphics guiGraphics, int tickCount, int mouseX, int mouseY, boolean focused) {
        for (int i = 0; i < messages.size(); i++) {
            // Every stored message is drawn opaque white at a fixed row, without Minecraft's
            // wrapping or visible-line limit.
            int y = 191 - 9 * (messages.size() - 1 - i);
            guiGraphics.drawString(Minecraft.getInstance().font, messages.get(i).getVisualOrderText(), 4, y, 0xFFFFFFFF);
        }
    }
}
