/*
 * Holds the state of the game in progress: the players, their scores, the round counter and the
 * words of the current turn. initGame must run first; it needs at least two teams and resets
 * everything. During a turn, words are recorded with addHistoryEntry and countPlayerPoints credits
 * the found ones to the current player. nextPlayer then clears the history, moves the turn on and
 * reports whether rounds remain.
 */
package net.bravatec.lexispexis.storage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.bravatec.lexispexis.application.Logger;

@Singleton
public class CurrentGame {
    public class HistoryEntry {
        public HistoryEntry(final String word, final boolean found) {
            this.word  = word;
            this.found = found;
        }

        public String  word;
        public boolean found;
    }

    private static final Logger logger = Logger.withTag(CurrentGame.class.getSimpleName());
    private int roundCount;
    private int roundDuration;

    private int round;
    private int[] scores;
    private List<String> playersNames;
    /**
     * Counts turns taken since initGame; the player index is this value modulo the number of
     * players.
     */
    private int currentPlayerCircleIndex = 0;
    private final List<HistoryEntry> history;

    @Inject
    CurrentGame() {
        history = new ArrayList<HistoryEntry>();
    }

    public void initGame(
            final int roundCount,
            final int roundDuration,
            final String... teams) {
        if (teams == null || teams.length < 2)
            throw new IllegalArgumentException("You need at least 2 playersNames to init a game.");

        round = 1;
        this.roundCount = roundCount;
        this.roundDuration = roundDuration;
        // Arrays.asList gives a fixed-size list backed by the teams array.
        this.playersNames = Arrays.asList(teams);
        // New Java int arrays start at zero, so every team begins with no points.
        this.scores = new int[teams.length];
        this.currentPlayerCircleIndex = 0;
        history.clear();
    }

    public void addHistoryEntry(final String word, final boolean found) {
        history.add(new HistoryEntry(word, found));
    }

    public List<HistoryEntry> getHistory() {
        // Returns the live list, so callers see and change the game's own history.
        return history;
    }

    public boolean nextPlayer() {
        // The history is cleared first, so points for the ending turn must be counted with
        // countPlayerPoints before this call.
        history.clear();
        ++currentPlayerCircleIndex;

        // we only increase round count when we get back to the first player
        if (getCurrentPlayerIndex() == 0)
            ++round;

        logger.log("Now playing: " + playersNames.get(getCurrentPlayerIndex()));
        logger.log("Round " + round + " out of " + roundCount);
        logger.log("Another round available: " + (round <= roundCount));
        // Reads two score slots, which initGame guarantees by requiring at least two teams.
        logger.log("Scores: " + scores[0] + ", " + scores[1]);
        return round <= roundCount;
    }

    public void countPlayerPoints() {
        // Each found word is worth one point, and skipped words add nothing.
        scores[getCurrentPlayerIndex()] += countHistoryPoints();
    }

    public String getCurrentPlayerName() {
        final int currentPlayerIndex = getCurrentPlayerIndex();
        return (currentPlayerIndex < playersNames.size()) ? playersNames.get(currentPlayerIndex) : "";
    }

    public List<String> getPlayerNames() {
        return playersNames;
    }

    public int[] getPlayerScores() {
        // Returns the live array, so changes made by callers alter the game's scores.
        return scores;
    }

    public int getCurrentRound() {
        return round;
    }

    public int getRoundCount() {
        return roundCount;
    }

    public int getDuration() {
        return roundDuration;
    }

    public int getCurrentPlayerIndex() {
        if (playersNames == null) {
            // Thrown for any call made before initGame, including calls that come through
            // nextPlayer and countPlayerPoints.
            throw new IllegalStateException("Current game not initialized.");
        }
        return currentPlayerCircleIndex % playersNames.size();
    }

    private int countHistoryPoints() {
        int sum = 0;
        for (final HistoryEntry historyEntry : history)
            sum += historyEntry.found ? 1 : 0;
        return sum;
    }
}
