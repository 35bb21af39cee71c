/*
 * Shows one player's turn. A pre-play panel shows the player's name and number in the team color,
 * and after that a card with the current word, which the player drags off either side of the
 * screen. Tapping the panel starts the presenter's countdown and reveals the game section. The
 * presenter calls back into setTime and the beep methods, and the card handler reports done or
 * skip to the presenter before it draws the next word. Pausing or pressing back stops the
 * countdown and brings the panel back, so play resumes only after another tap. The three beep
 * players are created in onCreate and released in onDestroy.
 */
package net.bravatec.lexispexis.playgamescreen;

import android.content.DialogInterface;
import android.graphics.drawable.ClipDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import android.support.annotation.ColorInt;
import android.support.annotation.IntDef;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import net.bravatec.lexispexis.R;
import net.bravatec.lexispexis.application.ApplicationComponent;
import net.bravatec.lexispexis.application.BaseActivity;
import net.bravatec.lexispexis.application.ColorUtils;
import net.bravatec.lexispexis.application.Logger;
import net.bravatec.lexispexis.navigation.NavigationUtils;

public class PlayGameActivity extends BaseActivity {

    private final Logger logger = Logger.withTag(getClass().getSimpleName());

    @IntDef({HINT_DONE, HINT_SKIP})
    public @interface HintMode {}

    public static final int HINT_DONE = 0;
    public static final int HINT_SKIP = 1;

