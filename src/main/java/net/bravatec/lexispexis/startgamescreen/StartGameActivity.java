/*
 * Sets up the start-game screen. Two seek bars pick the number of rounds and the round length, and
 * each bar is mirrored into a label. A play button hands both values to the injected presenter,
 * which starts the game. The private helpers turn bar positions into values, so the labels and the
 * values passed to the presenter come from the same conversions. The presenter field must already
 * be filled through inject() by the time onCreate uses it.
 */
package net.bravatec.lexispexis.startgamescreen;

import android.os.Bundle;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import javax.inject.Inject;

import net.bravatec.lexispexis.R;
import net.bravatec.lexispexis.application.ApplicationComponent;
import net.bravatec.lexispexis.application.BaseActivity;
import net.bravatec.lexispexis.application.ScreenRippleView;
import net.bravatec.lexispexis.application.UiUtils;

public class StartGameActivity extends BaseActivity {
    @Inject
    StartGamePresenter presenter;

    /**
     * Position 2 maps to three rounds through getRoundCountValue.
     */
    private static final int DEFAULT_ROUND_COUNT_PROGRESS_POS = 2;
    /**
     * Position 5 maps to 60 seconds through getDurationValue, unless 5 is the bar's maximum, which
     * means unlimited time.
     */
    private static final int DEFAULT_DURATION_PROGRESS_POS = 5;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The presenter is used right after this call, so the injected field must be set by the
        // time super.onCreate returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_game);

        // init the presenter
        presenter.setView(this);

        // gui elements
        final SeekBar seekBarDuration = (SeekBar) findViewById(R.id.seekBarDuration);
        final TextView textViewDuration = (TextView) findViewById(R.id.textViewDuration);
        seekBarDuration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                // The "%s" format passes the text through unchanged, whether it is the unlimited
                // string or a number of seconds.
                textViewDuration.setText(String.format("%s", getDurationValueText(seekBarDuration)));
            }

            @Override public void onStartTrackingTouch(final SeekBar seekBar) { }
            @Override public void onStopTrackingTouch(final SeekBar seekBar) { }
        });
        // The listener is attached first, so moving the bar to its default position also refreshes
        // the duration label.
        seekBarDuration.setProgress(DEFAULT_DURATION_PROGRESS_POS);

        final SeekBar seekBarRoundCount = (SeekBar) findViewById(R.id.seekBarRoundCount);
        final TextView textView = (TextView) findViewById(R.id.textViewRoundCount);
        seekBarRoundCount.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                textView.setText(String.format("%d", getRoundCountValue(seekBarRoundCount)));
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) { }
        });
        // As with the duration bar, the default is set after the listener is attached, so the
        // round label shows it.
        seekBarRoundCount.setProgress(DEFAULT_ROUND_COUNT_PROGRESS_POS);

        final Button playButton = (Button) findViewById(R.id.playButton);
        // Both bars are read at the moment the action runs, so the values passed on match what the
        // labels show then.
        UiUtils.addScreenRippleOnTouchListener(this, playButton, new ScreenRippleView.ScreenRippleAction() {
            @Override
            public void run() {
                presenter.initGame(getRoundCountValue(seekBarRoundCount), getDurationValue(seekBarDuration));
            }
        });
    }

    private int getRoundCountValue(final SeekBar seekBarRoundCount) {
        // Progress starts at 0, so adding one makes the smallest choice one round; position 2
        // gives 3.
        return seekBarRoundCount.getProgress() + 1;
    }

    private String getDurationValueText(final SeekBar seekBarDuration) {
        // display unlimited text for infinite time
        final int value = getDurationValue(seekBarDuration);
        // Integer.MAX_VALUE is the marker getDurationValue returns for the last position, and it
        // is shown as the unlimited text instead of a number.
        return value == Integer.MAX_VALUE
                ? getString(R.string.start_unlimited_time)
                : String.valueOf(value);
    }

    private int getDurationValue(final SeekBar seekBarDuration) {
        // convert progress position to either real time in seconds or INT_MAX to represent "never"
        final int progress = seekBarDuration.getProgress();
        // Example: positions 0, 1 and 3 give 5, 20 and 40 seconds, and the top position gives
        // Integer.MAX_VALUE whatever its number. Position 0 is checked first, so it yields 5 even
        // on a bar whose maximum is 0.
        return progress == 0
                ? 5       // min = 5s
                :  progress == seekBarDuration.getMax()
                        ? Integer.MAX_VALUE   // max = inf. time
                        : (progress + 1) * 10;    // otherwise increment by 10s
    }

    @Override
    protected void inject(final ApplicationComponent component) {
        // Hands this activity to the component so that its @Inject fields, including the
        // presenter, are filled.
        component.inject(this);
    }
}
