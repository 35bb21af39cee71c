/*
 * Checks that the menu's help button opens the help screen, that the rules text is shown once, and
 * that Back finishes that screen.
 */
package net.bravatec.lexispexis.helpscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.bravatec.lexispexis.R;
import net.bravatec.lexispexis.mainmenuscreen.MainMenuActivity;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @Test
    public void opensFromTheMenuShowsTheRulesAndGoesBack() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.menu_help_button).performClick();
        // The menu only starts an intent; building the help activity from that intent is the
        // test's job.
        Intent helpIntent = shadowOf(menu).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), helpIntent.getComponent().getClassName());

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, helpIntent).setup().get();
        ArrayList<View> shown = new ArrayList<>();
        // Finds every view whose text contains this phrase; exactly one must match.
        help.getWindow().getDecorView().findViewsWithText(shown, "costs 3 seconds", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());

        // Back must finish the help screen instead of opening anything new.
        help.onBackPressed();
        assertTrue(help.isFinishing());
    }
}
