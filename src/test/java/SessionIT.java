/*
 * Drives the running MIDlet in the emulator through whole play sessions by tapping keys, and reads
 * or writes fields of class g by reflection to check each outcome. Every test begins with boot,
 * which restarts the MIDlet and walks from the sound question through "press a key" to the main
 * menu. Helpers such as choose, confirm, toPlay, walk and pause then move through menus,
 * confirmation messages, loading and free play. Waits poll g's fields against a timeout and fail
 * with the waited-for label. record reads the saved record straight from the store "Lost" to check
 * what a reset writes.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Method;
import org.junit.Test;

/**
 * The session jobs, driven by keys into the running MIDlet: new game, continue, chapters, reset,
 * pause/resume, restart from the checkpoint, quit to the menu, the ending.
 */
public class SessionIT {
    /**
     * Lets boot take a lambda that throws checked exceptions, which Runnable cannot.
     */
    interface Setup { void run() throws Exception; }

    static int g(String n) throws Exception { return Emu.getInt("g", n); }
    static int[] ints(String n) throws Exception { return (int[]) Emu.get("g", n); }
    /**
     * Text id of the highlighted row: the current menu array indexed by the cursor m_iI, masked to
     * 16 bits because the upper bits carry row flags such as 0x20000 and 0x90000 tested below.
     */
    static int row() throws Exception { return ints("m_ear_I")[g("m_iI")] & 0xFFFF; }
    /**
     * Reads a coordinate of the player object m_ecd and shifts out 8 fraction bits, so a stored
     * 18432 (72 << 8) reads as pixel 72.
     */
    static int px(String f) throws Exception {
        Object p = Emu.get("g", "m_ecd");
        java.lang.reflect.Field x = p.getClass().getDeclaredField(f);
        x.setAccessible(true);
        return x.getInt(p) >> 8;
    }

    /** Restarts the MIDlet (wiping the RMS if asked), runs setup after the save is loaded, boots to the main menu. */
    static void boot(boolean wipe, Setup setup) throws Exception {
        // Errors here, such as a store that does not exist yet, are swallowed so a first run still
        // boots.
        if (wipe) {
            try {
                Emu.set("g", "m_DZ", false); // no save on exit
                Emu.cls("javax.microedition.rms.RecordStore").getMethod("deleteRecordStore", String.class).invoke(null, "Lost");
            } catch (Exception first) { }
        }
        Emu.restart();
        // setup runs while the MIDlet waits on the sound question, after the save has loaded and
        // before any menu is reached, so fields it sets are not overwritten by the load.
        Emu.waitFor("the sound question", 60000, () -> g("state") == 5);
        if (setup != null) setup.run();
        // The left soft key answers the sound question before "press a key" can come.
        key(Emu.SOFT_L);
        Emu.waitFor("press a key", 60000, () -> g("state") == 1 && g("m_vI") == -2);
        key(Emu.FIRE);
        Emu.waitFor("the main menu", 30000, () -> g("state") == 2);
        Thread.sleep(300);
    }

    /**
     * tap holds the key 250 ms; the pauses on either side keep consecutive taps apart.
     */
    static void key(int k) throws Exception {
        Thread.sleep(150);
        Emu.tap(k, 250);
        Thread.sleep(150);
    }

    /** Moves the menu cursor down to the entry with this text id and chooses it. */
    static void choose(int code) throws Exception {
        // Stops after 12 steps so an id that is not in the menu fails the assert with the row
        // reached instead of looping forever.
        for (int i = 0; i < 12 && row() != code; i++) key(Emu.DOWN);
        assertEquals(code, row());
        key(Emu.FIRE);
    }

    /**
     * Waits for the message screen (state 5) showing text msg, answers with a soft key and waits
     * for the state that answer leads to, e.g. confirm(14, SOFT_L, 10) goes from "start anew" to
     * the loader.
     */
    static void confirm(int msg, int soft, int toState) throws Exception {
        Emu.waitFor("message " + msg, 20000, () -> g("state") == 5 && g("m_sI") == msg);
        key(soft);
        Emu.waitFor("state " + toState, 20000, () -> g("state") == toState);
    }

    /** From the loading screen (or a text card) into free play. */
    static void toPlay() throws Exception {
        Emu.waitFor("the loader", 30000, () -> g("state") == 10 || g("state") == 4);
        // While the loader is in state 10 with m_gI below 14 only waits; otherwise taps FIRE to
        // close text cards, until state 4 with m_apI 0 or 90 s pass.
        for (long end = System.currentTimeMillis() + 90000; !(g("state") == 4 && g("m_apI") == 0); ) {
            assertTrue("never reached free play", System.currentTimeMillis() < end);
            if (g("state") == 10 && g("m_gI") < 14) Thread.sleep(200); else key(Emu.FIRE);
        }
        Thread.sleep(300);
    }

