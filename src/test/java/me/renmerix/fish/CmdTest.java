/*
 * Tests the fparty command on the stub server; the ordered tests share one server started once,
 * with Admin made op and standing at arena 1 2 3. The first sets places, the second joins players
 * until the fifth starts the countdown, and the third leaves and quits until it stops.
 */
package me.renmerix.fish;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import me.renmerix.fish.handlers.Game;
import me.renmerix.fish.handlers.PlayerState;
import me.renmerix.fish.handlers.Score;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/** Setting the places, joining and leaving before the game starts. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CmdTest extends ServerTest {
    @TempDir
    static File folder;

    @BeforeAll
    static void startServer() throws Exception {
        start(folder);
        type("join Admin", "op Admin", "join Guest", "tp Admin arena 1 2 3");
    }

    @Test
    @Order(1)
    void onlyAnAdminSetsThePlaces() {
        // Guest is not op, so the permission check refuses before anything is written.
        assertEquals("[Guest] [FishParty] You don't have permission to do that!\n", type("Guest /fparty setroom"));
        assertTrue(type("Admin /fparty setdist six").startsWith("[Admin] [FishParty] Usage: /fparty"));
        assertEquals("[Admin] [FishParty] Lobby set!\n[Admin] [FishParty] Distributor.five set!\n",
                type("Admin /fparty setlobby", "Admin /fparty setdist five"));

        FileConfiguration room = YamlConfiguration.loadConfiguration(main.plugin.getRoomConfigFile());
        assertEquals("arena", room.getString("Lobby.world"));
        assertEquals(3.0, room.getDouble("Distributor.five.z"));
        // Only Guest tried setroom, so nothing was stored at Room.
        assertNull(room.getString("Room"));
    }

    @Test
    @Order(2)
    void theFifthPlayerStartsTheCountdown() throws Exception {
        type("join P1", "join P2", "join P3", "join P4", "join P5");
        // The join broadcast reaches every online player, Guest included, though Guest is not in
        // the game.
        String joined = type("P1 /fparty join", "P2 /fparty join", "P3 /fparty join", "P4 /fparty join");
        assertTrue(joined.contains("[Guest] [FishParty] P4 joined the game!"));
        // Four members are below five, so no countdown yet.
        assertFalse(Game.canStart());
        assertEquals("[P1] [FishParty] You are already in the game!\n", type("P1 /fparty join"));

        server.line("P5 /fparty join");
        // The countdown message may come after the command returns, so the test waits for it.
        await("Minimum players reached! Started Countdown!", 5);
        type("Guest /fparty join");
        for (String name : new String[] {"P1", "P5", "Guest"}) {
            // Guest joined during the countdown, so it sits on the Score table at 0 like the first
            // five.
            assertEquals(0, Score.checkScore(player(name)));
        }
        String fished = type("drop P1 COAL 1", "fish P1 COAL", "look P1");
        // Before the start, a hook on coal scores nothing and the coal stays.
        assertFalse(fished.contains("Score"));
        assertTrue(fished.contains("dropped 1 COAL"));
    }

    @Test
    @Order(3)
    void fewerThanFiveStopTheCountdown() throws Exception {
        assertTrue(type("P5 /fparty leave").contains("[P5] [FishParty] You left the game!"));
        // Four remain after the leave, yet the countdown still runs until a quit.
        assertTrue(Game.canStart());
        assertEquals("[P5] [FishParty] You are not in the game!\n", type("P5 /fparty leave"));

        server.line("quit P4");
        await("Not enough players! Countdown Stopped!", 3);
        assertFalse(Game.canStart());
        // Stopping the countdown also takes the remaining members out of the game.
        assertFalse(PlayerState.inGame(player("P1")));
    }
}
