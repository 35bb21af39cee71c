/*
 * Starts the app under Robolectric the way the launcher does. The test looks up the package's
 * launch intent, builds that activity class through its lifecycle, and checks three things: the
 * application type, the start button's label and the last analytics log line.
 */
package net.bravatec.lexispexis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.test.espresso.core.deps.guava.collect.Iterables;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import net.bravatec.lexispexis.application.MyApplication;
import net.bravatec.lexispexis.mainmenuscreen.MainMenuActivity;

/**
 * The app starts as Android starts it: the launcher activity of the manifest, in MyApplication.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsMainMenuAndRecordsTheView() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // The class name comes from the manifest, so a launcher activity other than
        // MainMenuActivity fails at the cast below.
        Intent launch = packageManager.getLaunchIntentForPackage("net.bravatec.lexispexis");
        MainMenuActivity menu = (MainMenuActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        assertTrue(menu.getApplication() instanceof MyApplication);
        // The label is compared as English text, so this depends on the default string resources.
        assertEquals("Start game", ((Button) menu.findViewById(R.id.menu_start_game_button)).getText().toString());
        // Only the last FirebaseAnalytics entry is checked, and it must name the main menu.
        assertTrue(Iterables.getLast(ShadowLog.getLogsForTag("FirebaseAnalytics")).msg.startsWith("event MainMenuActivity"));
    }
}