    static void newGame() throws Exception {
        // After a wipe no checkpoint exists, so the default row is New game and FIRE starts it.
        boot(true, null);
        key(Emu.FIRE);
        toPlay();
    }

    /** Holds a direction until cond holds. */
    static void walk(int dir, java.util.concurrent.Callable<Boolean> until) throws Exception {
        // The key is released in finally so a timed-out walk does not leave it held for the next
        // test.
        Emu.press(dir);
        try {
            Emu.waitFor("the walk", 30000, until);
        } finally {
            Emu.release(dir);
        }
        Thread.sleep(200);
    }

    static void pickItem1() throws Exception { // item 1 lies 3 tiles below the start tile
        // Walks down until item slot 1 holds one, then back up to row 72, the start pixel.
        walk(Emu.DOWN, () -> ints("m_iar_I")[1] == 1);
        walk(Emu.UP, () -> px("m_bI") <= 72);
    }

    static void walkToExit() throws Exception { // the exit trigger covers columns 11-12 of rows 3-4
        walk(Emu.RIGHT, () -> g("state") == 10);
    }

    static void pause(int entry) throws Exception {
        key(Emu.SOFT_R);
        Emu.waitFor("the pause menu", 20000, () -> g("state") == 6);
        choose(entry);
    }

    static void quitToMenu() throws Exception {
        // Entry 0 of the pause menu leads to message 24; SOFT_L answers it and lands in the main
        // menu (state 2).
        pause(0);
        confirm(24, Emu.SOFT_L, 2);
        Thread.sleep(300);
    }

    /**
     * Continue is shown when flag 0x20000 of row 2 of the main menu array m_aar_I is clear.
     */
    static boolean continueShown() throws Exception { return (ints("m_aar_I")[2] & 0x20000) == 0; }

    @Test
    public void newGameStartsAtMapZeroAndAsksBeforeOverwritingTheCheckpoint() throws Exception { // J3
        boot(true, null);
        assertFalse("Continue hidden without a checkpoint", continueShown());
        assertEquals(1, row());
        key(Emu.FIRE);
        Emu.waitFor("loading map 0", 20000, () -> g("state") == 10 && g("m_atI") == 0);
        toPlay();
        assertEquals("checkpoint of map 0", 0, g("m_hB"));
        assertEquals(72, px("m_aI"));
        assertEquals(72, px("m_bI"));
        pickItem1();
        quitToMenu();
        // With a checkpoint saved the cursor defaults to Continue; UP moves to New game above it.
        assertEquals(2, row());
        key(Emu.UP);
        choose(1);
        confirm(14, Emu.SOFT_R, 2); // 16: back
        // Backing out of message 14 keeps both the checkpoint and the item already taken.
        assertEquals(0, g("m_hB"));
        assertEquals(1, ints("m_iar_I")[1]);
        choose(1);
        confirm(14, Emu.SOFT_L, 10); // 15: start anew
        toPlay();
        assertEquals(0, g("m_atI"));
        assertEquals("items reset", 0, ints("m_iar_I")[1]);
        assertEquals(-1, g("m_xI"));
    }

    @Test
    public void continueRestoresTheCheckpoint() throws Exception { // J4
        newGame();
        pickItem1();
        quitToMenu();
        assertTrue("Continue shown once a checkpoint exists", continueShown());
        assertEquals("and is the default row", 2, row());
        key(Emu.FIRE);
        Emu.waitFor("loading the checkpoint map", 20000, () -> g("state") == 10 && g("m_atI") == 0);
        toPlay();
        // The count is 0 again because the checkpoint was written before the pickup.
        assertEquals("item taken after the checkpoint is gone", 0, ints("m_iar_I")[1]);
        assertEquals(-1, g("m_xI"));
        pickItem1(); // the pickup lies there again
    }

