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

    /**
     * Map 3, loaded as an exit loads it: the crate and the row-11 trigger lie beyond every head's 112 px wake box.
     * Taking the explosives and running command 100 (the first trap's head carries the captive) leaves the
     * other heads asleep and the player free.
     */
    @Test
    public void mapThreeCrateAndTriggerAreReachedWithTheBossAsleep() throws Exception {
        SessionIT.newGame();
        SceneIT.frozen(() -> SceneIT.g("_bIIIIV", 3, 72, 72, 1));
        SessionIT.toPlay();
        SessionIT.walk(Emu.LEFT, () -> SessionIT.px("m_aI") <= 56);
        SessionIT.walk(Emu.DOWN, () -> SessionIT.ints("m_iar_I")[3] == 5);
        SessionIT.walk(Emu.LEFT, () -> SessionIT.px("m_aI") <= 28);
        SessionIT.walk(Emu.DOWN, () -> Emu.get("d", "m_fcd") != null);
        Thread.sleep(1000);
        StringBuilder heads = new StringBuilder();
        for (Object o : (Object[]) Emu.get("g", "m_car_cd"))
            if (o != null && WorldIT.geti(o, "m_dB") == 16) heads.append(WorldIT.state(o)[0]);
        assertEquals("carrier patrols, the rest sleep", "300000", heads.toString());
        assertEquals("free play", 0, Emu.getInt("d", "m_jI"));
    }
}
