/*
 * Checks what enabling does, each test on its own stub server and temporary folder: a fresh folder
 * gets the bundled files and no lobby, and an existing room file is kept and its lobby used.
 */
package me.renmerix.fish;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EnableTest extends ServerTest {

    @Test
    void theFirstStartCopiesTheFilesAndAsksForALobby(@TempDir File folder) throws Exception {
        start(folder);
        File data = new File(folder, "plugins/FishParty");
        // The bundled files must be copied byte for byte from the build output.
        for (String name : new String[] {"room.yml", "config.yml"}) {
            assertArrayEquals(Files.readAllBytes(new File("target/classes", name).toPath()),
                    Files.readAllBytes(new File(data, name).toPath()));
        }
        assertNotNull(server.getPluginManager().getPermission("fparty.admin"));
        // Without a lobby in room.yml, each joining player is asked to set one.
        assertEquals("[Steve] [FishParty] Please set the lobby as soon as possible!\n", type("join Steve"));
        assertTrue(type("Steve /fparty").startsWith("[Steve] [FishParty] Usage: /fparty <join|leave|"));

        server.stop();
        // Stopping calls onDisable, which leaves main.plugin null.
        assertNull(main.plugin);
    }

    @Test
    void anExistingRoomIsKeptAndItsLobbyUsed(@TempDir File folder) throws Exception {
        File room = new File(folder, "plugins/FishParty/room.yml");
        room.getParentFile().mkdirs();
        byte[] lobby = "Lobby: {world: world, x: 1, y: 2, z: 3}\n".getBytes(StandardCharsets.UTF_8);
        Files.write(room.toPath(), lobby);

        start(folder);
        assertArrayEquals(lobby, Files.readAllBytes(room.toPath()));
        // The stub puts joiners at world 0 0 0, so 1.0 2.0 3.0 shows the plugin moved Alex to the
        // stored lobby.
        assertEquals("Alex is at world 1.0 2.0 3.0\n", type("join Alex", "look Alex"));
    }
}
