// Stand-in for Minecraft's tab list entry: a profile whose skin is minecraft:skins/<name in lower case>.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;

public record PlayerInfo(GameProfile profile) {
    public GameProfile getProfile() {
        return profile;
    }

    public PlayerSkin getSkin() {
        return new PlayerSkin(new ResourceLocation("minecraft", "skins/" + profile.getName().toLowerCase()));
    }
}
