/*
 * These tests run the mod end to end through the stub client's `Main.main`, with Alice and Bob in
 * the tab list. Each test feeds scripted stdin lines (keys, clicks, received lines, typed text),
 * captures everything printed, and checks the draw, send and vanilla-fallback lines. The selected
 * channel and the Config values are static, so each run resets the channel and the config test
 * restores its commands.
 */
package fun.velrivio.ciriceventchat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fun.velrivio.ciriceventchat.chat.ChatChannel;
import fun.velrivio.ciriceventchat.chat.ChatChannelManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class ChatJobsTest {
    private static String run(String input) throws Exception {
        // An earlier test may leave another channel selected; without this reset, the badge and
        // send checks would depend on test order.
        ChatChannelManager.setCurrentChannel(ChatChannel.ALL);
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        // By this point `System.out` is already the capture stream, so error and log output land
        // in the same buffer, in order.
        System.setErr(System.out);
        System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
        try {
            Main.main(new String[] {"Alice", "Bob"});
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    private static List<String> lines(String printed, String part) {
        return printed.lines().filter(l -> l.contains(part)).toList();
    }

    @Test
    void loadRegistersClientConfigAndLogs() throws Exception {
        String printed = run("");
        assertTrue(printed.contains("CLIENT config of ciriceventchat registered") && printed.contains("CiricEventChat initialized"));
    }

    @Test
    void badgeDrawsAfterVanillaAndBrightensUnderTheMouse() throws Exception {
        String printed = run("click 300 10 0\nclick 6 230 1\n");
        assertTrue(printed.contains("text 62,228 FFE0E0E0 \nfill 3,214 157,224 66000000\ntext 5,215 00AAAAAA Shift+Tab — сменить канал\n"
                + "fill 3,226 60,238 99000000\noutline 3,226 57x12 AA55FF55\ntext 5,228 FF55FF55 [Всем] > \n"), printed);
        assertTrue(printed.contains("fill 3,226 60,238 CC1A1A1A\noutline 3,226 57x12 FF55FF55\n"), printed);
    }

    @Test
    void shiftTabCyclesAndMovesTheInputPlainTabGoesToVanilla() throws Exception {
        String printed = run("shift+tab\nshift+tab\nshift+tab\ntab\n");
        assertEquals(List.of("text 5,228 FF55FFFF [Команде] > ", "text 5,228 FFFF55FF [Лично] > ",
                "text 5,228 FF55FF55 [Всем] > ", "text 5,228 FF55FF55 [Всем] > "), lines(printed, "text 5,228"));
        // Characters 5 and 6 hold the input's x in lines such as "text 80,228 ...". It is 80 after
        // Team, 68 after Direct and 62 for All, so the field follows the badge width. This parsing
        // only works for two-digit x values.
        assertEquals(List.of("80", "68", "62", "62"), lines(printed, "FFE0E0E0").stream().map(l -> l.substring(5, 7)).toList());
        // Shift+Tab arrives as key 258 with modifier 1 and is consumed. Only the plain Tab, with
        // modifier 0, falls through to the screen.
        assertEquals(List.of("vanilla key 258 0"), lines(printed, "vanilla"));
    }

    @Test
    void onlyALeftClickOnTheBadgeCyclesAndIsConsumed() throws Exception {
        String printed = run("click 6 230 0\nclick 6 230 1\nclick 100 230 0\n");
        // The first left click on the badge selects Team, and each of the three steps redraws that
        // badge, giving three lines. The right click and the click beside the badge both fall
        // through.
        assertEquals(3, lines(printed, "[Команде]").size());
        assertEquals(List.of("vanilla click 6,230 1", "vanilla click 100,230 0"), lines(printed, "vanilla"));
    }

    @Test
    void enterSendsOnTheChannelAndHistoryKeepsTheText() throws Exception {
        String printed = run(" hello \n\n   \nshift+tab\ngg\n/spawn\nshift+tab\nBob hi\n");
        // " hello " is trimmed and sent as chat, and blank lines send nothing. On Team, gg becomes
        // teammsg; /spawn ignores the channel. On Direct, "Bob hi" becomes msg Bob hi.
        assertEquals(List.of("sent chat: hello", "sent command: teammsg gg", "sent command: spawn",
                "sent command: msg Bob hi"), lines(printed, "sent"));
        // History keeps each trimmed text as typed, slash included, and has no blank entries.
        assertEquals(List.of("hello", "gg", "/spawn", "Bob hi"), Minecraft.getInstance().gui.getChat().getRecentChat());
    }

    @Test
    void teamAndDirectCommandsComeFromTheConfig() throws Exception {
        Config.TEAM_COMMAND.set("/party");
        Config.DIRECT_COMMAND.set("/w");
        try {
            String printed = run("shift+tab\ngg\nshift+tab\nBob hi\n");
            assertEquals(List.of("sent command: party gg", "sent command: w Bob hi"), lines(printed, "sent"));
        } finally {
            Config.TEAM_COMMAND.set("/teammsg");
            Config.DIRECT_COMMAND.set("/msg");
        }
    }

    @Test
    void chatLinesFromTabListPlayersShowTheirFace() throws Exception {
        String printed = run("receive [Лично ➔ alice]: meet at spawn\nreceive Server restarts soon\nreceive <Zed> who\n");
        assertTrue(printed.contains("face minecraft:skins/alice 4,191 8\ncolor 1.00 1.00 1.00 1.00\n"
                + "text 14,191 FFFFFFFF [Лично ➔ alice]: meet at spawn\n"), printed);
        assertTrue(printed.contains("text 4,182 FFFFFFFF Server restarts soon\ntext 4,191 FFFFFFFF <Zed> who\n"), printed);
        // Alice's line is redrawn after each of the three receives, giving one face per render.
        // Zed is not in the tab list, and the server line has no sender.
        assertEquals(3, lines(printed, "face").size());
    }
}
