/*
 * Tests the play screen on a real turn started from the start screen. The first test swipes one
 * card right and skips the next. It then follows the countdown to zero, checks the end beep's
 * player through its release, and reads the three-word history on the end screen. The second test
 * checks that Back pauses the turn behind a dialog and that confirming returns to the main menu.
 */
package net.bravatec.lexispexis.playgamescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import net.bravatec.lexispexis.R;
import net.bravatec.lexispexis.Screens;
import net.bravatec.lexispexis.endgamescreen.EndGameActivity;
import net.bravatec.lexispexis.mainmenuscreen.MainMenuActivity;
import net.bravatec.lexispexis.storage.WordsDataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayGameTest {

    /**
     * The word on the card currently shown.
     */
    private static String card(Activity play) {
        return ((TextView) play.findViewById(R.id.card_text_view)).getText().toString();
    }

    @Test
    public void aSwipeRightAndASkipAreRecordedAndTheTurnEndsOnTheCardOnScreenWithTheEndBeep() throws Exception {
        Screens.storeWords(WordsDataSource.USER_WORDS_TYPE, "apple", "pear", "plum");
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every MediaPlayer the screen creates, so the end beep's player
        // can be found by its data source.
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(shadow));
        // Duration bar at progress 0 gives the shortest turn; the first time shown is 4.
        ActivityController<PlayGameActivity> controller = Screens.openPlayScreen(Screens.startGame(0, 0));
        PlayGameActivity play = controller.get();
        View mainSection = play.findViewById(R.id.play_game_main_section);
        // The cards stay hidden until the pre-play section is tapped.
        assertEquals(View.INVISIBLE, mainSection.getVisibility());

        play.findViewById(R.id.play_pre_play_section).performClick();
        assertEquals(View.VISIBLE, mainSection.getVisibility());
        // Waits for the first countdown value to appear instead of the empty text.
        assertEquals("4", Screens.awaitTimeAfter(play, ""));

        // Swiped right off the screen: guessed.
        String guessed = card(play);
        View cardView = play.findViewById(R.id.card_view);
        int screenWidth = play.getResources().getDisplayMetrics().widthPixels;
        // Dragging from mid-screen to the right edge moves the card fully off the screen to the
        // right.
        cardView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, screenWidth / 2, 100, 0));
        cardView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, screenWidth, 100, 0));
        String skipped = card(play);
        // Each action replaces the card, so the skipped word and then the word left on screen are
        // read in turn.
        play.findViewById(R.id.play_hint_skip).performClick();
        String onScreen = card(play);
        // The skip takes 3 s off: the next tick goes from 1 to 0, and the turn ends.
        assertEquals("0", Screens.awaitTimeAfter(play, "4"));
        // When the time reaches 0 the screen opens the end screen by itself.
        Intent endIntent = Screens.awaitNextScreen(play);
        assertEquals(EndGameActivity.class.getName(), endIntent.getComponent().getClassName());
        // The end beep has started and is not released while the play screen lives.
        ShadowMediaPlayer[] endBeep = players.stream()
                .filter(p -> Screens.soundSource(R.raw.end_game_beep).equals(p.getDataSource()))
                .toArray(ShadowMediaPlayer[]::new);
        // The end beep's player is created exactly once per turn.
        assertEquals(1, endBeep.length);
        // It may already have finished, since its media length is only 100 ms.
        assertTrue(endBeep[0].getState() == State.STARTED || endBeep[0].getState() == State.PLAYBACK_COMPLETED);
        controller.destroy();
        // Destroying the play screen must release the player, which puts it in END.
        assertEquals(State.END, endBeep[0].getState());

        EndGameActivity end = Robolectric.buildActivity(EndGameActivity.class, endIntent).setup().get();
        RecyclerView history = (RecyclerView) end.findViewById(R.id.historyList);
        Screens.layOut(history);
        // Expected history, in order: the swiped card found, the skipped card not found, and the
        // card on screen when time ran out also not found.
        String[] words = {guessed, skipped, onScreen};
        boolean[] found = {true, false, false};
        // Exactly three rows, so no other word was recorded.
        assertEquals(3, history.getChildCount());
        for (int i = 0; i < 3; i++) {
            Switch entry = (Switch) history.getChildAt(i);
            assertEquals(words[i], entry.getText().toString());
            assertEquals(found[i], entry.isChecked());
        }
    }

    @Test
    public void backAsksAndConfirmingGoesToTheMainMenu() throws Exception {
        Screens.storeWords(WordsDataSource.USER_WORDS_TYPE, "apple");
        // A 20 s turn, long enough that time cannot run out during the test.
        PlayGameActivity play = Screens.openPlayScreen(Screens.startGame(1, 0)).get();
        play.findViewById(R.id.play_pre_play_section).performClick();

        play.onBackPressed();
        // Back brings back the pre-play section, which hides the running cards while the dialog is
        // open.
        assertEquals(View.VISIBLE, play.findViewById(R.id.play_pre_play_section).getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog only asks; the screen stays until the user confirms.
        assertFalse(play.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the positive button posted, which starts the menu.
        shadowOf(Looper.getMainLooper()).idle();

        Intent menu = shadowOf(play).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), menu.getComponent().getClassName());
        // CLEAR_TOP returns to the existing menu and drops the screens above it instead of
        // stacking a new one.
        assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
