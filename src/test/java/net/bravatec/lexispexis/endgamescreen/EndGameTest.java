/*
 * Tests the end-of-turn screen after a real turn. One round of 20 s is played with three stored
 * words: one card is marked done and one is skipped. Then the turn history is checked and a
 * skipped word is corrected. The overview scores, the handoff to the second team's play screen,
 * and the return to the menu once the single round is over are checked too. The end screens are
 * built without an intent, so they read the game state the play screen left behind.
 */
package net.bravatec.lexispexis.endgamescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import net.bravatec.lexispexis.R;
import net.bravatec.lexispexis.Screens;
import net.bravatec.lexispexis.mainmenuscreen.MainMenuActivity;
import net.bravatec.lexispexis.playgamescreen.PlayGameActivity;
import net.bravatec.lexispexis.storage.WordsDataSource;

@RunWith(RobolectricTestRunner.class)
public class EndGameTest {

    /**
     * Reads a TextView's text under any root, so the same helper serves activity windows and the
     * overview section.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void correctionsCountAndTheNextTurnGoesToTheOtherTeamThenToTheMenu() throws Exception {
        // Three words are enough for two cards plus the next one shown.
        Screens.storeWords(WordsDataSource.USER_WORDS_TYPE, "apple", "pear", "plum");
        // One round of 20 s: the first team finds one word and skips one.
        ActivityController<PlayGameActivity> play = Screens.openPlayScreen(Screens.startGame(1, 0));
        // The play activity's whole window, so its views are found by id like the end screen's.
        View playRoot = play.get().getWindow().getDecorView();
        String firstTeam = text(playRoot, R.id.play_player_name);
        // Tapping the pre-play section starts the turn and shows the first card.
        play.get().findViewById(R.id.play_pre_play_section).performClick();
        String found = text(playRoot, R.id.card_text_view);
        // The card on screen is read before each button, because each press replaces it with the
        // next word.
        play.get().findViewById(R.id.play_hint_done).performClick();
        String skipped = text(playRoot, R.id.card_text_view);
        play.get().findViewById(R.id.play_hint_skip).performClick();
        // Pausing stops the play screen before its timer can end the turn on its own.
        play.pause();

        EndGameActivity end = Robolectric.buildActivity(EndGameActivity.class).setup().get();
        RecyclerView history = (RecyclerView) end.findViewById(R.id.historyList);
        Screens.layOut(history);
        // History rows come in the order words were played, each a Switch whose checked state
        // means found.
        Switch first = (Switch) history.getChildAt(0);
        Switch second = (Switch) history.getChildAt(1);
        assertEquals(found, first.getText().toString());
        assertTrue(first.isChecked());
        assertEquals(skipped, second.getText().toString());
        assertFalse(second.isChecked());
        // Flipping the skipped word to found corrects the turn, so the first team scores 1 + 1 = 2
        // instead of 1.
        second.performClick();

        end.findViewById(R.id.nextButton).performClick();
        // Pressing Next changes the screen through posted steps, so the looper is idled for a
        // second before the overview is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View overview = end.findViewById(R.id.end_game_overview_section);
        assertEquals(firstTeam, text(overview, R.id.end_game_player_1_label));
        assertEquals("2", text(overview, R.id.end_game_player_1_score));
        assertEquals("0", text(overview, R.id.end_game_player_2_score));
        // startGame(1, 0) set the round bar to progress 0, which shows here as one round.
        assertEquals("Round 1 of 1", text(overview, R.id.end_game_round));

        // Tapping the overview starts the next turn, which must be a play screen for the other
        // team.
        overview.performClick();
        Intent next = shadowOf(end).getNextStartedActivity();
        assertEquals(PlayGameActivity.class.getName(), next.getComponent().getClassName());
        View secondTurnRoot = Screens.openPlayScreen(next).get().getWindow().getDecorView();
        // The second play screen names its team by the second overview label.
        assertEquals("Player 2", text(secondTurnRoot, R.id.play_player_number));
        assertEquals(text(overview, R.id.end_game_player_2_label),
                text(secondTurnRoot, R.id.play_player_name));

        // After the second team's turn the one round is over.
        EndGameActivity lastEnd = Robolectric.buildActivity(EndGameActivity.class).setup().get();
        // After the second team's turn every team has played the only round, so the overview now
        // leads to the main menu instead of another turn.
        lastEnd.findViewById(R.id.nextButton).performClick();
        lastEnd.findViewById(R.id.end_game_overview_section).performClick();
        assertEquals(MainMenuActivity.class.getName(),
                shadowOf(lastEnd).getNextStartedActivity().getComponent().getClassName());
    }
}
