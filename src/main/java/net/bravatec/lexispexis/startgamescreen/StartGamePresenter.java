/*
 * Starts a game from the start screen's choices. initGame stores the round count, the duration and
 * two randomly drawn team names in the shared CurrentGame, then navigates from the attached view
 * to the play screen. setView must be called before initGame, because navigation starts from that
 * view.
 */
package net.bravatec.lexispexis.startgamescreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import net.bravatec.lexispexis.navigation.Navigation;
import net.bravatec.lexispexis.storage.CurrentGame;

public class StartGamePresenter {
    private final CurrentGame currentGame;
    private final Navigation navigation;
    private StartGameActivity view;
    private Random random;
    private List<String> teamNames;

    @Inject
    public StartGamePresenter(final CurrentGame currentGame, final Navigation navigation) {
        this.currentGame = currentGame;
        this.navigation = navigation;
        // Builds the name pool once per presenter, and each draw then takes a name out of it.
        initTeamNames();
    }

    public void setView(final StartGameActivity view) {
        this.view = view;
    }

    public void initGame(final int roundCount, final int duration) {
        currentGame.initGame(roundCount, duration, getTeamName(), getTeamName());
        navigation.gotoPlayGameScreen(view);
    }

    private void initTeamNames() {
        random = new Random();
        teamNames = new ArrayList<String>();
        teamNames.add("French Toast Mafia");
        teamNames.add("Muffin Stuffers");
        teamNames.add("Cereal Killers");
        teamNames.add("Mighty Midgets");
        teamNames.add("Kung Fu Pandas");
        teamNames.add("Viscious'n'Delicious");
        teamNames.add("Holy Walkamolies");
        teamNames.add("Here-for-Beer");
    }

    public String getTeamName() {
        // Picks a random remaining name and removes it, so the two calls in one initGame never
        // return the same name. The pool holds eight names, so one presenter can start four games;
        // the ninth draw finds an empty list, and random.nextInt(0) throws
        // IllegalArgumentException.
        final String teamName = teamNames.get(random.nextInt(teamNames.size()));
        teamNames.remove(teamName);
        return teamName;
    }
}
