/*
 * Runs the logic of one player's timed turn. It keeps every word shown in the turn, counts seconds
 * down on a java.util.Timer, and records each word's outcome in CurrentGame. The activity calls
 * setView first and then startCount when the player taps to begin. The timer then ticks once a
 * second on its own thread, beeps in the last seconds, and at zero records the word still showing
 * as not found before it opens the end screen. Card exits record the word at the end of the list,
 * and a skip also takes seconds off the clock.
 */
package net.bravatec.lexispexis.playgamescreen;

import android.support.test.espresso.core.deps.guava.collect.Iterables;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import net.bravatec.lexispexis.navigation.Navigation;
import net.bravatec.lexispexis.storage.CurrentGame;
import net.bravatec.lexispexis.storage.WordsDataSource;

public class PlayGamePresenter {
    private static final int LAST_SECONDS_THRESHOLD = 5;
    private static final int SKIP_SECONDS_PENALTY = 3;

    private final int totalTime;
    private Navigation navigation;
    private PlayGameActivity view;
    private Timer timer;
    private int time;
    private CurrentGame currentGame;

    /**
     * The words drawn this turn, in the order they were shown, so the last entry is the word on
     * the card. Its size sets the card color in the activity.
     */
    private final List<String> data;

    private WordsDataSource wordsDataSource;

    @Inject
    public PlayGamePresenter(Navigation navigation, CurrentGame currentGame, WordsDataSource wordsDataSource) {
        this.navigation = navigation;
        this.currentGame = currentGame;
        this.wordsDataSource = wordsDataSource;
        this.data = new ArrayList<>();
        this.time = currentGame.getDuration();
        totalTime = this.time;
    }

    void setView(PlayGameActivity viewIn) {
        this.view = viewIn;
    }

    String getCurrentPlayerName() {
        return currentGame.getCurrentPlayerName();
    }

    int getCurrentPlayerNumber() {
        return currentGame.getCurrentPlayerIndex() + 1;
    }

    void startCount() {
        // A duration of Integer.MAX_VALUE means the turn has no time limit, and no timer is
        // started.
        if (totalTime != Integer.MAX_VALUE) {
            timer = new Timer();
            // The first tick runs at once, with no delay, and later ticks follow every 1000 ms. A
            // 60-second turn therefore shows 59 as soon as it starts.
            timer.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    // Runs on the Timer's background thread.
                    // The lock keeps a skip's penalty and the tick from losing one another.
                    synchronized (PlayGamePresenter.this) {
                        view.setTime(--time, totalTime);
                    }
                    // The check is <= 0 because a skip penalty can jump past zero. With 2 seconds
                    // left, a skip gives -1, and the next tick shows -2 and ends the turn.
                    if (time <= 0) {
                        stopCount();
                        view.playEndGameBeep();
                        if (!data.isEmpty()) {
                            // On time-out, the word on the card is recorded as not found.
                            addHistoryEntry(getLastWord(), false);
                        }
                        navigation.gotoEndGameScreen(view);
                    } else if (time <= LAST_SECONDS_THRESHOLD) {
                        view.playSecBeep();
                    }
                }
            }, 0, 1000);
        }
    }

    void stopCount() {
        if (timer != null) {
            timer.cancel();
        }
    }

    void onPause() {
        stopCount();
        view.setPrePlaySectionVisibility(true);
    }

    void goToMainMenu() {
        navigation.gotoMainMenuScreen(view);
    }

    synchronized void onLeftCardExit() {
        addHistoryEntry(getLastWord(), false);
        // Shares the presenter lock with the tick's decrement. With 10 seconds left, a skip leaves
        // 7, and the next tick shows 6.
        time -= SKIP_SECONDS_PENALTY;
    }

    void onRightCardExit() {
        addHistoryEntry(getLastWord(), true);
        view.playRightBeep();
    }

    private void addHistoryEntry(String word, boolean found) {
        currentGame.addHistoryEntry(word, found);
    }

    public String getNewWord() {
        // The data source must return exactly one word. Guava's getOnlyElement throws
        // NoSuchElementException for none and IllegalArgumentException for more than one.
        data.add(Iterables.getOnlyElement(wordsDataSource.getRandomWords(1)));
        return getLastWord();
    }

    private String getLastWord() {
        // Throws NoSuchElementException if no word has been drawn yet. The timer checks isEmpty
        // before it calls this.
        return Iterables.getLast(data);
    }

    public int getWordsCount() {
        return data.size();
    }
}
