// Stand-in for Minecraft's face renderer: prints the face drawn.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class PlayerFaceRenderer {
    public static void draw(GuiGraphics guiGraphics, ResourceLocation skin, int x, int y, int size) {
        System.out.printf("face %s %d,%d %d%n", skin, x, y, size);
    }
}
