package net.bravatec.lexispexis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import net.bravatec.lexispexis.playgamescreen.PlayGameActivity;
import net.bravatec.lexispexis.startgamescreen.StartGameActivity;

/**
 * Drives the screens as a user does: stored words, taps, and the screen each step opens.
 */
public final class Screens {
    private Screens() {}

    private static SharedPreferences preferences() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    public static void storeWords(String bucket, String... words) {
        preferences().edit().putStringSet(bucket, new HashSet<>(Arrays.asList(words))).commit();
    }

    public static Set<String> storedWords(String bucket) {
        return preferences().getStringSet(bucket, new HashSet<String>());
    }

    /**
     * Measures and lays out a list on a 480 x 2000 px screen, so its rows exist.
     */
    public static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    public static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * Runs the main looper, as the app's other threads post to it in real time, until the
     * condition holds or ten seconds have passed.
     */
    public static void runMainLooperUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    public static Intent awaitNextScreen(Activity activity) throws InterruptedException {
        runMainLooperUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String awaitTimeAfter(Activity play, String shown) throws InterruptedException {
        TextView timeView = (TextView) play.findViewById(R.id.time_view);
        runMainLooperUntil(() -> !timeView.getText().toString().equals(shown));
        return timeView.getText().toString();
    }

    /**
     * The source that MediaPlayer.create gives a player of the app's raw sound.
     */
    public static DataSource soundSource(int sound) {
        return DataSource.toDataSource("android.resource://net.bravatec.lexispexis/" + sound);
    }

    /**
     * Opens the play screen with its three sounds known to the host, as a device has them.
     */
    public static ActivityController<PlayGameActivity> openPlayScreen(Intent intent) {
        for (int sound : new int[] {R.raw.end_game_beep, R.raw.sec_beep, R.raw.right_beep}) {
            ShadowMediaPlayer.addMediaInfo(soundSource(sound), new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        return Robolectric.buildActivity(PlayGameActivity.class, intent).setup();
    }

    /**
     * Sets the start screen's bars and presses Play; returns the intent of the play screen.
     */
    public static Intent startGame(int durationProgress, int roundCountProgress) throws InterruptedException {
        StartGameActivity start = Robolectric.buildActivity(StartGameActivity.class).setup().get();
        ((SeekBar) start.findViewById(R.id.seekBarDuration)).setProgress(durationProgress);
        ((SeekBar) start.findViewById(R.id.seekBarRoundCount)).setProgress(roundCountProgress);
        tap(start.findViewById(R.id.playButton));
        return awaitNextScreen(start);
    }
}
