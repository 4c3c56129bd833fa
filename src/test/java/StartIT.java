import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The MIDlet, started in MicroEmulator from the packaged jar, boots through its first states to the main menu. */
public class StartIT {
    @Test
    public void bootsToMainMenu() throws Exception {
        Emu.start();
        Emu.waitFor("the sound question (state 5)", 60000, () -> Emu.getInt("g", "m_hI") == 5);
        Emu.screenshot("sound-question");
        Emu.tap(Emu.SOFT_L);
        Emu.waitFor("press a key (state 1)", 20000, () -> Emu.getInt("g", "m_hI") == 1 && Emu.getInt("g", "m_gI") == 11);
        Emu.screenshot("press-key");
        Emu.tap(Emu.FIRE);
        Emu.waitFor("the main menu (state 2)", 20000, () -> Emu.getInt("g", "m_hI") == 2);
        Thread.sleep(300);
        Emu.screenshot("main-menu");
        assertEquals(true, Emu.get("g", "m_IZ"));
    }
}
