// Stand-in for the game server connection: a tab list of the given names; what is sent is printed.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class ClientPacketListener {
    private final Map<String, PlayerInfo> players = new LinkedHashMap<>();

    public ClientPacketListener(String... names) {
        for (String name : names) {
            players.put(name, new PlayerInfo(new GameProfile(name)));
        }
    }

    public PlayerInfo getPlayerInfo(String name) {
        return players.get(name);
    }

    public Collection<PlayerInfo> getOnlinePlayers() {
        return players.values();
    }

    public void sendChat(String message) {
        System.out.println("sent chat: " + message);
    }

    public void sendCommand(String command) {
        System.out.println("sent command: " + command);
    }
}
