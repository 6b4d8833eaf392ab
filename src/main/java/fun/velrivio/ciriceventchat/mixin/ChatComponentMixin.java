/*
 * A Mixin redirect that replaces every `drawString` call in the chat overlay's `render`. It asks
 * ChatAvatarHelper for a skin matching the line's text. When there is one, it draws the face at
 * the line's original x and starts the text further right. Lines without a match are drawn as
 * before.
 */
package fun.velrivio.ciriceventchat.mixin;

import fun.velrivio.ciriceventchat.chat.ChatAvatarHelper;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ChatComponent.class)
public abstract class ChatComponentMixin {
    /**
     * Draws a known sender's face, faded with the line, in front of it and moves the text past it.
     */
    @Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphics;drawString(Lnet/minecraft/client/gui/Font;Lnet/minecraft/util/FormattedCharSequence;III)I"))
    private int onDrawLine(GuiGraphics guiGraphics, Font font, FormattedCharSequence text, int x, int y, int color) {
        ResourceLocation skin = ChatAvatarHelper.getSkinForLine(text);
        if (skin == null) {
            return guiGraphics.drawString(font, text, x, y, color);
        }
        // The unsigned shift keeps only the top (alpha) byte of the ARGB colour, in the range 0 to
        // 255. For example, 0xFFFFFFFF gives 255, so alpha 1.0, while a signed shift would give
        // -1. 0x80FFFFFF gives 128, about 0.50.
        ChatAvatarHelper.renderAvatar(guiGraphics, skin, x, y, (color >>> 24) / 255f);
        // Returns whatever `drawString` reports for the shifted text, so the value includes the
        // 10-pixel offset.
        return guiGraphics.drawString(font, text, x + 10, y, color);
    }
}
