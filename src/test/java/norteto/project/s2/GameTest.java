package norteto.project.s2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The game's jobs in real windows (under Xvfb), opened as a player opens them: FinalProjectS2.main,
 * then Start Game. A round is a 5 s delay and 11 moles a second apart, so the window that is left
 * to run out opens before all the tests, and the others wait on their own rounds meanwhile.
 */
public class GameTest {

    static mole_game_interface untouched;

    @BeforeClass
    public static void openUntouchedGame() throws Exception {
        untouched = openGame();
    }

    @Test
    public void startShowsWindowWithPicture() throws Exception {
        FinalProjectS2.main(new String[0]);
        StartupForm start = onEdt(() -> FinalProjectS2.f1);
        assertTrue(start.isShowing());
        JLabel picture = (JLabel) find(start, "jLabel1");
        assertTrue(picture.getIcon().getIconWidth() > 0);
    }

    @Test
    public void startGameShowsGameWindowAndHidesStart() throws Exception {
        mole_game_interface game = openGame();
        assertTrue(game.isShowing());
        assertFalse(FinalProjectS2.f1.isShowing());
    }

    @Test
    public void roundRunsOutAndLoses() throws Exception {
        untouched.round.join(30000);
        assertEquals("You Lose...", untouched.lblTime.getText());
        assertTrue(untouched.btnRestart.isEnabled());
        assertNoHoleUp(untouched);
    }

    @Test
    public void catchingMoleCountsItAndBlanksHole() throws Exception {
        mole_game_interface game = openGame();
        JButton hole = await(() -> catchMole(game));
        assertEquals(1, game.round.molescaught);
        assertEquals("Moles Caught: 1", game.lblMoles.getText());
        assertFalse(hole.isEnabled());
        assertEquals("", hole.getText());
    }

    @Test
    public void hittingBombEndsRoundAtOnce() throws Exception {
        mole_game_interface game = openGame();
        hitBomb(game);
        assertFalse(game.round.isAlive());
        assertEquals("You Lose...", game.lblTime.getText());
        assertTrue(game.btnRestart.isEnabled());
        assertNoHoleUp(game);
    }

    @Test
    public void restartStartsNewRound() throws Exception {
        mole_game_interface game = openGame();
        await(() -> catchMole(game));
        hitBomb(game);
        MoleThread1 lost = game.round;
        onEdt(() -> {
            game.btnRestart.doClick();
            return null;
        });
        assertEquals("Moles Caught: 0", game.lblMoles.getText());
        assertFalse(game.btnRestart.isEnabled());
        assertNotSame(lost, game.round);
        assertTrue(game.round.isAlive());
        assertTrue(game.round.clipclear.isOpen());
    }

    @Test
    public void tenMolesClearStageAndPlaySound() throws Exception {
        mole_game_interface game = openGame();
        await(() -> {
            catchMole(game);
            return game.lblTime.getText().equals("Stage Clear!");
        });
        assertFalse(game.round.isAlive());
        assertNoHoleUp(game);
        assertTrue(game.btnRestart.isEnabled());
        await(() -> game.round.clipclear.getLongFramePosition() > 0);
    }

    /** Starts the program and clicks Start Game; gives the game window it opens. */
    static mole_game_interface openGame() throws Exception {
        FinalProjectS2.main(new String[0]);
        return onEdt(() -> {
            ((JButton) find(FinalProjectS2.f1, "btnStart")).doClick();
            return StartupForm.f2;
        });
    }

    /** Clicks the mole that is up, if any; gives its hole when the click caught it. */
    static JButton catchMole(mole_game_interface game) {
        for (JButton hole : game.holes) {
            if (hole.getText().equals("MOLE")) {
                int caught = game.round.molescaught;
                hole.doClick();
                return game.round.molescaught > caught ? hole : null;
            }
        }
        return null;
    }

    /**
     * Once the moles are coming, shows a bomb on a blank hole, as the round does about one pass in
     * four, and clicks it.
     */
    static void hitBomb(mole_game_interface game) throws Exception {
        await(() -> Arrays.stream(game.holes).anyMatch(hole -> hole.getText().equals("MOLE")));
        onEdt(() -> {
            JButton blank = Arrays.stream(game.holes).filter(hole -> hole.getText().isEmpty()).findFirst().get();
            blank.setEnabled(true);
            blank.setText("BOMB");
            blank.doClick();
            return null;
        });
    }

    static void assertNoHoleUp(mole_game_interface game) {
        for (JButton hole : game.holes) {
            assertFalse(hole.isEnabled());
            assertEquals("", hole.getText());
        }
    }

    static Component find(Object form, String field) throws Exception {
        java.lang.reflect.Field f = form.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (Component) f.get(form);
    }

    /** Runs the check on the event thread every 20 ms until it gives neither null nor false. */
    static <T> T await(Callable<T> check) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            T value = onEdt(check);
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    static <T> T onEdt(Callable<T> task) throws Exception {
        FutureTask<T> future = new FutureTask<>(task);
        EventQueue.invokeLater(future);
        return future.get();
    }
}
