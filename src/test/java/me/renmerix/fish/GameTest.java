/*
 * Plays one whole game on one shared server, the tests running in order. Setup stores the lobby,
 * the room and five distributors at room 1..5 0 0, has five players join, and waits in real time
 * through the countdown. The tests then drive the game clock by hand with ticks and by setting
 * Dist.timeUntilEnd.
 */
package me.renmerix.fish;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.stream.Collectors;

import me.renmerix.fish.handlers.Game;
import me.renmerix.fish.handlers.PlayerState;
import me.renmerix.fish.handlers.Score;
import me.renmerix.fish.listeners.ProjectileEvent;
import me.renmerix.fish.threads.Dist;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.projectiles.ProjectileSource;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/** One whole game: the 60-second countdown is waited for, the game's end is reached through Dist and quits. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GameTest extends ServerTest {
    /**
     * The look line for the rod each member holds; its lore gives the points per kind checked in
     * the scoring test.
     */
    private static final String ROD = " holds 1 FISHING_ROD Fishing Party Rod [Nether Star = 10, Iron Ingot = 5, Gold Ingot = 7, Coal = 2]\n";
    @TempDir
    static File folder;
    /**
     * Everything printed until the game start, kept for the countdown check.
     */
    static String countdown;

    @BeforeAll
    static void playUntilTheStart() throws Exception {
        start(folder);
        type("join Ann", "op Ann", "tp Ann lobby 0 0 0", "Ann /fparty setlobby", "tp Ann room 0 0 0", "Ann /fparty setroom");
        String[] distributors = {"one", "two", "three", "four", "five"};
        for (int i = 0; i < 5; i++) {
            type("tp Ann room " + (i + 1) + " 0 0", "Ann /fparty setdist " + distributors[i]);
        }
        type("join Bob", "join Cid", "join Dan", "join Eve");
        for (String name : new String[] {"Ann", "Bob", "Cid", "Dan", "Eve"}) {
            server.line(name + " /fparty join");
        }
        // Seventy seconds leave room for the 60-second countdown.
        countdown = await("[Eve] [FishParty] 5 minutes until the game end.", 70);
        Thread.sleep(1000);
        // Clears what was printed just after the start, so each test's type calls begin empty.
        take();
    }

    @Test
    @Order(1)
    void theGameStartsInTheRoomWithTheRod() {
        // Keeps Ann's countdown lines and only their digits, so the announced seconds must run 60,
        // 30, 10 down to 1.
        assertEquals("60 30 10 9 8 7 6 5 4 3 2 1", Arrays.stream(countdown.split("\n"))
                .filter(line -> line.startsWith("[Ann]") && line.endsWith(" seconds until the game start."))
                .map(line -> line.replaceAll("\\D", "")).collect(Collectors.joining(" ")));
        // The start moves members to the stored room at 0 0 0 and gives them the rod.
        assertEquals("Bob is at room 0.0 0.0 0.0\nBob" + ROD, type("look Bob"));

        ticks(20);
        String drops = "dropped 1 IRON_INGOT at room 1.0 0.0 0.0\ndropped 1 NETHER_STAR at room 2.0 0.0 0.0\n"
                + "dropped 1 GOLD_INGOT at room 3.0 0.0 0.0\ndropped 1 COAL at room 4.0 0.0 0.0\ndropped 1 COAL at room 5.0 0.0 0.0\n";
        // After one second of ticks, each distributor from one to five drops one item at its
        // place.
        assertTrue(type("look Bob").endsWith(drops));
        Dist.timeUntilEnd = 291;
        ticks(20);
        assertFalse(type("look Bob").contains("dropped"));
        ticks(20);
        // From 291 the next second drops nothing and the earlier drops are gone; the second after
        // that drops the same five again.
        assertTrue(type("look Bob").endsWith(drops));
    }

    @Test
    @Order(2)
    void aHookOnOneItemOfTheFourKindsScores() {
        // Each kind scores its lore value and the total adds up: 10 + 7 + 5 + 2 = 24.
        assertEquals("[Bob] [FishParty] Score: +10 Total Score: 10\n", type("fish Bob NETHER_STAR"));
        assertEquals("[Bob] [FishParty] Score: +7 Total Score: 17\n", type("fish Bob GOLD_INGOT"));
        assertEquals("[Bob] [FishParty] Score: +5 Total Score: 22\n", type("fish Bob IRON_INGOT"));
        assertEquals("[Bob] [FishParty] Score: +2 Total Score: 24\n", type("fish Bob COAL"));
        // The hooked items are gone, so a second hook scores nothing; a stack of two gold scores
        // nothing and is left lying.
        assertEquals("", type("fish Bob NETHER_STAR", "drop Bob GOLD_INGOT 2", "fish Bob GOLD_INGOT"));
        assertTrue(type("look Bob").contains("dropped 2 GOLD_INGOT"));

        // A mob's arrow, and the hook of a player who is not in the game, score nothing.
        new ProjectileEvent(main.plugin).onHit(new ProjectileHitEvent(new Projectile(EntityType.ARROW, null, new ProjectileSource() {}), player("Bob")));
        assertEquals("", type("join Zed", "tp Zed room 0 0 0", "fish Zed COAL"));
        // Zed is not in the game, so the coal is not taken.
        assertTrue(type("look Bob").contains("dropped 1 COAL"));
    }

    @Test
    @Order(3)
    void leavingAfterTheStartKeepsTheGameForTwo() {
        type("Eve /fparty leave");
        assertEquals("Eve is at lobby 0.0 0.0 0.0\n", type("look Eve"));
        // Leaving after the start sends Eve to the lobby and takes her off the Score table, and
        // she cannot rejoin.
        assertThrows(NullPointerException.class, () -> Score.checkScore(player("Eve")));
        assertEquals("[Eve] [FishParty] The game has already started!\n", type("Eve /fparty join"));
        type("quit Dan", "quit Cid");
        // Two quits leave Ann and Bob, and the game keeps running.
        assertTrue(Game.hasStarted());
        assertTrue(type("look Ann").contains("Ann" + ROD));
    }

    @Test
    @Order(4)
    void theBestScoreWinsAndEveryoneGoesBack() throws InterruptedException {
        Dist.timeUntilEnd = 1;
        ticks(20);
        // The last second ends the game and Bob's 24 is the best score.
        assertTrue(take().contains("[Ann] [FishParty] Bob has win the game!! Score: 24\n"));
        ticks(40);
        // The clock stays at 0 after the end.
        assertEquals(0, Dist.timeUntilEnd);

        // Ann's quit sends Bob the winner line again and moves him back to the lobby, out of the
        // game and off the Score table.
        assertTrue(type("quit Ann").contains("[Bob] [FishParty] Bob has win the game!! Score: 24\n"));
        assertEquals("Bob is at lobby 0.0 0.0 0.0\n", type("look Bob"));
        assertFalse(PlayerState.inGame(player("Bob")) || Game.hasStarted());
        assertThrows(NullPointerException.class, () -> Score.checkScore(player("Bob")));

        // The countdown and the game clock end with the game, so the next one runs them once.
        Thread.sleep(3000);
        // After three seconds no live thread may be running code from the threads package.
        assertFalse(Thread.getAllStackTraces().keySet().stream().anyMatch(t -> Arrays.toString(t.getStackTrace()).contains(".threads.")));
    }
}
