// Stand-in for Minecraft's client: a font, the chat overlay and a player joined to one server.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    public final Gui gui = new Gui();
    public final LocalPlayer player;
    private final ClientPacketListener connection;

    public Minecraft(ClientPacketListener connection) {
        this.connection = connection;
        this.player = new LocalPlayer(connection);
        // Each new client replaces the instance, which Minecraft never does.
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }
}
