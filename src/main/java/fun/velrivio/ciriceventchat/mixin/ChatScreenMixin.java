/*
 * Extends the chat screen with a channel badge at the bottom-left. The input box is shifted right
 * by the badge width on init and resize, and the badge and a hint are drawn after the screen
 * renders. A left click on the badge or Shift+Tab cycles ChatChannelManager's channel, and sending
 * is replaced so text goes out rewritten for that channel. ciric$lastBadgeWidth is shared state:
 * it is written when bounds are updated or the badge is drawn, and read by the click hit test. The
 * badge rectangle (x 4, y height-14, 12 tall) is repeated in render and mouseClicked and must stay
 * in step between them.
 */
package fun.velrivio.ciriceventchat.mixin;

import fun.velrivio.ciriceventchat.chat.ChatChannel;
import fun.velrivio.ciriceventchat.chat.ChatChannelManager;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.CommandSuggestions;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ChatScreen.class)
public abstract class ChatScreenMixin extends Screen {
    @Shadow
    protected EditBox input;

    @Shadow
    public abstract String normalizeChatMessage(String chatText);

    @Shadow
    private CommandSuggestions commandSuggestions;

    /**
     * Pixel width of the current badge label. The click handler reads it, so it reflects the
     * channel as of the last init, resize, render or cycle.
     */
    @Unique
    private int ciric$lastBadgeWidth = 0;

    @Unique
    private static final Component ciric$HINT_TEXT = Component.literal("Shift+Tab — сменить канал")
            .withStyle(ChatFormatting.GRAY);

    protected ChatScreenMixin(Component title) {
        super(title);
    }

    /**
     * Runs after the screen has laid out the input, overriding its x and width. For example, a
     * badge width of 50 on a 400-wide screen gives startX 58 and width 338. The floor of 20 keeps
     * a box on very narrow screens.
     */
    @Unique
    private void updateInputBoxBounds() {
        if (this.input == null || this.font == null) return;

        ChatChannel channel = ChatChannelManager.getCurrentChannel();
        Component prefixComp = channel.getFormattedComponent();
        int prefixWidth = this.font.width(prefixComp);
        this.ciric$lastBadgeWidth = prefixWidth;

        int startX = 4 + prefixWidth + 4; // margin + prefix width + small gap
        int newWidth = this.width - startX - 4;

        this.input.setX(startX);
        this.input.setWidth(Math.max(newWidth, 20));
    }

    /**
     * Injected at TAIL because init places the input itself; running earlier would let those
     * bounds overwrite these.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void onInitTail(CallbackInfo ci) {
        updateInputBoxBounds();
    }

    @Inject(method = "resize", at = @At("TAIL"))
    private void onResizeTail(CallbackInfo ci) {
        updateInputBoxBounds();
    }

    @Inject(method = "render", at = @At("TAIL"))
    private void onRenderTail(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Drawn at TAIL so the hint and badge sit on top of the screen's own rendering.
        if (this.input == null || this.font == null) return;

        ChatChannel channel = ChatChannelManager.getCurrentChannel();
        Component prefixComp = channel.getFormattedComponent();
        int prefixWidth = this.font.width(prefixComp);
        this.ciric$lastBadgeWidth = prefixWidth;

        int badgeX = 4;
        // With a screen height of 240, the badge spans y 226 to 238 and the hint starts at y 215.
        int badgeY = this.height - 14;
        int badgeHeight = 12;

        // Hint text placed above the badge, aligned to the left chat margin
        int hintY = badgeY - 11;
        int hintWidth = this.font.width(ciric$HINT_TEXT);

        // Render faint background for hint text for extra clarity
        guiGraphics.fill(badgeX - 1, hintY - 1, badgeX + hintWidth + 3, hintY + 9, 0x66000000);
        guiGraphics.drawString(this.font, ciric$HINT_TEXT, badgeX + 1, hintY, 0xAAAAAA, true);

        // Mouse check for dynamic badge states
        boolean isHovered = mouseX >= badgeX && mouseX <= badgeX + prefixWidth + 2 &&
                mouseY >= badgeY && mouseY <= badgeY + badgeHeight;

        // The hover test includes both edges and matches the rectangle used for clicks.
        int bgColor = isHovered ? 0xCC1A1A1A : 0x99000000;
        guiGraphics.fill(badgeX - 1, badgeY, badgeX + prefixWidth + 2, badgeY + badgeHeight, bgColor);

        // Outline border in the channel's color
        int borderColor = (channel.getColorArgb() & 0xFFFFFF) | (isHovered ? 0xFF000000 : 0xAA000000);
        // The border keeps the channel's RGB and replaces its alpha: fully opaque when hovered,
        // 0xAA otherwise.
        guiGraphics.renderOutline(badgeX - 1, badgeY, prefixWidth + 3, badgeHeight, borderColor);

        // Render text prefix
        guiGraphics.drawString(this.font, prefixComp, badgeX + 1, badgeY + 2, channel.getColorArgb(), true);
    }

    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void onMouseClickedHead(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        int badgeX = 4;
        int badgeY = this.height - 14;
        int badgeHeight = 12;

        // Uses the same rectangle as render's hover test, with the cached width. Only the left
        // button cycles and consumes the click; other buttons inside the badge fall through to the
        // screen.
        if (mouseX >= badgeX && mouseX <= badgeX + this.ciric$lastBadgeWidth + 2 &&
                mouseY >= badgeY && mouseY <= badgeY + badgeHeight) {
            if (button == 0) {
                ChatChannelManager.cycleChannel();
                updateInputBoxBounds(); // adjust input box width live
                // Setting a return value cancels the original method, so the click never reaches
                // the input or the chat.
                cir.setReturnValue(true);
            }
        }
    }

    @Inject(method = "keyPressed", at = @At("HEAD"), cancellable = true)
    private void onKeyPressedHead(int keyCode, int scanCode, int modifiers, CallbackInfoReturnable<Boolean> cir) {
        // SHIFT+TAB to cycle channel
        if (keyCode == 258 && (modifiers & 1) != 0) { // GLFW_KEY_TAB = 258, GLFW_MOD_SHIFT = 1
            // Cancelling before the original keyPressed keeps Shift+Tab from reaching the screen's
            // own key handling, while plain Tab passes through unchanged.
            ChatChannelManager.cycleChannel();
            updateInputBoxBounds();
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "handleChatInput", at = @At("HEAD"), cancellable = true)
    private void onHandleChatInput(String message, boolean addToHistory, CallbackInfo ci) {
        // Replaces the original send logic entirely, so normalising, the empty check and history
        // are all redone here; text that is empty after normalising sends nothing.
        message = this.normalizeChatMessage(message);
        if (message.isEmpty()) {
            ci.cancel();
            return;
        }

        if (addToHistory) {
            if (this.minecraft != null) {
                // History stores the text as typed, before channel wrapping. Recalling it and
                // sending it again wraps it for whichever channel is current at that time.
                this.minecraft.gui.getChat().addRecentChat(message);
            }
        }

        String formatted = ChatChannelManager.formatOutgoingMessage(message);
        if (this.minecraft != null && this.minecraft.player != null) {
            // Under the default commands, wrapped team or direct text starts with "/" and goes out
            // as a command without the slash, for example sendCommand("teammsg hi"); other text is
            // sent as chat. Without a client or player nothing is sent, but the original is still
            // cancelled.
            if (formatted.startsWith("/")) {
                this.minecraft.player.connection.sendCommand(formatted.substring(1));
            } else {
                this.minecraft.player.connection.sendChat(formatted);
            }
        }

        ci.cancel(); // Cancel original execution to prevent sending raw, unformatted message
    }
}
