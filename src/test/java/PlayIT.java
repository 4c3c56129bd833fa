import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.Test;

/**
 * Play on the placeholder levels: loading (J16), walking and the camera (J17), the action key (J18), damage,
 * poison and death (J20), and the balance log (J26). Frame-exact checks freeze the game loop (g.paused) and run
 * its frames by hand (g.latchKeys key latch + g.update update) with keys sent to the canvas.
 */
public class PlayIT {
    static boolean booted;

    // ---- the running game ----
    static int gi(String f) throws Exception { return Emu.getInt("g", f); }
    static int di(String f) throws Exception { return Emu.getInt("d", f); }
    static Object player() throws Exception { return Emu.get("g", "m_ecd"); }

    static Field field(Object o, String name) throws Exception {
        Field f = (o instanceof Class ? (Class<?>) o : o.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    static int px(Object d, String f) throws Exception { return field(d, f).getInt(d) >> 8; }

    static Object call(Object target, String cls, String name, Object... args) throws Exception {
        for (Method m : Emu.cls(cls).getDeclaredMethods())
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true); // a method handle: Method.invoke's generated accessor fails in the MIDlet loader
                java.lang.invoke.MethodHandle h = java.lang.invoke.MethodHandles.lookup().unreflect(m);
                if (target != null) h = h.bindTo(target);
                try {
                    return h.invokeWithArguments(args);
                } catch (Throwable t) {
                    throw new RuntimeException(t);
                }
            }
        throw new NoSuchMethodException(name);
    }

    /** Free play (state 4, sub-state 0): boots and starts a new game once, otherwise passes any card or reload. */
    static void play() throws Exception {
        if (!booted) {
            IgpIT.bootToMenu(null);
            booted = true;
            assertEquals(1, IgpIT.row());
            IgpIT.tapUntil(Emu.FIRE, () -> gi("state") == 10);
        }
        if (Emu.get("g", "paused") == Boolean.TRUE) Emu.set("g", "paused", false);
        for (int i = 0; i < 120 && !(gi("state") == 4 && gi("m_apI") == 0); i++) {
            if (gi("state") != 10 || gi("m_gI") >= 13) Emu.tap(Emu.FIRE, 200);
            Thread.sleep(250);
        }
        assertEquals("free play", 4, gi("state"));
        assertEquals(0, gi("m_apI"));
    }

    /** Stops the loop between frames (a frame in progress ends first). */
    static void freeze() throws Exception {
        Emu.set("g", "paused", true);
        int f;
        do {
            f = gi("m_fI");
            Thread.sleep(300);
        } while (f != gi("m_fI"));
    }

