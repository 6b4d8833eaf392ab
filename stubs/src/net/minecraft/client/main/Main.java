// Stand-in for Minecraft's client start: the mod, a server of the given names, and a chat screen fed by stdin.
package net.minecraft.client.main;

import fun.velrivio.ciriceventchat.CiricEventChat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;

public class Main {
    public static void main(String[] args) throws IOException {
        new CiricEventChat(BusBuilder.builder().build(), new ModContainer(CiricEventChat.MODID));
        Minecraft minecraft = new Minecraft(new ClientPacketListener(args));
        ChatScreen screen = new ChatScreen("");
        screen.init(minecraft, 320, 240);
        GuiGraphics guiGraphics = new GuiGraphics();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        int mouseX = 0, mouseY = 0, tick = 0;
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.split(" ");
            if (line.equals("tab") || line.equals("shift+tab")) {
                // 258 and 257 are GLFW's Tab and Enter key codes, and modifier 1 is GLFW's Shift
                // bit, as Minecraft's screens receive them. The real client reads keys from its
                // window, not from stdin.
                screen.keyPressed(258, 0, line.equals("tab") ? 0 : 1);
            } else if (words.length == 4 && words[0].equals("click")) {
                mouseX = Integer.parseInt(words[1]);
                mouseY = Integer.parseInt(words[2]);
                screen.mouseClicked(mouseX, mouseY, Integer.parseInt(words[3]));
            } else if (line.startsWith("receive ")) {
                minecraft.gui.getChat().addMessage(Component.literal(line.substring(8)));
            } else {
                screen.insertText(line, false);
                screen.keyPressed(257, 0, 0);
            }
            minecraft.gui.getChat().render(guiGraphics, ++tick, mouseX, mouseY, true);
            screen.render(guiGraphics, mouseX, mouseY, 0);
        }
    }
}
