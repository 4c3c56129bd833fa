import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The levels' own data (res/make_resources.py): a map entered by the previous map's exit acts on its triggers. */
public class LevelsIT {
    /**
     * Map 1, reached through map 0's exit: its start trigger allows objective 7 (command 10), the row-8 trigger
     * gives it (kind 36, goal text 150 from the kind-34 trigger beside it) with the marker on the off-screen target 312.
     */
    @Test
    public void mapOneGivesItsObjectiveWhenWalkedInto() throws Exception {
        SessionIT.newGame();
        SessionIT.walkToExit();
        SessionIT.toPlay();
        assertEquals(1, SessionIT.g("m_atI"));
        assertEquals("no objective yet", 0, SessionIT.g("m_aKI"));
        SessionIT.walk(Emu.DOWN, () -> SessionIT.g("m_aKI") == 7);
        assertEquals(150, SessionIT.g("m_aWI"));
        assertTrue("marker shown", (Boolean) Emu.get("g", "m_AZ"));
        assertEquals(312, WorldIT.geti(Emu.get("g", "m_hcd"), "m_dS"));
        Emu.screenshot("map1-objective");
    }
}