    static void frames(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            call(null, "g", "latchKeys");
            call(null, "g", "update");
        }
    }

    static void key(int k, boolean down) throws Exception {
        call(Emu.current(), "g", down ? "keyPressed" : "keyReleased", k);
    }

    /** Puts the (frozen) player standing at pixel x, y facing down. */
    static void place(int x, int y) throws Exception {
        Object p = player();
        field(p, "m_aI").setInt(p, x << 8);
        field(p, "m_bI").setInt(p, y << 8);
        call(p, "d", "_dIV", 0);
        Emu.set("d", "m_mI", 1);
        frames(1);
    }

    /** Holds RIGHT in real time until the loader (state 10) starts. */
    static void walkRightIntoExit() throws Exception {
        Emu.set("g", "paused", false);
        Emu.press(Emu.RIGHT);
        try {
            Emu.waitFor("the exit trigger starts the loader", 30000, () -> gi("state") == 10);
        } finally {
            Emu.release(Emu.RIGHT);
        }
        Emu.waitFor("the loading card waits for a key (step 14)", 30000, () -> gi("state") == 10 && gi("m_gI") >= 13);
    }

    @Test
    public void loadsLevelsAndChangesMapAtTheExit() throws Exception {
        play();
        freeze();
        place(72, 72); // row 4: the exit trigger covers cols 11-12 of rows 3-4
        int map = gi("m_atI"), chapters = gi("m_asI");
        walkRightIntoExit();
        assertEquals("next level", map + 1, gi("m_atI"));
        assertEquals("no chapter banner", -1, gi("m_bsI"));
        Emu.screenshot("loading-next-level");
        play();
        assertEquals(map + 1, gi("m_atI"));
        // the exit of the new level, pointed at chapter start map 4, unlocks chapter 3 and shows its banner
        freeze();
        Object[] triggers = (Object[]) Emu.get("g", "m_dar_cd");
        for (int i = 0; i < gi("m_bvI"); i++) {
            int[] t = (int[]) field(triggers[i], "m_bar_I").get(triggers[i]);
            if (t != null && t[0] == 30) t[1] = 4;
        }
        place(72, 72);
        walkRightIntoExit();
        assertEquals(4, gi("m_atI"));
        assertEquals("banner: chapter index of map 4", 2, gi("m_bsI"));
        assertEquals(Math.max(chapters, 3), gi("m_asI"));
        Thread.sleep(300);
        Emu.screenshot("loading-chapter-banner");
        play();
        assertEquals(4, gi("m_atI"));
        // a decoration with a companion (sprite 45) laid one below the 368-item limit fills the last slot only
        freeze();
        int items = gi("m_bCI");
        Object[] slots = (Object[]) Emu.get("g", "m_aar_ca");
        Object slot45 = slots[45];
        if (slot45 == null) slots[45] = slots[6]; // map 4 does not use it: slot 6's placeholder
        Emu.set("g", "m_bCI", 367);
        call(null, "g", "_aIIIIIV", 0, 45, 0, 72, 72);
        assertEquals(368, gi("m_bCI"));
        Emu.set("g", "m_bCI", items);
        slots[45] = slot45;
    }

    /** Sprite data (SpriteFont.load): an animation of 130 frames, its length byte above 127, leaves the next one's frames in place. */
    @Test
    public void animationAfterALongOneReadsItsOwnFrames() throws Exception {
        play();
        byte[] s = new byte[19 + 5 * 131];
        s[7] = (byte) 131; // cells; each is 5 bytes (entry, duration, dx, dy, flags), one table after another
        s[9 + 131 + 130] = 9; // the duration of cell 130, the next animation's first
        int seqs = 9 + 5 * 131;
        s[seqs] = 2;
        s[seqs + 2] = (byte) 130;
        s[seqs + 3] = 1;
        Object sprite = Emu.cls("SpriteFont").getDeclaredConstructor().newInstance();
        call(sprite, "SpriteFont", "load", s, 0);
        assertEquals(9, call(sprite, "SpriteFont", "getCellValue", 1, 0));
    }

    @Test
    public void walksRunsStopsAtWallsAndCameraFollows() throws Exception {
        play();
        freeze();
        Object p = player(), cam = Emu.get("g", "m_fcd");
        place(72, 104);
        key(Emu.RIGHT, true);
        frames(2); // turn, then the walk starts
        assertEquals(1, di("m_jI"));
        int x = px(p, "m_aI");
        frames(5);
        assertEquals("walk 4 px a frame", x + 20, px(p, "m_aI"));
        for (int i = 0; i < 40; i++) {
            frames(1);
            assertEquals("the camera centres him, inside the 320 px map", Math.max(-80, Math.min(0, 120 - px(p, "m_aI"))), px(cam, "m_aI"));
        }
        assertEquals(-80, px(cam, "m_aI"));
        key(Emu.RIGHT, false);
        frames(3);
        assertEquals(0, di("m_jI"));
        // walls stop him: up from row 4 to row 1 (row 0 is wall)
        place(72, 72);
        key(Emu.UP, true);
        frames(20);
        assertEquals(24, px(p, "m_bI"));
        frames(5);
        assertEquals(24, px(p, "m_bI"));
        key(Emu.UP, false);
        // a double tap runs: state 2, then 3 at 6 px a frame
        place(24, 104);
        key(Emu.RIGHT, true);
        frames(1);
        key(Emu.RIGHT, false);
        frames(1);
        key(Emu.RIGHT, true);
        frames(1);
        assertEquals(2, di("m_jI"));
        frames(4);
        assertEquals(3, di("m_jI"));
        x = px(p, "m_aI");
        frames(5);
        assertEquals("run 6 px a frame", x + 30, px(p, "m_aI"));
        key(Emu.RIGHT, false);
        frames(3);
        Emu.set("g", "paused", false);
    }

    @Test
    public void actionKeyTalksOrUsesTheTool() throws Exception {
        play();
        freeze();
        // next to the NPC at (136, 40): 5/FIRE starts the conversation
        place(120, 40);
        key(Emu.FIRE, true);
        frames(1);
        key(Emu.FIRE, false);
        frames(1);
        assertEquals("conversation", 112, gi("m_apI"));
        for (int i = 0; i < 60 && gi("m_apI") != 0; i++) {
            key(Emu.FIRE, true);
            frames(2);
            key(Emu.FIRE, false);
            frames(4);
        }
        assertEquals(0, gi("m_apI"));
        // nothing near, tool selected: the swing (state 71) then back to idle
        place(72, 168);
        Emu.set("g", "m_xI", 2);
        key(Emu.FIRE, true);
        frames(1);
        key(Emu.FIRE, false);
        assertEquals(71, di("m_jI"));
        for (int i = 0; i < 60 && di("m_jI") == 71; i++) frames(1);
        assertEquals(0, di("m_jI"));
        Emu.set("g", "paused", false);
    }

    @Test
    public void poisonAndDeathEndInGameOverThenRetry() throws Exception {
        play();
        Emu.set("d", "m_qI", 100);
        Emu.set("d", "m_bZ", true); // poisoned: a hit every 20 frames (the hurt cooldown counts down in the player's paint)
        Emu.waitFor("poison drains health", 20000, () -> di("m_qI") <= 98);
        Emu.set("d", "m_qI", 1);
        Emu.waitFor("poison kills him (state 19)", 20000, () -> di("m_jI") == 19);
        Emu.waitFor("the game-over card after animation 41", 20000, () -> gi("m_apI") == 11);
        assertEquals(40, gi("m_btI"));
        Thread.sleep(500);
        Emu.screenshot("game-over");
        play(); // any key reloads the checkpoint
        assertEquals(100, di("m_qI"));
        assertEquals(false, Emu.get("d", "m_bZ"));
    }

    @Test
    public void crossesTheLogOrFallsOff() throws Exception {
        play();
        freeze();
        // level 0 holds no log: load its sprite 8 with the loader's own step 5 (/d5)
        int step = gi("m_gI");
        ((boolean[]) Emu.get("g", "m_bar_Z"))[8] = true;
        Emu.set("g", "m_gI", 5);
        call(null, "g", "_YV");
        Emu.set("g", "m_gI", step);
        int X = 40, Y = 168;
        Object log = Emu.cls("d").getConstructor(byte.class, int[].class, int.class, int.class, int.class, int.class)
                .newInstance((byte) 70, new int[] {3, 0}, 8, X, Y, -1);
        call(null, "g", "_bcdV", log);
        int[] logState = (int[]) field(log, "m_bar_I").get(log);
        Object p = player();
        place(X + 32, Y);
        assertEquals("on the log", 5, logState[0]);
        assertEquals(102, di("m_jI"));
        Emu.set("d", "m_xI", 384);
        Emu.set("d", "m_yI", 96);
        // balance against the lean until across
        for (int i = 0; i < 200 && di("m_jI") == 102; i++) {
            int k = di("m_yI") > 0 ? Emu.LEFT : Emu.RIGHT;
            key(k, true);
            frames(1);
            key(k, false);
        }
        assertEquals("across", 0, di("m_jI"));
        assertEquals(X + 128, px(p, "m_aI"));
        assertEquals("a fallen log again", 4, logState[0]);
        // back on it with no keys: he falls (103) and it is game over
        frames(3);
        place(X + 32, Y);
        assertEquals(102, di("m_jI"));
        for (int i = 0; i < 200 && di("m_jI") == 102; i++) frames(1);
        assertEquals(103, di("m_jI"));
        assertTrue(Math.abs(di("m_zI")) >= 16384);
        for (int i = 0; i < 200 && gi("m_apI") != 11; i++) frames(1);
        assertEquals(11, gi("m_apI"));
        assertEquals(40, gi("m_btI"));
        Emu.set("g", "paused", false);
        play();
    }
}
