import static org.junit.Assert.*;

import org.junit.*;
import org.junit.runners.MethodSorters;

/**
 * Enemies and creatures on level 0: each kind built with d's constructor as g._ZV does for its level
 * object type, added to the live object list, and left to the game's own updates (helpers in WorldIT).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CreaturesIT {
    static int dist(Object o) throws Exception {
        return Math.abs((WorldIT.geti(o, "m_aI") >> 8) - WorldIT.px()) + Math.abs((WorldIT.geti(o, "m_bI") >> 8) - WorldIT.py());
    }

    static int count(int kind) throws Exception {
        int n = 0;
        for (Object o : (Object[]) Emu.get("g", "m_car_cd")) if (o != null && WorldIT.geti(o, "m_dB") == kind) n++;
        return n;
    }

    /** Kind 6 (type 23): an animal within 112 px that is not hidden in grass winds up and charges at the player. */
    @Test
    public void b_animalCharges() throws Exception {
        WorldIT.freeze();
        WorldIT.place(72, 200, 3);
        Object beast = WorldIT.add(6, new int[] {0, -1, 0, 0, 2}, 22, 168, 200, 80);
        int before = dist(beast);
        WorldIT.unfreeze();
        Emu.waitFor("charge (4/5)", 20000, () -> WorldIT.state(beast)[0] == 4 || WorldIT.state(beast)[0] == 5);
        Emu.waitFor("closing in", 10000, () -> dist(beast) < before - 16);
        assertEquals(2, WorldIT.state(beast)[2]); // heading left, at the player
    }

    /** Kind 7 (type 24): the smoke creature closes in from 112 px; its touch takes the player (state 50). */
    @Test
    public void c_smokeTakesPlayer() throws Exception {
        WorldIT.freeze();
        WorldIT.place(72, 200, 3);
        Object smoke = WorldIT.add(7, new int[] {0, -1, 0, 3}, 30, 160, 200, 81);
        WorldIT.unfreeze();
        Emu.waitFor("noticed (2)", 20000, () -> WorldIT.state(smoke)[0] == 2);
        Emu.waitFor("taken (50)", 20000, () -> WorldIT.d("m_jI") == 50);
        WorldIT.freeze(); // before it sinks out of sight and the game is over
        assertTrue(dist(smoke) < 40);
        WorldIT.unfreeze();
    }

    /** Kind 8 (type 25): the snake bites within reach (10 damage, poison d.m_bZ), and poison keeps draining health. */
    @Test
    public void d_snakePoisons() throws Exception {
        WorldIT.freeze();
        WorldIT.place(72, 200, 3);
        Object snake = WorldIT.add(8, new int[] {0, 0, -1}, 23, 88, 200, 82);
        WorldIT.unfreeze();
        Emu.waitFor("bitten", 20000, () -> (Boolean) Emu.get("d", "m_bZ"));
        int bitten = WorldIT.d("m_qI");
        assertTrue("bite damage", bitten <= 90);
        WorldIT.freeze();
        WorldIT.set(snake, "m_dB", (byte) 0); // no second bite
        WorldIT.unfreeze();
        Emu.waitFor("poison drains", 20000, () -> WorldIT.d("m_qI") < bitten);
    }

    /** Kind 13 (type 29): a wandering creature dies from one tool strike one tile ahead. */
    @Test
    public void e_creatureDiesToTool() throws Exception {
        WorldIT.freeze();
        WorldIT.place(72, 200, 3);
        WorldIT.give(2, 1);
        Object bug = WorldIT.add(13, new int[] {0, -1}, 27, 88, 200, 83);
        WorldIT.set(bug, "m_gI", WorldIT.geti(bug, "m_gI") | 0x80000); // held still (as a scene holds an actor) until struck
        WorldIT.unfreeze();
        WorldIT.tapUntil(Emu.FIRE, "tool (71)", () -> WorldIT.d("m_jI") == 71 || WorldIT.state(bug)[0] == 3);
        Emu.waitFor("struck (3)", 10000, () -> WorldIT.state(bug)[0] == 3 || WorldIT.geti(bug, "m_dB") == 0);
    }

    /** Kind 16 (the boss a type-27 trap spawns) chained by command 100 to the companion; three hits on trap kind 10 beat it and free the companion. */
    @Test
    public void f_bossBeatenByTraps() throws Exception {
        WorldIT.freeze();
        Object friend = WorldIT.add(4, new int[] {2, 0, 0, 1, 0}, 0, 200, 232, 84);
        Object boss = WorldIT.add(16, new int[] {0}, 30, 232, 232, 85);
        Object bomb = WorldIT.add(9, new int[] {0}, 11, 264, 264, 86);
        Object trap = WorldIT.add(10, new int[] {2}, 24, 232, 200, 87, 2);
        WorldIT.call(null, "g", "_aIIIV", 100, -1, -1);
        Object scenes = Emu.get("g", "m_lar_B");
        Emu.set("g", "m_lar_B", new byte[] {0}); // level 0 has no scenes: an empty scene 0 for the one the defeat starts
        assertSame(friend, Emu.get("d", "m_ecd"));
        assertEquals(3, WorldIT.state(boss)[0]);
        for (int hits = 1; hits <= 3; hits++) {
            WorldIT.call(trap, "d", "_eIV", 1001); // what a blast on the trap does
            if (hits < 3) assertEquals(3 - hits, WorldIT.state(boss)[3]);
        }
        assertEquals(0, WorldIT.geti(boss, "m_dB"));
        assertEquals(5, WorldIT.state(friend)[0]);
        WorldIT.set(bomb, "m_dB", (byte) 0);
        Emu.set("g", "m_lar_B", scenes);
        WorldIT.unfreeze();
    }

    /** Kind 12: fire on grass spreads to the grass cells beside and below it at its 35th frame. */
    @Test
    public void g_fireSpreads() throws Exception {
        WorldIT.freeze();
        for (int x = 184; x <= 216; x += 16)
            for (int y = 232; y <= 248; y += 16) WorldIT.call(null, "g", "_cIIV", WorldIT.call(null, "g", "_aIII", x << 8, y << 8), 6);
        Object fire = WorldIT.add(12, null, 10, 200, 232, -1);
        WorldIT.state(fire)[0] = 33; // burning for 33 frames (the placeholder flame animation ends sooner)
        WorldIT.unfreeze();
        Emu.waitFor("fire spread", 20000, () -> count(12) >= 3);
        for (Object o : (Object[]) Emu.get("g", "m_car_cd")) if (o != null && WorldIT.geti(o, "m_dB") == 12) WorldIT.added.add(o);
    }

    /** Kind 80 (type 51): walking into a block on its type-5 cell pushes it one tile (player 110 → 112). */
    @Test
    public void h_pushBlock() throws Exception {
        WorldIT.freeze();
        Object block = WorldIT.make(80, new int[] {0, 0}, 15, 232, 232, 88);
        WorldIT.call(null, "g", "_acdBV", block, (byte) 6);
        ((Object[]) Emu.get("g", "m_har_cd"))[WorldIT.g("m_byI")] = block;
        Emu.set("g", "m_byI", WorldIT.g("m_byI") + 1);
        WorldIT.call(block, "d", "_aV");
        WorldIT.added.add(block);
        WorldIT.place(200, 232, 3);
        WorldIT.unfreeze();
        Emu.press(Emu.RIGHT);
        try {
            Emu.waitFor("block moved a tile", 20000, () -> WorldIT.geti(block, "m_aI") >> 8 == 248);
        } finally {
            Emu.release(Emu.RIGHT);
        }
        assertEquals(5, (int) (Integer) WorldIT.call(null, "g", "_bIII", 248 << 8, 232 << 8));
        Emu.waitFor("player free", 10000, () -> WorldIT.d("m_jI") < 110);
    }

    /** Kind 90 (type 70): a spawner firing in the frame that drops a removed object from the list still fires and the list closes up. */
    @Test
    public void i_spawnerFiresAsAnObjectIsRemoved() throws Exception {
        WorldIT.freeze();
        Object gone = WorldIT.add(13, new int[] {0, -1}, 27, 88, 200, 91, 0);
        Object spawner = WorldIT.add(90, new int[] {0, 0, 16, 16, 0, 999, 0, 1, 0, 0}, 14, 200, 200, 92, 2);
        WorldIT.call(spawner, "d", "_bIV", 1); // firing: its wind-up done, its count at 1
        WorldIT.set(gone, "m_dB", (byte) 0);
        WorldIT.unfreeze();
        Emu.waitFor("fired (back to 0)", 5000, () -> WorldIT.state(spawner)[0] == 0);
        Object[] list = (Object[]) Emu.get("g", "m_car_cd");
        for (int i = 0; i < WorldIT.g("m_buI"); i++) assertNotNull("slot " + i, list[i]);
    }

    /** A guard's sight line (d._bIZ) up to the player is blocked by a wall cell of type 10 between them. */
    @Test
    public void y_guardSeesNotThroughAWall() throws Exception {
        WorldIT.freeze();
        WorldIT.place(72, 200, 1);
        Object guard = WorldIT.make(5, new int[] {0, 0}, 0, 72, 248, 89);
        Object cell = WorldIT.call(null, "g", "_aIII", 72 << 8, 224 << 8);
        Object type = WorldIT.call(null, "g", "_bIII", 72 << 8, 224 << 8);
        WorldIT.call(null, "g", "_cIIV", cell, 10);
        try {
            assertFalse((Boolean) WorldIT.call(guard, "d", "_bIZ", 0));
        } finally {
            WorldIT.call(null, "g", "_cIIV", cell, type);
        }
        WorldIT.unfreeze();
    }

    /** Kind 5 (type 22): a patrolling guard that faces the player within 64 px spots him (8), chases (7) and strikes: game over 40. */
    @Test
    public void z_guardSpotsAndStrikes() throws Exception {
        WorldIT.freeze();
        WorldIT.place(72, 200, 1);
        Object guard = WorldIT.make(5, new int[] {0, 0}, 0, 72, 248, 89);
        WorldIT.call(guard, "d", "_aIar_IV", 2, new int[] {0, -32, 5, 0, 0, 5});
        WorldIT.call(guard, "d", "_bIV", 5);
        WorldIT.call(null, "g", "_bcdV", guard);
        WorldIT.unfreeze();
        Emu.waitFor("spotted (8) or chasing (7)", 20000, () -> WorldIT.state(guard)[0] == 8 || WorldIT.state(guard)[0] == 7);
        Emu.waitFor("game over 40", 30000, () -> WorldIT.g("m_apI") == 11 && WorldIT.g("m_btI") == 40);
        Emu.screenshot("guard-game-over");
    }

    @BeforeClass
    public static void start() throws Exception { WorldIT.toPlay(); }

    @After
    public void clean() throws Exception {
        if (WorldIT.g("m_apI") != 11) WorldIT.reset();
    }
}
