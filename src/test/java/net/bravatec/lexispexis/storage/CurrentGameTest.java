/*
 * Tests the game state object on its own: it must reject use before setup and a single team.
 * Points are counted from the turn history into the current team's score. Each call to nextPlayer
 * passes the turn and advances the round after the last team has played, and initGame resets all
 * of it.
 */
package net.bravatec.lexispexis.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurrentGameTest {

    @Test
    public void aGameNeedsTwoTeamsAndAStart() {
        // Built through its generated factory, as the app's injection does.
        CurrentGame game = CurrentGame_Factory.newCurrentGame();
        try {
            game.getCurrentPlayerIndex();
            // Asking for the current player before initGame must throw.
            fail("a game that was never set up has no current player");
        } catch (IllegalStateException expected) {
        }
        try {
            // Two or more team names are required.
            game.initGame(3, 60, "only team");
            fail("one team is not a game");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void pointsGoToTheTeamThatPlayedAndRoundsEndAfterEveryTeamPlayed() {
        CurrentGame game = CurrentGame_Factory.newCurrentGame();
        // Two rounds of 60 s for teams A and B.
        game.initGame(2, 60, "A", "B");

        game.addHistoryEntry("apple", true);
        game.addHistoryEntry("pear", false);
        game.addHistoryEntry("plum", true);
        // Two of three entries are found, so team A gets 2 points.
        game.countPlayerPoints();
        assertTrue(game.nextPlayer());
        // Passing the turn clears the history so the next team starts with none.
        assertTrue(game.getHistory().isEmpty());
        assertEquals("B", game.getCurrentPlayerName());
        assertEquals(1, game.getCurrentRound());

        game.addHistoryEntry("fig", true);
        game.countPlayerPoints();
        // B's one found word gives scores {2, 1}, indexed in team order.
        assertArrayEquals(new int[] {2, 1}, game.getPlayerScores());
        assertTrue(game.nextPlayer());
        assertEquals("A", game.getCurrentPlayerName());
        // After every team has played, the turn returns to A and the round goes to 2.
        assertEquals(2, game.getCurrentRound());
        assertTrue(game.nextPlayer());
        // The turn passes to B within round 2; the next call finds both rounds over and returns
        // false.
        assertFalse(game.nextPlayer());

        // A new game starts over.
        game.initGame(1, 20, "C", "D");
        // Setup must reset the turn to the first team, the scores to zero and the round to 1.
        assertEquals("C", game.getCurrentPlayerName());
        assertArrayEquals(new int[] {0, 0}, game.getPlayerScores());
        assertEquals(1, game.getCurrentRound());
    }
}
