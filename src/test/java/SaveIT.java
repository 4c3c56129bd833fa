/*
 * Checks that saved progress survives a MIDlet restart. It starts a game, reaches map 1, sets the
 * chapter count, a flag and a seen-scene entry, and saves by leaving Options. It then reboots and
 * checks those values, the four blobs, the item and the Continue row. Finally it rewrites the
 * stored record with a different first byte and reboots without saving on exit, expecting the
 * record to be ignored.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Method;
import org.junit.Test;

/** J15: progress saved in the RecordStore survives a restart of the MIDlet (helpers in SessionIT). */
public class SaveIT {
    /**
     * The four byte-array fields of g whose contents must read back unchanged after the restart.
     */
    static final String[] BLOBS = {"m_Gar_B", "m_Jar_B", "m_Har_B", "m_Iar_B"};

    @Test
    public void progressSurvivesARestart() throws Exception {
        SessionIT.newGame();
        SessionIT.pickItem1();
        SessionIT.walkToExit();
        SessionIT.toPlay(); // map 1: its checkpoint holds item 1
        Emu.set("g", "m_asI", 4);
        Emu.set("g", "m_iZ", true);
        ((short[]) Emu.get("g", "m_far_S"))[3] = 42;
        SessionIT.quitToMenu();
        SessionIT.choose(3);
        SessionIT.key(Emu.SOFT_R); // leaving Options saves
        // The two int arrays matching is the test's sign that the main menu is back.
        Emu.waitFor("the main menu", 20000, () -> SessionIT.ints("m_ear_I") == SessionIT.ints("m_aar_I"));
        byte[] rec = SessionIT.record();
        assertArrayEquals(new byte[] {2, 4, 1}, java.util.Arrays.copyOf(rec, 3));
        assertEquals(1, rec[259]);
        byte[][] blobs = new byte[4][];
        // Keeps the arrays from before the restart so they can be compared with what the reboot
        // loads.
        for (int i = 0; i < 4; i++) blobs[i] = (byte[]) Emu.get("g", BLOBS[i]);

        SessionIT.boot(false, null);
        assertEquals(4, SessionIT.g("m_asI"));
        assertTrue((Boolean) Emu.get("g", "m_iZ"));
        assertEquals(42, ((short[]) Emu.get("g", "m_far_S"))[3]);
        assertEquals(1, SessionIT.g("m_hB"));
        for (int i = 0; i < 4; i++) assertArrayEquals(BLOBS[i], blobs[i], (byte[]) Emu.get("g", BLOBS[i]));
        assertEquals("Continue is the default row", 2, SessionIT.row());
        SessionIT.key(Emu.FIRE);
        SessionIT.toPlay();
        assertEquals(1, SessionIT.g("m_atI"));
        assertEquals("item restored from the saved checkpoint", 1, SessionIT.ints("m_iar_I")[1]);
        assertEquals(1, SessionIT.g("m_xI"));

        rec = SessionIT.record(); // a record of another version is ignored
        rec[0] = 3;
        Class<?> rs = Emu.cls("javax.microedition.rms.RecordStore");
        Object s = rs.getMethod("openRecordStore", String.class, boolean.class).invoke(null, "Lost", false);
        Method set = rs.getMethod("setRecord", int.class, byte[].class, int.class, int.class);
        set.invoke(s, 1, rec, 0, rec.length);
        rs.getMethod("closeRecordStore").invoke(s);
        // Without this the exit would save again and overwrite the edited record.
        Emu.set("g", "m_DZ", false); // no save on exit
        SessionIT.boot(false, null);
        // With the record ignored, these fall back to 1 and -1 and no Continue row appears.
        assertEquals(1, SessionIT.g("m_asI"));
        assertEquals(-1, SessionIT.g("m_hB"));
        assertFalse(SessionIT.continueShown());
    }
}
