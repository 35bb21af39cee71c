/*
 * Shows the end-of-round screen, which has two panes in a ViewAnimator: a correction list of the
 * round's history entries and a score overview. The injected presenter owns the data and
 * navigation. The activity registers itself with the presenter in onCreate, binds the presenter's
 * adapter to the RecyclerView, and forwards button taps to it. When the next button is pressed,
 * the presenter recounts scores and calls back into updateScoreOverview, which fills in labels and
 * animates the scores counting up from zero.
 */
package net.bravatec.lexispexis.endgamescreen;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import java.util.List;

import javax.inject.Inject;

import net.bravatec.lexispexis.R;
import net.bravatec.lexispexis.application.ApplicationComponent;
import net.bravatec.lexispexis.application.BaseActivity;
import net.bravatec.lexispexis.navigation.NavigationUtils;

public class EndGameActivity extends BaseActivity {
    /**
     * Child indexes inside end_game_view_animator: 0 is the correction list and 1 is the score
     * overview, so the layout's child order must match.
     */
    private static final int SCORE_CORRECTION_POS = 0;
    private static final int SCORE_OVERVIEW_POS = 1;

    @Inject
    EndGamePresenter presenter;

    private RecyclerView historyList;
    private Button nextButton;
    private ViewAnimator viewAnimator;

    @Inject
    void onInject(EndGamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_game);

        // setView runs before any listener is attached, because the presenter methods those
        // listeners call use the stored view for navigation and callbacks.
        presenter.setView(this);

        historyList = (RecyclerView) findViewById(R.id.historyList);
        nextButton = (Button) findViewById(R.id.nextButton);

        viewAnimator = (ViewAnimator) findViewById(R.id.end_game_view_animator);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scores are recounted and pushed to the overview before the overview pane is
                // shown, so the pane never shows old numbers.
                presenter.updateScoreOverview();
                setViewPos(SCORE_OVERVIEW_POS);
            }
        });

        // Tapping anywhere on the overview pane advances to the next player, or to the main menu
        // when the game is over.
        findViewById(R.id.end_game_overview_section).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.nextPlayer();
            }
        });

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        historyList.setLayoutManager(mLayoutManager);
        historyList.setItemAnimator(new DefaultItemAnimator());
        historyList.setAdapter(presenter.getHistoryAdapter());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back only leaves after the dialog is confirmed,
        // and then it goes to the main menu.
        NavigationUtils.showQuitGameConfirmDialog(this, R.string.play_confirm_exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.goToMainMenu();
            }
        });
    }

    public void updateScoreOverview(List<String> playerNames, int[] playerScores, int currentRound, int roundCount) {
        // Only the first two players are shown. With fewer than two names or scores, nothing on
        // the overview is updated.
        if (playerNames.size() < 2 || playerScores.length < 2) {
            return;
        }
        ((TextView) findViewById(R.id.end_game_player_1_label)).setText(playerNames.get(0) + "");
        ((TextView) findViewById(R.id.end_game_player_2_label)).setText(playerNames.get(1) + "");

        // Each score animates on its own, and its running time scales with its value.
        setScoreAnimation(playerScores[0], (TextView) findViewById(R.id.end_game_player_1_score));
        setScoreAnimation(playerScores[1], (TextView) findViewById(R.id.end_game_player_2_score));

        ((TextView) findViewById(R.id.end_game_round)).setText(getString(R.string.end_round_label, currentRound, roundCount));
    }

    /**
     * Counts the TextView up from 0 to count. For count 5 the duration is 1000 ms, and the text
     * steps through the rounded intermediate integers.
     */
    private void setScoreAnimation(int count, final TextView view) {
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(0, count);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        // A custom evaluator is needed because ValueAnimator has no default evaluator for Integer
        // object values. It rounds so that only whole numbers are shown.
        animator.setEvaluator(new TypeEvaluator<Integer>() {
            @Override
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                // Example: start 0, end 7, fraction 0.5 gives 3.5, and Math.round makes it 4.
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        // 200 ms per point, so a score of 0 finishes at once and a score of 10 takes two seconds.
        animator.setDuration(200 * count);
        animator.start();
    }

    private void setViewPos(int viewPos) {
        viewAnimator.setDisplayedChild(viewPos);
    }

    @Override
    protected void inject(ApplicationComponent component) {
        component.inject(this);
    }
}
