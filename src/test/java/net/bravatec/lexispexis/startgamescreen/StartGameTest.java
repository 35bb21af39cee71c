/*
 * Tests the start screen's two bars and the Play button, following the chosen settings through the
 * game. The chosen 20 s duration is seen in the play screen's countdown, and the chosen two rounds
 * in the end screen's overview. Play opens the play screen after a ripple and passes the ripple
 * colour on, and the start screen finishes.
 */
package net.bravatec.lexispexis.startgamescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import net.bravatec.lexispexis.R;
import net.bravatec.lexispexis.Screens;
import net.bravatec.lexispexis.endgamescreen.EndGameActivity;
import net.bravatec.lexispexis.playgamescreen.PlayGameActivity;
import net.bravatec.lexispexis.storage.WordsDataSource;

@RunWith(RobolectricTestRunner.class)
public class StartGameTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void barsShowTheirValuesAndPlayStartsTheChosenGame() throws Exception {
        Screens.storeWords(WordsDataSource.USER_WORDS_TYPE, "apple", "pear");
        StartGameActivity start = Robolectric.buildActivity(StartGameActivity.class).setup().get();
        // Default bar positions show 60 s and 3 rounds.
        assertEquals("60", text(start, R.id.textViewDuration));
        assertEquals("3", text(start, R.id.textViewRoundCount));

        SeekBar duration = (SeekBar) start.findViewById(R.id.seekBarDuration);
        // The bar's maximum position means no time limit.
        duration.setProgress(duration.getMax());
        assertEquals("Unlimited", text(start, R.id.textViewDuration));
        // Progress 1 maps to 20 s and round progress 1 to 2 rounds.
        duration.setProgress(1);
        assertEquals("20", text(start, R.id.textViewDuration));
        ((SeekBar) start.findViewById(R.id.seekBarRoundCount)).setProgress(1);
        assertEquals("2", text(start, R.id.textViewRoundCount));

        // A touch down and up rather than performClick, so the button's touch handling and ripple
        // run as they do on a device.
        Screens.tap(start.findViewById(R.id.playButton));
        // The play screen opens only after the ripple, so the test waits for it instead of reading
        // the next intent at once.
        Intent playIntent = Screens.awaitNextScreen(start);
        assertEquals(PlayGameActivity.class.getName(), playIntent.getComponent().getClassName());
        // The start screen closes itself so Back from the game does not return to it.
        assertTrue(start.isFinishing());
        // The ripple covered the start screen; the play screen opens in its colour.
        assertEquals(ContextCompat.getColor(start, R.color.screenRipple), playIntent.getIntExtra("bgColor", 0));

        // The turn counts down from the chosen 20 s.
        ActivityController<PlayGameActivity> play = Screens.openPlayScreen(playIntent);
        String firstTeam = text(play.get(), R.id.play_player_name);
        play.get().findViewById(R.id.play_pre_play_section).performClick();
        // The first tick after starting the 20 s turn shows 19.
        assertEquals("19", Screens.awaitTimeAfter(play.get(), ""));
        // Pausing stops the countdown so the end screen below reads the game as set up.
        play.pause();

        // The overview shows both teams and the chosen round count.
        EndGameActivity end = Robolectric.buildActivity(EndGameActivity.class).setup().get();
        // Next leads from the turn's history to the overview with the team names and round.
        end.findViewById(R.id.nextButton).performClick();
        assertEquals(firstTeam, text(end, R.id.end_game_player_1_label));
        assertNotEquals(firstTeam, text(end, R.id.end_game_player_2_label));
        // One round of the two chosen is under way.
        assertEquals("Round 1 of 2", text(end, R.id.end_game_round));
    }
}