    @Test
    public void chaptersAreChosenAndUnlockedByReachingTheirStartMap() throws Exception { // J5
        boot(true, () -> Emu.set("g", "m_asI", 3));
        // Both bits of 0x90000 clear on row 3 means the chapters entry is selectable once m_asI is
        // 3.
        assertEquals("row 69 selectable", 0, ints("m_aar_I")[3] & 0x90000);
        choose(69);
        int[] list = ints("m_bar_I");
        // With m_asI at 3 only chapters 1 to 3 have 0x20000 clear; for i = 4 the expected value is
        // false.
        for (int i = 1; i <= 9; i++) assertEquals("chapter " + i + " listed", i <= 3, (list[i] & 0x20000) == 0);
        choose(72);
        Emu.waitFor("loading map 4", 20000, () -> g("state") == 10 && g("m_atI") == 4);
        toPlay();
        walkToExit();
        assertEquals(5, g("m_atI"));
        // Map 5 leaves m_asI at 3; only reaching map 6 raises it to 5.
        assertEquals("map 5 unlocks nothing", 3, g("m_asI"));
        toPlay();
        walkToExit();
        assertEquals(6, g("m_atI"));
        assertEquals("map 6 starts chapter 5", 5, g("m_asI"));
        assertEquals("its banner", 4, g("m_bsI"));
        Emu.screenshot("chapter-banner");
        toPlay();
        quitToMenu();
        choose(69);
        choose(71);
        confirm(17, Emu.SOFT_R, 2); // 19: back to the list
        assertEquals(71, row());
        key(Emu.FIRE);
        confirm(17, Emu.SOFT_L, 10); // 18: go
        assertEquals(8, g("m_atI"));
    }

    @Test
    public void resetProgressLocksChaptersAndDropsTheCheckpoint() throws Exception { // J7
        boot(true, () -> {
            Emu.set("g", "m_asI", 3);
            Emu.set("g", "m_hB", (byte) 0);
            ((short[]) Emu.get("g", "m_far_S"))[0] = 7;
        });
        choose(3);
        choose(8);
        confirm(10, Emu.SOFT_R, 2); // 12: no
        assertEquals(3, g("m_asI"));
        // Byte 1 of the record is the chapter count, per the layout on record.
        assertEquals(3, record()[1]);
        choose(8);
        // Yes leads to the notice state 24 with text m_bjI 13.
        confirm(10, Emu.SOFT_L, 24); // 11: yes
        assertEquals(13, g("m_bjI"));
        assertEquals(1, g("m_asI"));
        assertEquals(-1, g("m_hB"));
        assertEquals(0, ((short[]) Emu.get("g", "m_far_S"))[0]);
        // Polls until the save lands: by the record layout, version at 0, chapters at 1, flag at
        // 2, the 128 shorts at 3 to 258 (so bytes 3 and 4 are the first short, set to 7 above),
        // and the checkpoint map at 3 + 256 = 259.
        Emu.waitFor("saved", 20000, () -> record()[1] == 1 && record()[259] == -1 && record()[3] == 0 && record()[4] == 0);
        Emu.screenshot("reset-notice");
        Thread.sleep(500);
        key(Emu.FIRE);
        // Compares array identity: the menu shown is Options once the cursor array is m_car_I
        // itself.
        Emu.waitFor("back in Options", 20000, () -> g("state") == 2 && ints("m_ear_I") == ints("m_car_I"));
        assertEquals("reset greyed", 0x90000, ints("m_car_I")[2] & 0x90000);
        key(Emu.SOFT_R);
        Emu.waitFor("main menu", 20000, () -> ints("m_ear_I") == ints("m_aar_I"));
        assertFalse(continueShown());
        assertEquals("chapters greyed", 0x90000, ints("m_aar_I")[3] & 0x90000);
    }

    @Test
    public void pauseMenuAndInterruption() throws Exception { // J12
        boot(true, null);
        key(Emu.FIRE);
        Emu.waitFor("the intro card", 60000, () -> g("state") == 4 && g("m_apI") == 10);
        key(Emu.SOFT_R);
        // SOFT_R is ignored over a text card, so the state stays 4.
        assertEquals("no pause over a text card", 4, g("state"));
        toPlay();
        key(Emu.SOFT_R);
        Emu.waitFor("the pause menu", 20000, () -> g("state") == 6);
        assertTrue("drawn over the map", (Boolean) Emu.get("g", "m_hZ"));
        // Row 20 is the default entry, and FIRE on it resumes play.
        assertEquals(20, row());
        key(Emu.FIRE);
        Emu.waitFor("resumed", 20000, () -> g("state") == 4);
        Object canvas = Emu.current();
        // hideNotify must set paused; the frame counter m_fI then stays put for 600 ms.
        notify(canvas, "hideNotify");
        assertTrue((Boolean) Emu.get("g", "paused"));
        int frame = g("m_fI");
        Thread.sleep(600);
        assertEquals("frozen", frame, g("m_fI"));
        notify(canvas, "showNotify");
        // showNotify brings back the pause menu instead of resuming directly.
        Emu.waitFor("the pause menu after the interruption", 20000, () -> g("state") == 6);
        Thread.sleep(600); // keys are ignored for 5 frames after showNotify
        key(Emu.SOFT_R); // 34: back
        Emu.waitFor("resumed", 20000, () -> g("state") == 4);
    }

