import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Array;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Atmosphere effects (J27), started through the game's own code: script commands via g._aIIIV, a whisper
 * trigger object run by d's update, and map loads via g._bIIIIV. Uses SceneIT's boot and reflection helpers.
 */
public class SceneEffectsIT {
    @BeforeClass
    public static void boot() throws Exception {
        SceneIT.boot();
    }

    static int gi(String f) throws Exception { return Emu.getInt("g", f); }

    static Object cmd(int c, int a1, int a2) throws Exception {
        SceneIT.frozen(() -> SceneIT.g("_aIIIV", c, a1, a2));
        return null;
    }

    /** Rain: -3 raises the overlay level m_bJI to its target 80 and moves the drops; -4 lowers it to 0 and frees them. */
    @Test
    public void rainCommandsStartAndStopTheOverlay() throws Exception {
        SceneIT.toPlay();
        cmd(-3, -1, -1);
        assertEquals(80, gi("m_bKI"));
        Emu.waitFor("rain at full strength", 20000, () -> gi("m_bJI") == 80);
        int drop = ((int[]) Emu.get("g", "m_Iar_I"))[0];
        Emu.waitFor("drops falling", 5000, () -> ((int[]) Emu.get("g", "m_Iar_I"))[0] != drop);
        Emu.screenshot("rain");
        cmd(-4, -1, -1);
        Emu.waitFor("rain gone", 20000, () -> gi("m_bJI") == 0 && Emu.get("g", "m_Iar_I") == null);
    }

    /** Quake -6: the shake counter m_eB starts at 15 and runs out in play. */
    @Test
    public void quakeShakesAndEnds() throws Exception {
        SceneIT.toPlay();
        SceneIT.frozen(() -> {
            SceneIT.g("_aIIIV", -6, -1, -1);
            assertEquals(15, gi("m_eB"));
            return null;
        });
        Emu.waitFor("the quake over", 10000, () -> gi("m_eB") == 0);
        assertEquals(0, gi("m_apI"));
    }

    /** 70 blacks the screen (level 7 with m_FZ), 71 clears it, 75 with a duration fades in darkness to level 7. */
    @Test
    public void flashAndFadeCommands() throws Exception {
        SceneIT.toPlay();
        cmd(70, -1, -1);
        assertEquals(true, Emu.get("g", "m_EZ"));
        assertEquals(true, Emu.get("g", "m_FZ"));
        Thread.sleep(300);
        Emu.screenshot("flash");
        cmd(71, -1, -1);
        assertEquals(false, Emu.get("g", "m_EZ"));
        assertEquals(0, gi("m_bOI"));
        cmd(75, 0, 10);
        Emu.waitFor("faded in", 10000, () -> gi("m_bQI") == 0 && gi("m_bOI") == 0xE00000);
        cmd(71, -1, -1);
    }

    /** Whispers: a kind-41 trigger over the player floats 20 texts of its set (139–142) and 135, which then end. */
    @Test
    public void whisperTriggerFloatsTextsThenEnds() throws Exception {
        SceneIT.toPlay();
        SceneIT.frozen(() -> {
            Object player = Emu.get("g", "m_ecd");
            int px = Emu.cls("d").getField("m_aI").getInt(player) >> 8, py = Emu.cls("d").getField("m_bI").getInt(player) >> 8;
            Object t = Emu.cls("d").getConstructor(byte.class, int[].class, int.class, int.class, int.class, int.class)
                    .newInstance((byte) 41, new int[] {1, -40, -40, 80, 80, 0, -20, 2}, -1, px, py, 999);
            return SceneIT.g("_ecdV", t);
        });
        Emu.waitFor("whispers", 10000, () -> gi("m_iB") != 0);
        int[] texts = (int[]) Emu.get("g", "m_Lar_I");
        for (int i = 0; i < 20; i++) assertTrue("text " + texts[i], texts[i] >= 139 && texts[i] <= 142);
        assertEquals(135, texts[20]);
        Thread.sleep(500);
        Emu.screenshot("whispers");
        Emu.waitFor("whispers over", 30000, () -> gi("m_iB") == 0 && Emu.get("g", "m_Lar_I") == null);
    }

    /**
     * Map 18 prepares the darkness vignettes (24 and 56 px light holes) with the screen still lit until a fade;
     * maps 22/24 turn the flashlight on (one lit window around the player), 181 turns it off, leaving the map ends it.
     */
    @Test
    public void darkCaveAndFlashlightMaps() throws Exception {
        SceneIT.toPlay();
        SceneIT.frozen(() -> SceneIT.g("_bIIIIV", 18, 72, 72, 1));
        SceneIT.toPlay();
        assertEquals(18, gi("m_atI"));
        Object images = Emu.get("g", "m_aar_cImage");
        assertNotNull(images);
        assertEquals(24, ((javax.microedition.lcdui.Image) Array.get(images, 0)).getWidth());
        assertEquals(56, ((javax.microedition.lcdui.Image) Array.get(images, 2)).getWidth());
        assertEquals(false, Emu.get("g", "m_EZ"));

        SceneIT.frozen(() -> SceneIT.g("_bIIIIV", 22, 72, 72, 1));
        SceneIT.toPlay();
        assertEquals(22, gi("m_atI"));
        assertEquals(true, Emu.get("g", "m_GZ"));
        Thread.sleep(300);
        int[] lit = (int[]) Emu.get("g", "m_Nar_I");
        assertTrue("lit window", lit[2] - lit[0] == 132);
        Emu.screenshot("flashlight");
        cmd(181, -1, -1);
        assertEquals(false, Emu.get("g", "m_GZ"));

        SceneIT.frozen(() -> SceneIT.g("_bIIIIV", 24, 72, 72, 1));
        SceneIT.toPlay();
        assertEquals(true, Emu.get("g", "m_GZ"));
        SceneIT.frozen(() -> SceneIT.g("_bIIIIV", 0, 72, 72, 1));
        SceneIT.toPlay();
        assertEquals(false, Emu.get("g", "m_GZ"));
        assertNull(Emu.get("g", "m_Nar_I"));
    }
}
