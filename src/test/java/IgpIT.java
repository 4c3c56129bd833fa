import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.Attributes;
import org.junit.Test;
import org.microemu.app.Common;
import org.microemu.app.ui.Message;

/** J10 "More games": the main-menu row 39 opens b (state 21), which browses the links from the app properties. */
public class IgpIT {
    static final String URL_MSG = "MIDlet requests that the device handle the following URL: ";

    /** Boots a fresh MIDlet to the main menu; keys are re-tapped until the state moves (a busy machine drops early taps). */
    static void bootToMenu(Runnable beforeMenu) throws Exception {
        Emu.restart();
        if (beforeMenu != null) beforeMenu.run();
        Emu.waitFor("the sound question (state 5)", 60000, () -> Emu.getInt("g", "state") == 5);
        tapUntil(Emu.SOFT_L, () -> Emu.getInt("g", "state") == 1);
        Emu.waitFor("press a key (m_vI -2)", 30000, () -> Emu.getInt("g", "m_vI") == -2);
        tapUntil(Emu.FIRE, () -> Emu.getInt("g", "state") == 2);
    }

    static void tapUntil(int key, java.util.concurrent.Callable<Boolean> cond) throws Exception {
        for (int i = 0; i < 40 && !cond.call(); i++) Emu.tap(key, 250);
        Emu.waitFor("key " + key + " to take effect", 5000, cond);
    }

    static void step(int key) throws Exception {
        Emu.tap(key, 200);
        Thread.sleep(250);
    }

    /** Code (text id) of the highlighted row of the current menu. */
    static int row() throws Exception {
        return ((int[]) Emu.get("g", "m_ear_I"))[Emu.getInt("g", "m_iI")] & 0xFFFF;
    }

    /** Sets an app property the way a JAD line would (the JAD overrides the manifest). */
    static void setJad(String key, String value) {
        try {
            java.lang.reflect.Field f = Common.class.getDeclaredField("instance");
            f.setAccessible(true);
            java.lang.reflect.Field jf = Common.class.getDeclaredField("jad");
            jf.setAccessible(true);
            ((java.util.jar.Manifest) jf.get(f.get(null))).getMainAttributes().putValue(key, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void browsesAndOpensALink() throws Exception {
        bootToMenu(null);
        List<String> urls = new CopyOnWriteArrayList<>();
        Message.addListener((level, title, text, t) -> {
            if (text != null && text.startsWith(URL_MSG)) urls.add(text.substring(URL_MSG.length()));
        });
        for (int i = 0; i < 12 && row() != 39; i++) step(Emu.DOWN);
        assertEquals("More games row reachable", 39, row());
        int depth = Emu.getInt("g", "m_oI");
        tapUntil(Emu.FIRE, () -> Emu.getInt("g", "state") == 21);
        // b runs its loading steps from /dataIGP, then browses the three items of the manifest
        Emu.waitFor("b browsing (state 1)", 30000, () -> Emu.getInt("b", "state") == 1);
        assertNull("step 13 dropped the file tables", Emu.get("b", "entryData"));
        assertNotNull("font strings loaded", Emu.get("b", "stringData"));
        assertNotNull("item image loaded", ((Object[]) Emu.get("b", "itemImages"))[0]);
        assertEquals(3, Emu.getInt("b", "itemCount"));
        Thread.sleep(600);
        Emu.screenshot("igp-item0");
        // RIGHT, RIGHT, LEFT browse to item 1 and open nothing
        Emu.tap(Emu.RIGHT, 200);
        Emu.waitFor("item 1", 5000, () -> Emu.getInt("b", "currentItem") == 1);
        Emu.tap(Emu.RIGHT, 200);
        Emu.waitFor("item 2", 5000, () -> Emu.getInt("b", "currentItem") == 2);
        Emu.tap(Emu.LEFT, 200);
        Emu.waitFor("back to item 1", 5000, () -> Emu.getInt("b", "currentItem") == 1);
        Thread.sleep(500);
        assertNull("browsing selects nothing", Emu.get("b", "selectedValue"));
        assertTrue("browsing opens nothing: " + urls, urls.isEmpty());
        // FIRE hands item 1's link to platformRequest (PlatformRequestThread clears selectedValue)
        Emu.tap(Emu.FIRE, 200);
        Emu.waitFor("the link at MicroEmulator", 10000, () -> !urls.isEmpty());
        Emu.waitFor("selectedValue cleared", 5000, () -> Emu.get("b", "selectedValue") == null);
        Thread.sleep(500);
        assertEquals("[http://localhost/igp/bbrk]", urls.toString());
        assertEquals(21, Emu.getInt("g", "state"));
        // right soft leaves to the main menu
        Emu.tap(Emu.SOFT_R, 200);
        Emu.waitFor("main menu (state 2)", 10000, () -> Emu.getInt("g", "state") == 2);
        Thread.sleep(500);
        Emu.screenshot("igp-back");
        assertEquals(2, Emu.getInt("g", "state"));
        assertEquals(Emu.get("g", "m_aar_I"), Emu.get("g", "m_ear_I"));
        assertEquals("menu stack popped", depth, Emu.getInt("g", "m_oI"));
    }

    @Test
    public void noValidLinkHidesTheEntry() throws Exception {
        bootToMenu(() -> {
            for (String k : new String[] {"URL-ASP3", "URL-BBRK", "URL-DEHO"}) setJad(k, "DEL");
        });
        assertEquals(false, Emu.get("b", "hasItems"));
        int[] menu = (int[]) Emu.get("g", "m_aar_I");
        for (int i = 0; i < 10; i++) {
            assertTrue("row 39 never highlighted", row() != 39);
            step(Emu.DOWN);
        }
        boolean hidden = false;
        for (int v : menu) if ((v & 0xFFFF) == 39) hidden = (v & 0x20000) != 0;
        assertTrue("row 39 flagged hidden", hidden);
    }
}
