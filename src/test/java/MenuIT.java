import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.lang.reflect.Method;
import java.util.Arrays;
import javax.imageio.ImageIO;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** Menus and the shell around the game: navigation, sound, help, about, exit and the key sequences. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuIT {
    private static int i(String f) throws Exception { return Emu.getInt("g", f); }

    private static int row() throws Exception { return ((int[]) Emu.get("g", "m_ear_I"))[i("m_iI")]; }

    private static boolean in(String list) throws Exception { return Emu.get("g", "m_ear_I") == Emu.get("g", list); }

    private static boolean gameRunning() {
        Object m = MIDletBridge.getCurrentMIDlet();
        return m != null && m.getClass().getName().equals("GloftLOST");
    }

    /** Main menu with sound on: boots (restarting if the MIDlet is gone or elsewhere) when not already there. */
    private static void mainMenu() throws Exception {
        Emu.start();
        if (gameRunning() && i("state") == 2 && in("m_aar_I") && i("m_oI") == -1) return;
        Emu.restart();
        StartIT.boot(Emu.SOFT_L);
        Emu.tap(Emu.FIRE);
        Emu.waitFor("the main menu", 20000, () -> i("state") == 2 && in("m_aar_I") && i("m_gI") > 2);
    }

    /**
     * Taps a key once the game takes keys again (m_bXI: ignored for a few frames after a screen change) and has seen
     * the last release (a release and a press in one frame are no new press).
     */
    private static void key(int key) throws Exception {
        Emu.waitFor("keys taken", 10000, () -> i("m_bYI") == 0 && i("m_bXI") == 0);
        Emu.tap(key, 200);
    }

    /** Taps a key and waits until the highlight has moved. */
    private static void move(int key) throws Exception {
        int before = i("m_iI");
        key(key);
        Emu.waitFor("the highlight to move", 10000, () -> i("m_iI") != before);
    }

    /** Moves down to the row whose text id is code, then selects it with the given key. */
    private static void choose(int code, int key) throws Exception {
        for (int n = 0; n < 12 && (row() & 0xFFFF) != code; n++) move(Emu.DOWN);
        assertEquals(code, row() & 0xFFFF);
        key(key);
    }

    private static byte[] text(String method, int id) throws Exception {
        Method m = Emu.cls("g").getDeclaredMethod(method, int.class);
        m.setAccessible(true);
        return (byte[]) m.invoke(null, id);
    }

    private static boolean started(Object player) throws Exception {
        return player != null && (Integer) Emu.cls("javax.microedition.media.Player").getMethod("getState").invoke(player) == 400;
    }

    private static BufferedImage shot(String name) throws Exception {
        Thread.sleep(400);
        return ImageIO.read(Emu.screenshot(name));
    }

    private static boolean same(BufferedImage a, BufferedImage b) {
        return Arrays.equals(a.getRGB(0, 0, 240, 320, null, 0, 240), b.getRGB(0, 0, 240, 320, null, 0, 240));
    }

    @Test
    public void j02MenuNavigation() throws Exception {
        mainMenu();
        int[] menu = (int[]) Emu.get("g", "m_aar_I");
        int last = menu.length - 3;
        // no checkpoint: Continue hidden, Chapters unselectable; New game first
        assertEquals(1, i("m_iI"));
        move(Emu.UP);
        assertEquals("up wraps to the last row", last, i("m_iI"));
        move(Emu.DOWN);
        assertEquals("down wraps to the first row", 1, i("m_iI"));
        move(Emu.DOWN);
        int expected = 3;
        while ((menu[expected] & 0xA0000) != 0) expected++;
        assertTrue(expected > 3);
        assertEquals("down skips the hidden and unselectable rows", expected, i("m_iI"));
        // right soft has no label (38) on the main menu
        key(Emu.SOFT_R);
        Thread.sleep(500);
        assertTrue(i("state") == 2 && in("m_aar_I") && i("m_oI") == -1);
        choose(3, Emu.FIRE);
        Emu.waitFor("Options after the highlight", 10000, () -> in("m_car_I"));
        key(Emu.SOFT_R);
        Emu.waitFor("back to the main menu", 10000, () -> in("m_aar_I"));
        assertEquals(3, row() & 0xFFFF);
        key(Emu.SOFT_L);
        Emu.waitFor("left soft selects Options", 10000, () -> in("m_car_I"));
        key(Emu.SOFT_R);
        Emu.waitFor("back to the main menu", 10000, () -> in("m_aar_I") && i("m_oI") == -1);
    }

    @Test
    public void j06SoundOnOffInOptions() throws Exception {
        mainMenu();
        choose(3, Emu.FIRE);
        Emu.waitFor("Options", 10000, () -> in("m_car_I"));
        assertEquals(6, row() & 0xFFFF);
        assertTrue(Arrays.equals(text("_aIar_B", 6), text("_bIar_B", 6)));
        Object[] players = (Object[]) Emu.get("g", "m_aar_cPlayer");
        key(Emu.FIRE);
        Emu.waitFor("sound off", 10000, () -> !(Boolean) Emu.get("g", "soundEnabled"));
        assertTrue("label shows text 7", Arrays.equals(text("_aIar_B", 7), text("_bIar_B", 6)));
        assertFalse("the title music stopped", started(players[6]));
        // back on the main menu the title music is asked for again, but nothing plays
        key(Emu.SOFT_R);
        Emu.waitFor("main menu", 10000, () -> in("m_aar_I"));
        Thread.sleep(1500);
        assertFalse(started(Emu.get("g", "m_acPlayer")));
        assertFalse(started(players[6]));
        key(Emu.SOFT_L);
        Emu.waitFor("Options", 10000, () -> in("m_car_I"));
        key(Emu.FIRE);
        Emu.waitFor("sound on", 10000, () -> (Boolean) Emu.get("g", "soundEnabled"));
        assertTrue(Arrays.equals(text("_aIar_B", 6), text("_bIar_B", 6)));
        Emu.waitFor("the title MIDI Player started", 10000, () -> Emu.get("g", "m_acPlayer") == players[6] && started(players[6]));
        key(Emu.SOFT_R);
        Emu.waitFor("main menu", 10000, () -> in("m_aar_I") && i("m_oI") == -1);
    }

    /** Help (screen 0, 6 pages) and About (screen 1, pages from the '*' separators, with the version). */
    @Test
    public void j08HelpPages() throws Exception {
        mainMenu();
        choose(9, Emu.FIRE);
        Emu.waitFor("help (state 23)", 10000, () -> i("state") == 23);
        assertEquals(0, i("m_afI"));
        assertEquals(6, i("m_aeI"));
        BufferedImage first = shot("help-0");
        pages();
        assertFalse("another page is drawn", same(first, shot("help-1")));
        back(9);
    }

    @Test
    public void j09AboutPages() throws Exception {
        mainMenu();
        choose(4, Emu.FIRE);
        Emu.waitFor("about (state 23)", 10000, () -> i("state") == 23);
        assertEquals(1, i("m_afI"));
        assertEquals("1 + the 8 '*' separators of texts 438-524", 9, i("m_aeI"));
        assertEquals("1.0.0", Emu.get("g", "m_acString"));
        BufferedImage withVersion = shot("about-0");
        // the first page carries the version: without it the page looks different
        Emu.set("g", "m_acString", "");
        Emu.set("g", "m_cI", -1);
        Emu.set("g", "m_bI", -1);
        assertFalse(same(withVersion, shot("about-0-noversion")));
        Emu.set("g", "m_acString", "1.0.0");
        pages();
        back(4);
    }

    /** left wraps from the first page to the last, right wraps back and goes on; left soft does not leave. */
    private static void pages() throws Exception {
        int n = i("m_aeI");
        key(Emu.LEFT);
        Emu.waitFor("last page", 10000, () -> i("m_adI") == n - 1);
        key(Emu.RIGHT);
        Emu.waitFor("first page", 10000, () -> i("m_adI") == 0);
        key(Emu.RIGHT);
        Emu.waitFor("second page", 10000, () -> i("m_adI") == 1);
        key(Emu.SOFT_L);
        Thread.sleep(500);
        assertEquals(23, i("state"));
    }

    private static void back(int code) throws Exception {
        key(Emu.SOFT_R);
        Emu.waitFor("back to the main menu", 10000, () -> i("state") == 2 && in("m_aar_I") && i("m_oI") == -1);
        assertEquals(code, row() & 0xFFFF);
    }

    /** Types a key sequence, one key per frame at least (each must follow the previous within 10 frames). */
    private static void keys(char... ks) throws Exception {
        for (char k : ks) {
            Emu.waitFor("keys released", 10000, () -> i("m_bYI") == 0);
            Emu.tap(k, 120);
        }
    }

    /** The game's RMS record, read as the MIDlet would (store name m_dcString, first record). */
    private static byte[] record() throws Exception {
        Class<?> rs = Emu.cls("javax.microedition.rms.RecordStore");
        Object store = rs.getMethod("openRecordStore", String.class, boolean.class).invoke(null, Emu.get("g", "m_dcString"), false);
        try {
            return (byte[]) rs.getMethod("getRecord", int.class).invoke(store, 1);
        } finally {
            rs.getMethod("closeRecordStore").invoke(store);
        }
    }

    /** *1397* in a menu (here Options) unlocks all chapters and rebuilds it; leaving Options saves it. */
    @Test
    public void j29MenuCodeUnlocksChaptersAndOptionsSaves() throws Exception {
        mainMenu();
        assertEquals(1, i("m_asI"));
        choose(3, Emu.FIRE);
        Emu.waitFor("Options", 10000, () -> in("m_car_I"));
        int[] options = (int[]) Emu.get("g", "m_car_I");
        assertEquals(0x90000, options[2] & 0x90000);
        keys('*', '1', '3', '9', '7', '*');
        Emu.waitFor("all chapters unlocked", 10000, () -> i("m_asI") == 10);
        assertEquals("Reset rebuilt as selectable", 0, options[2] & 0x90000);
        assertEquals("not saved yet", 1, record()[1]);
        key(Emu.SOFT_R);
        Emu.waitFor("main menu", 10000, () -> in("m_aar_I") && i("m_oI") == -1);
        assertEquals("saved on leaving Options", 10, record()[1]);
        int[] menu = (int[]) Emu.get("g", "m_aar_I");
        assertEquals("Chapters selectable", 0, menu[3] & 0x90000);
        choose(69, Emu.FIRE);
        Emu.waitFor("the chapter list", 10000, () -> in("m_bar_I"));
        int[] chapters = (int[]) Emu.get("g", "m_bar_I");
        for (int c = 1; c <= 9; c++) assertEquals(0, chapters[c] & 0x20000);
        key(Emu.SOFT_R);
        Emu.waitFor("main menu", 10000, () -> in("m_aar_I") && i("m_oI") == -1);
    }

    /** *7931* in play toggles invulnerability: damage up to 100 is ignored, 1001 still costs 25. */
    @Test
    public void j29PlayCodeTogglesInvulnerability() throws Exception {
        mainMenu();
        choose(1, Emu.FIRE);
        Emu.waitFor("loading (state 10)", 20000, () -> i("state") == 10);
        long end = System.currentTimeMillis() + 60000;
        while (!(i("state") == 4 && i("m_apI") == 0) && System.currentTimeMillis() < end) {
            key(Emu.FIRE);
            Thread.sleep(300);
        }
        assertTrue("free play", i("state") == 4 && i("m_apI") == 0);
        Class<?> d = Emu.cls("d");
        assertFalse((Boolean) Emu.get("d", "m_dZ"));
        keys('*', '7', '9', '3', '1', '*');
        Emu.waitFor("invulnerable", 10000, () -> (Boolean) Emu.get("d", "m_dZ"));

        Object player = Emu.get("g", "m_ecd");
        Method hurt = d.getDeclaredMethod("_hIV", int.class);
        hurt.setAccessible(true);
        java.lang.reflect.Field hp = d.getDeclaredField("m_qI"), cool = d.getDeclaredField("m_uI");
        hp.setAccessible(true);
        cool.setAccessible(true);
        Emu.set("g", "paused", true);
        Thread.sleep(300);
        try {
            int health = hp.getInt(player);
            cool.setInt(player, 0);
            hurt.invoke(player, 100);
            assertEquals(health, hp.getInt(player));
            cool.setInt(player, 0);
            hurt.invoke(player, 1001);
            assertEquals(health - 25, hp.getInt(player));
        } finally {
            Emu.set("g", "paused", false);
        }
        Thread.sleep(1000);
        keys('*', '7', '9', '3', '1', '*');
        Emu.waitFor("vulnerable again", 10000, () -> !(Boolean) Emu.get("d", "m_dZ"));
    }

    /** Exit asks 21: right soft (23) goes back to the menu, left soft (22) ends the loop and destroys the MIDlet. */
    @Test
    public void lastJ11Exit() throws Exception {
        mainMenu();
        choose(5, Emu.FIRE);
        Emu.waitFor("the exit question", 10000, () -> i("state") == 5 && i("m_sI") == 21);
        key(Emu.SOFT_R);
        Emu.waitFor("back to the main menu", 10000, () -> i("state") == 2 && in("m_aar_I") && i("m_oI") == -1);
        assertEquals(5, row() & 0xFFFF);
        key(Emu.FIRE);
        Emu.waitFor("the exit question", 10000, () -> i("state") == 5);
        Class<?> sound = Emu.cls("SoundPlayer");
        key(Emu.SOFT_L);
        Emu.waitFor("the MIDlet destroyed", 20000, () -> !gameRunning());
        assertFalse("destroyApp stopped the sound thread", sound.getField("running").getBoolean(null));
        assertEquals(true, sound.getClassLoader().loadClass("g").getField("exiting").get(null));
    }
}
