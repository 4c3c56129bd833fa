import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Story scenes (J23), the radio mini-game (J24), the countdown and the number terminal (J25). Level 0
 * holds no scene scripts, so the tests write script bytes (RESOURCES.md §4.4) and run them through g's own
 * parser {@code _aar_BV} and scene runner; script commands go through {@code g._aIIIV(cmd, arg1, arg2)}.
 */
public class SceneIT {
    static final int NPC_LINE = 525;

    @BeforeClass
    public static void boot() throws Exception {
        Emu.start();
        Emu.waitFor("the sound question", 60000, () -> Emu.getInt("g", "state") == 5);
        // sound off: with sound on, the boot throws in _atV (players null) on this host; not these jobs
        pressUntil("the title", Emu.SOFT_R, () -> Emu.getInt("g", "state") != 5);
        pressUntil("the main menu", Emu.FIRE, () -> Emu.getInt("g", "state") == 2);
        Thread.sleep(500);
        pressUntil("new game", Emu.FIRE, () -> Emu.getInt("g", "state") != 2);
        toPlay();
    }

    /** Taps key (held 200 ms, a latch can miss shorter taps on a loaded machine) until cond holds. */
    static void pressUntil(String what, int key, Callable<Boolean> cond) throws Exception {
        Emu.waitFor(what, 60000, () -> {
            if (cond.call()) return true;
            Emu.tap(key, 200);
            Thread.sleep(400);
            return cond.call();
        });
    }

    /** Presses FIRE until free play (state 4, sub-state 0): past the loader, the intro card or a game over. */
    static void toPlay() throws Exception {
        pressUntil("free play", Emu.FIRE, () -> Emu.getInt("g", "state") == 4 && Emu.getInt("g", "m_apI") == 0);
    }

    /** Runs code with the game loop paused (g.paused skips update and paint). */
    static void frozen(Callable<?> c) throws Exception {
        Emu.set("g", "paused", true);
        Thread.sleep(300);
        try {
            c.call();
        } finally {
            Emu.set("g", "paused", false);
        }
    }

