/*
 * Drives the end-of-round screen from the shared CurrentGame. It feeds the game history to the
 * list adapter, recounts scores for the overview, and picks the next screen. setView must be
 * called before any method that uses the view.
 */
package net.bravatec.lexispexis.endgamescreen;

import javax.inject.Inject;

import net.bravatec.lexispexis.navigation.Navigation;
import net.bravatec.lexispexis.storage.CurrentGame;

public class EndGamePresenter {
    private final CurrentGame currentGame;
    private final HistoryEntryAdapter historyAdapter;
    private final Navigation navigation;

    private EndGameActivity view;

    @Inject
    EndGamePresenter(CurrentGame currentGame, HistoryEntryAdapter historyAdapter, Navigation navigation) {
        this.currentGame = currentGame;
        this.historyAdapter = historyAdapter;
        this.navigation = navigation;
        // The adapter is filled when the presenter is built, not when the view attaches. The
        // switch toggles in the list therefore write into the same history entry objects.
        this.historyAdapter.setItems(currentGame.getHistory());
    }

    public void setView(EndGameActivity view) {
        this.view = view;
    }

    HistoryEntryAdapter getHistoryAdapter() {
        return historyAdapter;
    }

    void nextPlayer() {
        // When CurrentGame reports another player's turn, play resumes. Otherwise the game is over
        // and the main menu is shown.
        if (currentGame.nextPlayer()) {
            navigation.gotoPlayGameScreen(view);
        } else {
            navigation.gotoMainMenuScreen(view);
        }
    }

    /**
     * Points are recounted right before the overview is filled, so corrections made in the list
     * since the last count are included.
     */
    void updateScoreOverview() {
        currentGame.countPlayerPoints();
        view.updateScoreOverview(currentGame.getPlayerNames(), currentGame.getPlayerScores(), currentGame.getCurrentRound(), currentGame.getRoundCount());
    }

    public void goToMainMenu() {
        navigation.gotoMainMenuScreen(view);
    }
}