    static void notify(Object canvas, String name) throws Exception {
        // getMethod finds only public methods, which hideNotify and showNotify must be on the
        // canvas class.
        Method m = canvas.getClass().getMethod(name);
        m.invoke(canvas);
    }

    @Test
    public void restartFromTheCheckpoint() throws Exception { // J13
        newGame();
        pickItem1();
        pause(30);
        // Message 31 answered with SOFT_R returns to the pause menu (state 6), where entry 30 is
        // chosen again.
        confirm(31, Emu.SOFT_R, 6); // 33: back to the pause menu
        choose(30);
        confirm(31, Emu.SOFT_L, 10); // 32: restart
        assertEquals(0, g("m_atI"));
        toPlay();
        assertEquals(0, ints("m_iar_I")[1]);
        // Restarting puts the player back on the start row 72 with item 1 untaken.
        assertEquals(72, px("m_bI"));
    }

    @Test
    public void quitToTheMainMenu() throws Exception { // J14
        newGame();
        pause(0);
        confirm(24, Emu.SOFT_R, 6); // 26: back
        choose(0);
        confirm(24, Emu.SOFT_L, 2); // 25: quit
        // Quitting clears m_oI to -1 and makes the main menu array the current one.
        assertEquals(-1, g("m_oI"));
        assertSame(ints("m_aar_I"), ints("m_ear_I"));
        assertTrue(continueShown());
    }

    @Test
    public void endingShowsTwoPagesThenTheMenu() throws Exception { // J28
        newGame();
        Class<?> gc = Emu.cls("g");
        // paused plus holding g's class lock keeps any frame from running while _bIIIIV is
        // invoked.
        Emu.set("g", "paused", true);
        synchronized (gc) { // update is static synchronized: no frame runs meanwhile
            gc.getMethod("_bIIIIV", int.class, int.class, int.class, int.class).invoke(null, 1000, 0, 0, 0);
        }
        Emu.set("g", "paused", false);
        // The call moves the game to state 100 and clears the checkpoint, so Continue is hidden
        // afterwards.
        assertEquals(100, g("state"));
        assertEquals(-1, g("m_hB"));
        assertFalse((Boolean) Emu.get("g", "m_zZ"));
        // m_arI reaching 30 is when the page takes a key; the wait is repeated for the second page
        // once m_zZ turns true.
        Emu.waitFor("press a key", 20000, () -> g("m_arI") >= 30);
        Emu.screenshot("ending-43");
        key(Emu.FIRE);
        Emu.waitFor("text 437", 20000, () -> (Boolean) Emu.get("g", "m_zZ"));
        Emu.waitFor("press a key", 20000, () -> g("m_arI") >= 30);
        Emu.screenshot("ending-437");
        key(Emu.FIRE);
        // b.hasItems picks the state expected after the ending: 21 when true, the main menu 2
        // otherwise.
        boolean igp = (Boolean) Emu.get("b", "hasItems");
        Emu.waitFor("the menu", 20000, () -> g("state") == (igp ? 21 : 2));
        if (!igp) assertSame(ints("m_aar_I"), ints("m_ear_I"));
        assertFalse(continueShown());
    }

    /** The saved record (layout: version, chapters, flag, 128 shorts, checkpoint map, blobs). */
    static byte[] record() throws Exception {
        Class<?> rs = Emu.cls("javax.microedition.rms.RecordStore");
        // The false argument opens without creating, so a missing store throws; only the first
        // enumerated record is read, and the store is closed in finally even then.
        Object s = rs.getMethod("openRecordStore", String.class, boolean.class).invoke(null, "Lost", false);
        try {
            Object e = rs.getMethod("enumerateRecords", Emu.cls("javax.microedition.rms.RecordFilter"),
                    Emu.cls("javax.microedition.rms.RecordComparator"), boolean.class).invoke(s, null, null, false);
            return (byte[]) Emu.cls("javax.microedition.rms.RecordEnumeration").getMethod("nextRecord").invoke(e);
        } finally {
            rs.getMethod("closeRecordStore").invoke(s);
        }
    }
}
