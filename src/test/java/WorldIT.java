import static org.junit.Assert.*;

import java.lang.invoke.*;
import java.lang.reflect.*;
import org.junit.*;
import org.junit.runners.MethodSorters;

/** Play on level 0: the action key, items, objectives (driven by keys into the running MIDlet). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WorldIT {
    static Object player;

    @BeforeClass
    public static void toPlay() throws Exception {
        Emu.start();
        Emu.waitFor("sound question", 180000, () -> Emu.getInt("g", "state") == 5);
        Emu.tap(Emu.SOFT_R); // sound off: the emulator has no audio line and sound start-up takes minutes
        Emu.waitFor("press a key", 120000, () -> g("state") == 1 && g("m_vI") == -2); // step 11 waits (m_gI reads 10 between frames)
        Emu.tap(Emu.FIRE);
        Emu.waitFor("main menu", 30000, () -> Emu.getInt("g", "state") == 2);
        Thread.sleep(300);
        Emu.tap(Emu.FIRE, 250); // "New game" is the first row
        Emu.waitFor("level 0 intro card", 180000, () -> Emu.getInt("g", "state") == 4 && Emu.getInt("g", "m_apI") == 10);
        toFreePlay();
        player = Emu.get("g", "m_ecd");
        Emu.set("g", "soundEnabled", true); // sound on from now: requests are recorded in g.currentSound
        lines = npcLines().clone();
        aKI = g("m_aKI");
    }

    static short[] lines;
    static int aKI;

    /** The level-0 NPC's conversation entries (dialogue key 1); one-time entries are cleared once said. */
    static short[] npcLines() throws Exception {
        return ((short[][][]) Emu.get("g", "m_aar_ar_ar_S"))[g("m_aKI")][1];
    }

    /** Taps key until cond holds (a tap can fall between two frames of a busy machine). */
    static void tapUntil(int key, String what, java.util.concurrent.Callable<Boolean> cond) throws Exception {
        for (int i = 0; i < 8 && !cond.call(); i++) {
            Emu.tap(key, 250);
            for (long end = System.currentTimeMillis() + 1200; System.currentTimeMillis() < end && !cond.call(); ) Thread.sleep(50);
        }
        assertTrue(what, cond.call());
    }

    /** Presses keys until the game is in free play (closes intro cards and the game-over card). */
    static void toFreePlay() throws Exception {
        for (long end = System.currentTimeMillis() + 60000; g("state") != 4 || g("m_apI") != 0 || g("m_aBI") > 0; ) {
            assertTrue("free play never came back", System.currentTimeMillis() < end);
            if (g("state") == 4 && g("m_apI") != 0) Emu.tap(Emu.FIRE, 250);
            Thread.sleep(200);
        }
    }

    static final java.util.List<Object> added = new java.util.ArrayList<>();

    /** Takes away what a test added (removed objects have kind 0) and gives the player a clean start. */
    @After
    public void clean() throws Exception { reset(); }

    static void reset() throws Exception {
        toFreePlay();
        freeze();
        for (Object o : added) set(o, "m_dB", (byte) 0);
        added.clear();
        Emu.set("d", "m_ccd", null);
        Emu.set("g", "m_AZ", false);
        java.util.Arrays.fill((int[]) Emu.get("g", "m_iar_I"), 0);
        Emu.set("g", "m_xI", -1);
        Emu.set("d", "m_qI", 100);
        Emu.set("d", "m_bZ", false);
        Emu.set("g", "m_aKI", aKI);
        System.arraycopy(lines, 0, npcLines(), 0, lines.length);
        place(72, 72, 1);
        unfreeze();
        Thread.sleep(300);
    }

    // ---- reflection helpers (frozen game: g.paused skips update and paint, as hideNotify does)
    static void freeze() throws Exception {
        Emu.set("g", "paused", true);
        for (int f = -1; f != g("m_fI"); Thread.sleep(300)) f = g("m_fI"); // no frame ran for 300 ms
    }

    static void unfreeze() throws Exception { Emu.set("g", "paused", false); }

    static Field f(Class<?> c, String n) throws Exception {
        for (; c != null; c = c.getSuperclass())
            try { Field x = c.getDeclaredField(n); x.setAccessible(true); return x; } catch (NoSuchFieldException e) { }
        throw new NoSuchFieldException(n);
    }

    static Object get(Object o, String n) throws Exception { return f(o.getClass(), n).get(o); }
    static int geti(Object o, String n) throws Exception { return ((Number) get(o, n)).intValue(); }
    static void set(Object o, String n, Object v) throws Exception { f(o.getClass(), n).set(o, v); }
    static int d(String n) throws Exception { return Emu.getInt("d", n); }
    static int g(String n) throws Exception { return Emu.getInt("g", n); }

    // method handles, not Method.invoke: inflated reflection accessors cannot load in the MIDlet class loader
    static Object call(Object target, String cls, String name, Object... args) throws Exception {
        Class<?> c = Emu.cls(cls);
        for (Method m : c.getDeclaredMethods())
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                MethodHandle h = MethodHandles.privateLookupIn(c, MethodHandles.lookup()).unreflect(m);
                if (target != null) h = h.bindTo(target);
                try { return h.invokeWithArguments(args); } catch (Exception | Error e) { throw e; } catch (Throwable t) { throw new Exception(t); }
            }
        throw new NoSuchMethodException(name);
    }

    /** new d(kind, params, sprite, x, y, id) as g._ZV builds level objects. */
    static Object make(int kind, int[] params, int sprite, int x, int y, int id) throws Exception {
        Class<?> c = Emu.cls("d");
        MethodHandle h = MethodHandles.privateLookupIn(c, MethodHandles.lookup()).unreflectConstructor(
                c.getDeclaredConstructor(byte.class, int[].class, int.class, int.class, int.class, int.class));
        try { return h.invokeWithArguments((byte) kind, params, sprite, x, y, id); } catch (Exception | Error e) { throw e; } catch (Throwable t) { throw new Exception(t); }
    }

    /** Puts the player (standing, facing dir) at pixel x, y. */
    static void place(int x, int y, int dir) throws Exception {
        set(player, "m_aI", x << 8);
        set(player, "m_bI", y << 8);
        Emu.set("d", "m_mI", dir);
        call(player, "d", "_dIV", 0);
    }

    /** Builds an object and adds it to the draw/update list (g._bcdV); a sprite slot level 0 left empty gets slot 6's placeholder. */
    static Object add(int kind, int[] params, int sprite, int x, int y, int id) throws Exception {
        return add(kind, params, sprite, x, y, id, 6);
    }

    static Object add(int kind, int[] params, int sprite, int x, int y, int id, int layer) throws Exception {
        Object[] slots = (Object[]) Emu.get("g", "m_aar_ca");
        if (sprite >= 0 && slots[sprite] == null) slots[sprite] = slots[6]; // drawing a null sprite kills the event thread's input
        Object o = make(kind, params, sprite, x, y, id);
        call(null, "g", "_acdBV", o, (byte) layer);
        added.add(o);
        return o;
    }

    static int[] state(Object o) throws Exception { return (int[]) get(o, "m_bar_I"); }

    /** Frozen: select item (holding n of it). */
    static void give(int item, int n) throws Exception {
        ((int[]) Emu.get("g", "m_iar_I"))[item] = n;
        Emu.set("g", "m_xI", item);
    }

    static void hold(int key, long ms) throws Exception { Emu.tap(key, ms); Thread.sleep(150); }

    static int px() throws Exception { return geti(player, "m_aI") >> 8; }
    static int py() throws Exception { return geti(player, "m_bI") >> 8; }


    /** J18: 5/FIRE next to the level-0 NPC opens its conversation (line text 525); 5/FIRE ends it. */
    @Test
    public void a_talkToNpc() throws Exception {
        freeze();
        place(136, 56, 0);
        unfreeze();
        tapUntil(Emu.FIRE, "conversation", () -> g("m_apI") == 112);
        assertEquals(1, g("m_UI"));
        assertEquals(525, ((short[]) Emu.get("g", "m_har_S"))[0]);
        Emu.screenshot("talk");
        for (long end = System.currentTimeMillis() + 20000; g("m_apI") != 0; Thread.sleep(200)) {
            assertTrue("conversation never ended", System.currentTimeMillis() < end);
            Emu.tap(Emu.FIRE, 250);
        }
        assertEquals(0, d("m_jI"));
    }

    /** J18: operating kind 50: grab (30), presses fill m_sI to 20, the object moves aside (anim 5/6), player free again. */
    @Test
    public void b_operate() throws Exception {
        freeze();
        Object box = add(50, new int[] {0, 0, 0}, 19, 200, 200, 70);
        place(200, 212, 0);
        unfreeze();
        tapUntil(Emu.FIRE, "grab (30/31)", () -> d("m_jI") >= 30 && d("m_jI") <= 31);
        assertSame(box, Emu.get("d", "m_ccd"));
        for (long end = System.currentTimeMillis() + 60000; d("m_jI") >= 30 && d("m_jI") <= 32; ) {
            assertTrue("meter never filled: m_sI=" + d("m_sI"), System.currentTimeMillis() < end);
            Emu.tap(Emu.FIRE, 120);
            Thread.sleep(120);
        }
        assertTrue("left at " + d("m_jI") + " " + d("m_sI"), d("m_sI") >= 20);
        Emu.waitFor("operate ends", 20000, () -> d("m_jI") == 0);
        assertNull(Emu.get("d", "m_ccd"));
        Emu.waitFor("object aside (anim 6)", 10000, () -> geti(box, "m_aS") == 6);
        hold(Emu.UP, 600);
        assertTrue("player stuck in the box", py() < 208);
    }

    /** J18: switch kind 27 toggles with sound 12; a toggled switch is no longer a target. */
    @Test
    public void c_switch() throws Exception {
        freeze();
        Object sw = add(27, new int[] {0, 0, 0, 0}, 33, 200, 200, 71);
        place(200, 216, 0);
        Emu.set("g", "currentSound", -2);
        unfreeze();
        tapUntil(Emu.FIRE, "switch on", () -> state(sw)[0] >= 1); // 1, then 2 once it has signalled
        assertEquals(12, g("currentSound"));
    }

    /** J18: a lying companion (kind 4 without lines, marker target) is lifted (20 → 22), carried (21, it follows in 7) and put down only by its trigger. */
    @Test
    public void d_leadCompanion() throws Exception {
        freeze();
        Object c = add(4, new int[] {-1, 10, 0, 1, 0}, 0, 200, 232, 72);
        call(null, "g", "_acdIIV", c, 0, 0);
        place(184, 232, 3);
        unfreeze();
        assertEquals(5, state(c)[0]);
        tapUntil(Emu.FIRE, "carrying (22)", () -> d("m_jI") == 22);
        assertSame(c, Emu.get("d", "m_ccd"));
        Emu.press(Emu.LEFT);
        Emu.waitFor("carry walking (21)", 10000, () -> d("m_jI") == 21 && state(c)[0] == 7);
        Emu.waitFor("carried away", 10000, () -> px() < 176);
        Emu.release(Emu.LEFT);
        Emu.waitFor("carry standing (22)", 10000, () -> d("m_jI") == 22 && state(c)[0] == 8);
        assertTrue("companion left behind: " + (geti(c, "m_aI") >> 8) + " vs " + px(), geti(c, "m_aI") == geti(player, "m_aI"));
    }

    /** J18: 5/FIRE behind a guard (kind 5 facing away) subdues it: player 72, guard 15 for 100 frames. */
    @Test
    public void e_subdueGuard() throws Exception {
        freeze();
        Object guard = add(5, new int[] {2, 1}, 0, 200, 216, 73);
        call(guard, "d", "_bIV", 0);
        place(200, 200, 1);
        unfreeze();
        tapUntil(Emu.FIRE, "subdue (72)", () -> d("m_jI") == 72 || state(guard)[0] == 15);
        assertEquals(15, state(guard)[0]);
        Emu.waitFor("back to idle", 10000, () -> d("m_jI") == 0);
    }

    /** J19: walking over row 7 collects items 1,2,3,5,100,101 (notice queue), '*' cycles the held items 1..3. */
    @Test
    public void f_collectAndCycle() throws Exception {
        freeze();
        place(56, 120, 3);
        Emu.set("d", "m_qI", 10);
        unfreeze();
        Emu.press(Emu.RIGHT);
        try {
            Emu.waitFor("end of row 7", 60000, () -> px() >= 232);
        } finally {
            Emu.release(Emu.RIGHT);
        }
        Thread.sleep(300);
        int[] held = (int[]) Emu.get("g", "m_iar_I");
        assertArrayEquals(new int[] {0, 1, 1, 1, 0, 1}, held);
        assertEquals(100, d("m_qI")); // +50 then full
        assertEquals(3, g("m_xI"));
        int[] order = new int[3];
        for (int i = 0; i < 3; i++) {
            int before = g("m_xI");
            tapUntil('*', "item cycled", () -> g("m_xI") != before);
            order[i] = g("m_xI");
        }
        assertArrayEquals(new int[] {1, 2, 3}, order);
        Emu.screenshot("items");
    }

    /** J19: the firearm auto-targets the nearest visible enemy: 40..54 damage, sound 11, shot state 5/6. */
    @Test
    public void g_firearm() throws Exception {
        freeze();
        Object far = add(6, new int[] {0, 0, 0, 1, 0}, 22, 72, 280, 74);   // passive animals (param 3)
        Object near = add(6, new int[] {0, 0, 0, 1, 0}, 22, 136, 200, 75);
        place(72, 200, 1);
        give(1, 1);
        Emu.set("g", "currentSound", -2);
        unfreeze();
        tapUntil(Emu.FIRE, "hit", () -> state(near)[1] < 100);
        assertTrue(state(near)[1] >= 46 && state(near)[1] <= 60);
        assertEquals(100, state(far)[1]);
        assertEquals(11, g("currentSound"));
        assertEquals(3, d("m_mI")); // turned towards the target
        Emu.waitFor("shot over", 10000, () -> d("m_jI") == 0);
    }

    /** J19: the tool (state 71, sound 1) clears the marker obstacle kind 24 in 4 strikes, then text 86. */
    @Test
    public void h_tool() throws Exception {
        freeze();
        Object rock = add(24, new int[] {0}, 8, 136, 200, 76, 2);
        call(null, "g", "_acdIIV", rock, 0, 0);
        place(120, 200, 3);
        give(2, 1);
        unfreeze();
        for (int i = 1; i <= 4; i++) {
            Emu.waitFor("idle", 10000, () -> d("m_jI") == 0);
            final int n = i;
            tapUntil(Emu.FIRE, "strike " + i, () -> state(rock)[0] == n);
        }
        Emu.waitFor("text 86", 5000, () -> g("m_aBI") > 0);
        assertFalse((Boolean) Emu.get("g", "m_AZ")); // marker released
    }

    /** J19: the explosive (item 3) is dropped as kind 9, counts down and its blast spreads ring by ring, killing a kind 13 and lighting grass. */
    @Test
    public void i_explosive() throws Exception {
        freeze();
        place(200, 200, 1);
        give(3, 2);
        Object bug = add(13, new int[] {0, 0}, 27, 200, 232, 77);
        int cell = (Integer) call(null, "g", "_aIII", 216 << 8, 200 << 8);
        call(null, "g", "_cIIV", cell, 6);
        unfreeze();
        tapUntil(Emu.FIRE, "one used", () -> ((int[]) Emu.get("g", "m_iar_I"))[3] == 1);
        hold(Emu.UP, 1200);
        assertTrue("player did not get away", py() < 150);
        Emu.waitFor("kind 13 killed", 20000, () -> geti(bug, "m_dB") == 0 || state(bug)[0] == 3);
        Emu.waitFor("grass on fire", 10000, () -> {
            for (Object o : (Object[]) Emu.get("g", "m_car_cd")) if (o != null && geti(o, "m_dB") == 12) return true;
            return false;
        });
    }

    /** J22: command 31 sets a new objective (top bar, sound 9), a timed notice blocks play, completion shows text 80 (sound 10). */
    @Test
    public void j_objectiveNotice() throws Exception {
        freeze();
        place(72, 72, 3);
        Emu.set("g", "currentSound", -2);
        call(null, "g", "_aIIIV", 31, 131, 0);
        assertEquals(131, g("m_aWI"));
        assertArrayEquals((byte[]) call(null, "g", "_aIar_B", 131), (byte[]) Emu.get("g", "m_var_B"));
        assertEquals(9, g("currentSound"));
        unfreeze();
        hold(Emu.RIGHT, 500);
        assertTrue("moved while the notice shows", g("m_aBI") == 0 || px() == 72);
        Emu.waitFor("notice closes", 20000, () -> g("m_aBI") == 0);
        hold(Emu.RIGHT, 500);
        assertTrue("no play after the notice", px() > 72);
        freeze();
        call(null, "g", "_aIIIV", 31, 131, 1);
        assertNull(Emu.get("g", "m_var_B"));
        assertEquals(new String((byte[]) call(null, "g", "_aIar_B", 80)),
                new String((byte[]) Emu.get("g", "m_tar_B")).split("\n")[0]);
        unfreeze();
    }

    /** J22: an objective "talk to NPC 50" points the marker at it; walking up to it talks without 5 and completes the objective. */
    @Test
    public void k_objectiveMarker() throws Exception {
        freeze();
        place(136, 104, 0);
        call(null, "g", "_aBBSBSBSV", (byte) g("m_aKI"), (byte) 5, (short) 0, (byte) 0, (short) 50, (byte) 0, (short) 0);
        Object npc = Emu.get("g", "m_hcd");
        assertEquals(50, geti(npc, "m_dS"));
        assertTrue((Boolean) Emu.get("g", "m_AZ"));
        unfreeze();
        Emu.screenshot("marker");
        Emu.press(Emu.UP);
        try {
            Emu.waitFor("conversation without 5", 20000, () -> g("m_apI") == 112);
        } finally {
            Emu.release(Emu.UP);
        }
        toFreePlay();
        assertEquals(2, ((byte[]) Emu.get("g", "m_far_B"))[0]); // done
        assertFalse((Boolean) Emu.get("g", "m_AZ"));
    }
}
