import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The MIDlet, started in MicroEmulator from the packaged jar, boots through its first states to the main menu. */
public class StartIT {
    /** Boots to the sound question, answers it with the given soft key, passes "press a key" and reaches the main menu. */
    static void boot(int answer) throws Exception {
        Emu.waitFor("the legal text (state 101)", 60000, () -> Emu.getInt("g", "state") == 101 && Emu.getInt("g", "m_gI") > 40);
        Emu.screenshot("legal");
        Emu.waitFor("the sound question (state 5)", 60000, () -> Emu.getInt("g", "state") == 5);
        assertEquals(27, Emu.getInt("g", "m_sI"));
        Emu.screenshot("sound-question");
        Emu.tap(answer);
        // step 11 waits for a key: m_vI is -2 while the prompt blinks
        Emu.waitFor("press a key (state 1)", 30000, () -> Emu.getInt("g", "state") == 1 && Emu.getInt("g", "m_vI") == -2);
        Emu.screenshot("press-key");
    }

    @Test
    public void bootsToMainMenuWithEitherSoundAnswer() throws Exception {
        Emu.start();
        boot(Emu.SOFT_L);
        assertEquals(true, Emu.get("g", "soundEnabled"));
        // the title music (sound 6, MIDI) plays on its prefetched Player
        Emu.waitFor("title music started", 20000, () -> {
            Object p = Emu.get("g", "m_acPlayer");
            return p != null && p == ((Object[]) Emu.get("g", "m_aar_cPlayer"))[6]
                    && (Integer) Emu.cls("javax.microedition.media.Player").getMethod("getState").invoke(p) == 400;
        });
        Emu.tap(Emu.FIRE);
        Emu.waitFor("the main menu (state 2)", 20000, () -> Emu.getInt("g", "state") == 2);
        Thread.sleep(300);
        Emu.screenshot("main-menu");

        Emu.restart();
        boot(Emu.SOFT_R);
        assertEquals(false, Emu.get("g", "soundEnabled"));
        Emu.tap(Emu.FIRE);
        Emu.waitFor("the main menu (state 2)", 20000, () -> Emu.getInt("g", "state") == 2);
        Thread.sleep(1000);
        assertNull("no music with sound off", Emu.get("g", "m_acPlayer"));
    }
}
