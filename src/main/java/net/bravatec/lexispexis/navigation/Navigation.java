package net.bravatec.lexispexis.navigation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.bravatec.lexispexis.R;
import net.bravatec.lexispexis.application.BaseActivity;
import net.bravatec.lexispexis.editwordsscreen.EditWordsActivity;
import net.bravatec.lexispexis.endgamescreen.EndGameActivity;
import net.bravatec.lexispexis.helpscreen.HelpActivity;
import net.bravatec.lexispexis.mainmenuscreen.MainMenuActivity;
import net.bravatec.lexispexis.playgamescreen.PlayGameActivity;
import net.bravatec.lexispexis.startgamescreen.StartGameActivity;

/**
 * Moves between screens. The main menu opens the other screens on top of itself; a game screen
 * that hands over to the next one in the game is finished.
 */
@Singleton
public class Navigation {

    @Inject
    public Navigation() {
    }

    public void gotoStartGameScreen(BaseActivity from) {
        goForward(from, StartGameActivity.class, false);
    }

    public void gotoEditWordsScreen(BaseActivity from) {
        goForward(from, EditWordsActivity.class, false);
    }

    public void gotoHelpScreen(BaseActivity from) {
        goForward(from, HelpActivity.class, false);
    }

    public void gotoPlayGameScreen(BaseActivity from) {
        goForward(from, PlayGameActivity.class, true);
    }

    public void gotoEndGameScreen(BaseActivity from) {
        goForward(from, EndGameActivity.class, true);
    }

    /**
     * The main menu is the bottom of the task, so clearing down to it removes every game screen.
     */
    public void gotoMainMenuScreen(Activity from) {
        from.startActivity(new Intent(from, MainMenuActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        overridePendingAnimationBack(from);
    }

    public static void overridePendingAnimationBack(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    private void goForward(final BaseActivity from, final Class<? extends Activity> to, final boolean finish) {
        // The countdown ends a turn on its Timer thread, and views animate only on the UI thread.
        from.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                from.executeForwardAnimation();
                Intent intent = new Intent(from, to);
                // A ripple leaves its colour on the screen, so the next screen opens in that colour.
                View rippleView = from.findViewById(R.id.screen_ripple_view);
                if (rippleView != null) {
                    intent.putExtra("bgColor", ((ColorDrawable) rippleView.getBackground()).getColor());
                }
                from.startActivity(intent);
                from.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                if (finish) {
                    from.finish();
                }
            }
        });
    }
}
