// Stand-in for Mojang's player profile: just the name.
package com.mojang.authlib;

/**
 * Holds only a name, unlike Mojang's profile, which also has a UUID.
 */
public record GameProfile(String name) {
    public String getName() {
        return name;
    }
}