    static Object g(String name, Object... args) throws Exception {
        for (Method m : Emu.cls("g").getDeclaredMethods())
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                return m.invoke(null, args);
            }
        throw new NoSuchMethodException(name);
    }

    static int gi(String f) throws Exception { return Emu.getInt("g", f); }

    static int at(String f, int i) throws Exception { return ((Number) Array.get(Emu.get("g", f), i)).intValue(); }

    /** Script bytes: u8 and little-endian s16 values. */
    static final class Script {
        final ByteArrayOutputStream o = new ByteArrayOutputStream();
        Script u8(int... v) { for (int x : v) o.write(x); return this; }
        Script s16(int... v) { for (int x : v) { o.write(x & 255); o.write(x >> 8 & 255); } return this; }
        byte[] bytes() { return o.toByteArray(); }
    }

    static Object npc() throws Exception {
        Object[] objs = (Object[]) Emu.get("g", "m_car_cd");
        for (Object o : objs)
            if (o != null && ((Number) Emu.cls("d").getField("m_dS").get(o)).intValue() == 50) return o;
        throw new AssertionError("no NPC 50");
    }

    static int npcX() throws Exception { return Emu.cls("d").getField("m_aI").getInt(npc()) >> 8; }

    /**
     * J23: scene 1 (id 5) = a camera entry (keyframes 0 and 20) and the NPC bound as an actor (keyframe 0: a
     * dialogue line, item 3 by command 120; keyframe 40: moved right with objective text 86 by command 31).
     * It plays letterboxed (110) with the typed line advanced by FIRE, runs its commands, ends back in play and is
     * recorded as seen; replayed, it shows the skip hint and key 0 skips it, which key 0 did not the first time.
     */
    @Test
    public void scriptSceneRunsLetterboxedWithDialogueAndIsSkippableOnReplay() throws Exception {
        toPlay();
        byte[] script = new Script().u8(2).s16(9).u8(0).s16(5).u8(2)
                .u8(1, 1).s16(2)
                .s16(0).u8(1).u8(11).s16(0, 0)
                .s16(20).u8(1).u8(11).s16(40, 30)
                .u8(2, 1).s16(50).s16(2)
                .s16(0).u8(4).u8(21).s16(136, 40).u8(101).s16(50).u8(100).s16(NPC_LINE).u8(38).s16(120, 3)
                .s16(40).u8(2).u8(21).s16(168, 40).u8(102).s16(86).u8(0)
                .bytes();
        int items = at("m_iar_I", 3);
        frozen(() -> g("_aar_BV", (Object) script));
        assertEquals(2, gi("m_NI"));
        int key = (gi("m_atI") << 8) + 2;
        frozen(() -> g("_bIV", 1));
        assertEquals(110, gi("m_apI"));
        boolean seen = false;
        for (short k : (short[]) Emu.get("g", "m_far_S")) seen |= k == key;
        assertTrue("recorded as seen", seen);
        assertEquals(false, Emu.get("g", "m_kZ"));

        Emu.waitFor("the typed line", 20000, () -> gi("m_BI") == NPC_LINE && gi("m_TI") == 16);
        Emu.screenshot("scene-dialogue");
        Emu.tap('0', 250);
        Thread.sleep(300);
        assertEquals("key 0 does not skip an unseen scene", NPC_LINE, gi("m_BI"));
        pressUntil("the line closed by FIRE", Emu.FIRE, () -> gi("m_BI") == -1);
        Emu.waitFor("the camera key frame", 20000, () -> Emu.cls("d").getField("m_aI").getInt(Emu.get("g", "m_fcd")) == -(40 << 8));
        assertEquals(110, gi("m_apI"));
        Emu.waitFor("back to play", 20000, () -> gi("m_apI") == 0);
        assertEquals("item 3 given by command 120", items + 1, at("m_iar_I", 3));
        assertEquals("objective by command 31", 86, gi("m_aWI"));
        assertEquals("actor at its last key frame", 168, npcX());

        frozen(() -> g("_bIV", 1));
        assertEquals(true, Emu.get("g", "m_kZ"));
        Thread.sleep(500);
        Emu.screenshot("scene-replay-skip-hint");
        Emu.tap('0', 250);
        Emu.waitFor("skipped to play", 20000, () -> gi("m_apI") == 0);
        assertEquals("the skipped scene still ran its commands", items + 2, at("m_iar_I", 3));
        assertEquals(168, npcX());
    }

    /** J23: command 160 shows text card 130 (sub-state 10); FIRE closes it only once "continue" (37) shows. */
    @Test
    public void textCardCommandClosesOnlyAfterContinueShows() throws Exception {
        toPlay();
        frozen(() -> g("_aIIIV", 160, 130, 60));
        Emu.waitFor("the text card", 20000, () -> gi("m_apI") == 10 && gi("m_aFI") == 130);
        Emu.tap(Emu.FIRE, 200);
        Thread.sleep(300);
        assertEquals("FIRE before the continue label", 10, gi("m_apI"));
        Emu.waitFor("the continue label", 20000, () -> gi("m_aGI") == 0);
        Emu.screenshot("text-card-continue");
        pressUntil("the card closed", Emu.FIRE, () -> gi("m_apI") == 0);
    }

    /**
     * J24: command 150 opens the radio (sub-state 2); right/left move the needle; *1397* snaps it to the target;
     * messages 98, 99, 100 come in turn, then text card 131 and the chapter starting at this map (5) is unlocked.
     */
    @Test
    public void radioTunesToMessagesThenUnlocksChapter() throws Exception {
        toPlay();
        frozen(() -> g("_bIIIIV", 5, 72, 72, 1)); // the radio's map (its dial sprite 41 is loaded there)
        toPlay();
        assertEquals(5, gi("m_atI"));
        assertTrue("chapter 4 (map 5) still locked", gi("m_asI") < 4);
        frozen(() -> g("_aIIIV", 150, -1, -1));
        Emu.waitFor("the radio", 20000, () -> gi("m_apI") == 2);
        assertEquals(10, gi("m_WI"));
        int target = gi("m_XI");
        assertTrue(target >= 120 && target < 180);
        Emu.tap(Emu.RIGHT, 800);
        Thread.sleep(800);
        int w = gi("m_WI");
        assertTrue("right moves the needle up: " + w, w > 10);
        Emu.tap(Emu.LEFT, 500);
        Thread.sleep(800);
        assertTrue("left moves the needle down", gi("m_WI") < w);
        Emu.screenshot("radio");
        for (int n = 0; n < 6 && gi("m_WI") != target; n++)
            for (char k : "*1397*".toCharArray()) Emu.tap(k, 80);
        assertEquals("*1397* snaps the needle", target, gi("m_WI"));
        StringBuilder shown = new StringBuilder();
        Emu.waitFor("messages then card 131", 60000, () -> {
            String m = " " + at("m_rar_I", gi("m_aaI"));
            if (gi("m_apI") == 2 && !shown.toString().endsWith(m)) shown.append(m);
            return gi("m_apI") == 10;
        });
        assertEquals("messages in turn", " 98 99 100", shown.toString());
        assertEquals(131, gi("m_aFI"));
        assertEquals("chapter 4 unlocked", 4, gi("m_asI"));
        toPlay();
    }

    /**
     * J25: 171 needs a running countdown; 170 starts it once (900 ticks, not restarted); the terminal takes
     * digits, right soft deletes a number digit by digit and leaves when empty, a wrong code is cleared, the code
     * 4 8 15 16 23 42 stops the timer and plays scene 0; expiry gives game over text 40.
     */
    @Test
    public void countdownAndTerminalCode() throws Exception {
        toPlay();
        byte[] script = new Script().u8(1).s16(9).u8(1).u8(1, 0).s16(2)
                .s16(0).u8(1).u8(11).s16(0, 0).s16(10).u8(1).u8(11).s16(16, 16).bytes();
        frozen(() -> { g("_aar_BV", (Object) script); return g("_aIIIV", 171, -1, -1); });
        Thread.sleep(500);
        assertEquals("no terminal without a countdown", 0, gi("m_apI"));
        frozen(() -> g("_aIIIV", 170, -1, -1));
        Emu.waitFor("the clock ticking", 10000, () -> gi("m_acI") < 895);
        frozen(() -> g("_aIIIV", 170, -1, -1));
        assertTrue("170 does not restart a running clock", gi("m_acI") < 895);

        frozen(() -> g("_aIIIV", 171, -1, -1));
        Emu.waitFor("the terminal", 10000, () -> gi("m_apI") == 5);
        type("4815");
        assertEquals("4 8 15", "4 8 15 0", code());
        Emu.tap(Emu.SOFT_R, 200);
        Thread.sleep(300);
        assertEquals("right soft takes the last digit", "4 8 1 0", code());
        assertEquals(1, gi("m_cB"));
        Emu.tap(Emu.SOFT_R, 200);
        Thread.sleep(300);
        assertEquals(2, gi("m_bB"));
        type("151623");
        type("41");
        assertEquals("4 8 15 16 23 41", code());
        Emu.screenshot("terminal");
        Emu.tap(Emu.SOFT_L, 200);
        Thread.sleep(400);
        assertEquals("a wrong code is cleared", 0, gi("m_bB"));
        Emu.tap(Emu.SOFT_R, 200);
        Emu.waitFor("right soft leaves an empty terminal", 10000, () -> gi("m_apI") == 0);

        frozen(() -> g("_aIIIV", 171, -1, -1));
        Emu.waitFor("the terminal again", 10000, () -> gi("m_apI") == 5);
        type("4815162342");
        Emu.tap(Emu.SOFT_L, 200);
        Emu.waitFor("accepted", 10000, () -> (Boolean) Emu.get("g", "m_nZ"));
        int clock = gi("m_acI");
        Emu.waitFor("scene 0", 20000, () -> gi("m_apI") == 110);
        assertEquals(false, Emu.get("g", "m_mZ"));
        assertEquals("the clock stopped", clock, gi("m_acI"));
        Emu.waitFor("scene over", 20000, () -> gi("m_apI") == 0);

        frozen(() -> {
            g("_aIIIV", 170, -1, -1);
            Emu.set("g", "m_acI", 5);
            return null;
        });
        Emu.waitFor("game over", 20000, () -> gi("m_apI") == 11);
        assertEquals(40, gi("m_btI"));
        toPlay();
    }

    static void type(String digits) throws Exception {
        for (char c : digits.toCharArray()) {
            Emu.tap(c, 150);
            Thread.sleep(100);
        }
    }

    static String code() throws Exception {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < Math.max(gi("m_bB"), 4); i++) s.append(i > 0 ? " " : "").append(at("m_rar_B", i));
        return s.toString();
    }
}