    @Inject PlayGamePresenter presenter;
    private CardView card;
    private TextView timeView;
    private View prePlaySection;
    private View playGameSection;
    private MediaPlayer endGameBeep;
    private MediaPlayer secBeep;
    private MediaPlayer rightBeep;
    private ClipDrawable timeViewClipDrawable;
    @ColorInt private int teamColor;
    private CardHandler cardHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game);

        // The presenter's timer task calls setTime and the beep methods on this view, so the view
        // must be set before startCount can run.
        presenter.setView(this);

        // This must come before the CardHandler is built. Its constructor draws the first word at
        // once and colors the card with teamColor.
        teamColor = PlayGameScreenUtils.teamColor(this, presenter.getCurrentPlayerNumber());
        timeView = (TextView) findViewById(R.id.time_view);
        prePlaySection = findViewById(R.id.play_pre_play_section);
        playGameSection = findViewById(R.id.play_game_main_section);

        // The time view's background must be a ClipDrawable, or this cast fails. Its level is then
        // set in setTime to show the remaining share of the turn.
        timeViewClipDrawable = (ClipDrawable) timeView.getBackground();

        card = (CardView) findViewById(R.id.card_view);

        // Building the handler draws the first word from the presenter. The touch listener then
        // handles every drag of the card.
        cardHandler =  new CardHandler(card);
        card.setOnTouchListener(cardHandler);

        TextView playerName = (TextView) findViewById(R.id.play_player_name);
        TextView playerNumber = (TextView) findViewById(R.id.play_player_number);

        playerName.setText(presenter.getCurrentPlayerName());
        playerName.setTextColor(teamColor);

        playerNumber.setText(getString(R.string.play_player_number, presenter.getCurrentPlayerNumber()));
        playerNumber.setTextColor(teamColor);

        prePlaySection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startCount creates a new Timer on each tap. This is what lets a turn resume
                // after onPause cancelled the previous one.
                presenter.startCount();
                setPrePlaySectionVisibility(false);
                playGameSection.setVisibility(View.VISIBLE);
            }
        });

        // Each hint panel is labelled for done or skip, and tapping it does the same as dragging
        // the card off that side.
        initHint(HINT_DONE);
        initHint(HINT_SKIP);

        // MediaPlayer.create returns null if a player cannot be created, and playSound skips a
        // null player.
        endGameBeep = MediaPlayer.create(this, R.raw.end_game_beep);
        secBeep = MediaPlayer.create(this, R.raw.sec_beep);
        rightBeep = MediaPlayer.create(this, R.raw.right_beep);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter cancels the timer here, so the clock does not run down while the activity
        // is in the background.
        presenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void onBackPressed() {
        // The countdown is stopped before the dialog appears, so no time passes while the player
        // decides. Confirming the dialog leaves for the main menu.
        presenter.onPause();
        NavigationUtils.showQuitGameConfirmDialog(this, R.string.play_confirm_exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.goToMainMenu();
            }
        });
    }

    /**
     * The presenter calls this from its Timer thread, so the view changes are posted to the UI
     * thread.
     */
    public void setTime(final double sec, final double totalSecs) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                timeView.setText(String.valueOf((int)sec));
                // A ClipDrawable level runs from 0 to 10000. With 15 of 60 seconds left, the level
                // is (15 / 60) * 10000 = 2500, so a quarter of the background shows.
                timeViewClipDrawable.setLevel((int) ((sec / totalSecs) * 10000.0f));
            }
        });
    }

    public void setPrePlaySectionVisibility(boolean visibility) {
        prePlaySection.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Called from onDestroy.
     */
    public void releaseResources() {
        endGameBeep.release();
        secBeep.release();
        rightBeep.release();
    }

    public void playSecBeep() {
        playSound(secBeep);
    }

    public void playEndGameBeep() {
        playSound(endGameBeep);
    }

    public void playRightBeep() {
        playSound(rightBeep);
    }

    /**
     * A null player is skipped. A playing sound starts again from its beginning.
     * IllegalStateException from seekTo/start is swallowed, so a sound problem never interrupts
     * the game.
     */
    private void playSound(MediaPlayer mp) {
        if (mp != null) {
            try {
                if (mp.isPlaying()) {
                    mp.seekTo(0);
                }
                mp.start();
            } catch (IllegalStateException e) {
                // Ignored: the player may be in a state that does not allow starting
            }
        }
    }

    /**
     * Lets the player drag the card through a GestureDetector and decides the outcome when the
     * finger lifts. Lifting near the left edge skips the word, near the right edge marks it done,
     * and anywhere else springs the card back to where it was first laid out.
     */
    private class CardHandler implements View.OnTouchListener {

        private GestureDetector gestureDetector;
        private CardView card;
        private final TextView cardText;
        private float originalYposition;
        private final int screenWidth;
        private SpringAnimation xCardAnimation;
        private SpringAnimation yCardAnimation;
        private float originalXposition;

        CardHandler(CardView card) {
            // mGestureListener is a field initializer, and those run before this constructor body,
            // so the listener is already set when it is passed here.
            this.gestureDetector = new GestureDetector(card.getContext(), mGestureListener);
            this.card = card;
            cardText = (TextView)findViewById(R.id.card_text_view);

            newWordForCard();

            DisplayMetrics metrics = new DisplayMetrics();
            PlayGameActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;

            // The card's position is only known after layout. The listener records that position
            // once, builds the two springs that return the card to it, and then removes itself so
            // that later layouts leave the stored position alone.
            this.card.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    originalXposition = card.getX();
                    originalYposition = card.getY();
                    xCardAnimation = createSpringAnimation(PlayGameActivity.this.card, SpringAnimation.X, card.getX());
                    yCardAnimation = createSpringAnimation(PlayGameActivity.this.card, SpringAnimation.Y, card.getY());
                    PlayGameActivity.this.card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        private GestureDetector.OnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {

            private float mMotionDownX;
            private float mMotionDownY;

            @Override
            public boolean onDown(MotionEvent e) {
                // Stores the distance between the finger and the card's current translation, so
                // the card does not jump when the drag starts. If the finger is at raw x 300 and
                // the translation is 20, the offset is 280, and onScroll then moves the card to
                // translation 70 when the finger reaches 350.
                this.mMotionDownX = e.getRawX() - card.getTranslationX();
                this.mMotionDownY = e.getRawY() - card.getTranslationY();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                card.setTranslationX(e2.getRawX() - this.mMotionDownX);
                card.setTranslationY(e2.getRawY() - this.mMotionDownY);
                return true;
            }
        };

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean retVal = true;

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                    // The test uses the finger's screen x, not the card's position. With a card
                    // 400 px wide, a lift at x 200 or less skips the word. On a 1080 px wide
                    // screen, a lift at x 880 or more marks it done.
                    if (event.getRawX() - (v.getWidth() / 2) <= 0) {
                        onCardSkip();
                    } else if (event.getRawX() + (v.getWidth() / 2) >= screenWidth) {
                        onCardDone();
                    } else {
                        xCardAnimation.start();
                        yCardAnimation.start();
                    }
                    break;
                default:
                    // Every other action goes to the gesture detector. onDown returns true for
                    // ACTION_DOWN, which keeps the rest of the gesture coming to this listener.
                    retVal = this.gestureDetector.onTouchEvent(event);
            }

            return retVal;
        }

        private void onCardDone() {
            // The presenter records its last word, which is the one on the card, so the outcome
            // must be reported before newWordForCard adds the next word.
            PlayGameActivity.this.presenter.onRightCardExit();
            newWordForCard();
            resetCardPosition();
        }

        private void onCardSkip() {
            PlayGameActivity.this.presenter.onLeftCardExit();
            newWordForCard();
            resetCardPosition();
        }

        private void newWordForCard() {
            // getNewWord adds the word to the presenter's list before getWordsCount is read. The
            // first card (count 1) therefore gets the lighter shade and the second card the plain
            // team color.
            cardText.setText(presenter.getNewWord());
            // Cards alternate between the team color and a lighter shade of it
            int cardColor = presenter.getWordsCount() % 2 == 0 ? teamColor : ColorUtils.lighten(teamColor, 0.3f);
            card.setCardBackgroundColor(cardColor);
        }

        private SpringAnimation createSpringAnimation(View view, DynamicAnimation.ViewProperty property, Float finalPosition) {
            SpringAnimation animation = new SpringAnimation(view, property);
            SpringForce spring = new SpringForce(finalPosition);
            spring.setStiffness(1500.0f);
            // A damping ratio below 1 makes the spring underdamped, and with this high stiffness
            // the card springs back quickly, overshoots and wobbles before it settles.
            spring.setDampingRatio(0.2f);
            animation.setSpring(spring);
            return animation;
        }

        private void resetCardPosition() {
            // The card is placed back at once, with no animation, so that the new word appears at
            // the starting spot.
            card.setX(originalXposition);
            card.setY(originalYposition);
        }
    }

    /**
     * Sets the icons and label of either the done panel or the skip panel. It also makes a tap on
     * that panel do the same as dragging the card off the matching side. It is called once for
     * each mode.
     */
    private void initHint(@HintMode int hintMode) {
        boolean doneMode = hintMode == HINT_DONE;

        View mainView = findViewById(doneMode ? R.id.play_hint_done : R.id.play_hint_skip);

        ((ImageView)mainView.findViewById(R.id.play_game_hint_image_1)).setImageResource(doneMode ? R.drawable.checkmark : R.drawable.left);
        ((ImageView)mainView.findViewById(R.id.play_game_hint_image_2)).setImageResource(doneMode ? R.drawable.right : R.drawable.delete_sign);
        ((TextView)mainView.findViewById(R.id.play_game_hint_text)).setText(doneMode? R.string.play_done : R.string.play_skip);

        if (hintMode == HINT_DONE) {
            findViewById(R.id.play_hint_done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cardHandler.onCardDone();
                }
            });
        }

        if (hintMode == HINT_SKIP) {
            findViewById(R.id.play_hint_skip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cardHandler.onCardSkip();
                }
            });
        }
    }

    @Override
    protected void inject(ApplicationComponent component) {
        component.inject(this);
    }
}
