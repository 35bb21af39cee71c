/*
 * Tests the main menu's buttons and its NFC word exchange. The stored word buckets decide where
 * Start Game leads: with words it opens the start screen, with none it opens the words screen.
 * With the NFC feature turned on, the menu must offer the user's words as a push message, and an
 * NDEF_DISCOVERED intent must store the received words and report their count.
 */
package net.bravatec.lexispexis.mainmenuscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import net.bravatec.lexispexis.R;
import net.bravatec.lexispexis.Screens;
import net.bravatec.lexispexis.editwordsscreen.EditWordsActivity;
import net.bravatec.lexispexis.helpscreen.HelpActivity;
import net.bravatec.lexispexis.startgamescreen.StartGameActivity;
import net.bravatec.lexispexis.storage.WordsDataSource;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Clicks a button and returns the class of the activity the menu started, consuming that
     * intent from the shadow's queue.
     */
    private static String opened(MainMenuActivity menu, int buttonId) {
        menu.findViewById(buttonId).performClick();
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        // One exchanged word is enough for Start Game to open the start screen, which shows
        // exchanged words count as playable.
        Screens.storeWords(WordsDataSource.EXCHANGED_WORDS_TYPE, "apple");
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        assertEquals(StartGameActivity.class.getName(), opened(menu, R.id.menu_start_game_button));
        assertEquals(EditWordsActivity.class.getName(), opened(menu, R.id.menu_edit_words_button));
        assertEquals(HelpActivity.class.getName(), opened(menu, R.id.menu_help_button));
    }

    @Test
    public void withNoWordsStartingAGameOpensTheWordsScreen() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // With both buckets empty, Start Game sends the user to add words first.
        assertEquals(EditWordsActivity.class.getName(), opened(menu, R.id.menu_start_game_button));
    }

    @Test
    public void offersTheUsersWordsOverNfcAndStoresTheWordsItReceives() {
        Screens.storeWords(WordsDataSource.USER_WORDS_TYPE, "apple");
        Context context = RuntimeEnvironment.getApplication();
        // NfcAdapter.getDefaultAdapter returns no adapter unless the package manager reports NFC.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ShadowNfcAdapter nfc = shadowOf(NfcAdapter.getDefaultAdapter(menu));
        // The menu sets its push message while being created; the first record carries the user's
        // words as UTF-8 text.
        NdefRecord offered = nfc.getNdefPushMessage().getRecords()[0];
        assertEquals("apple", new String(offered.getPayload(), StandardCharsets.UTF_8));

        // Builds a received message with the same MIME type the menu sends, so the menu treats it
        // as its own word list.
        Intent received = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES,
                new Parcelable[] {new NdefMessage(NdefRecord.createMime(offered.toMimeType(),
                        "cat,dog".getBytes(StandardCharsets.UTF_8)))});
        // A second menu built with the NFC intent handles the incoming words during setup.
        Robolectric.buildActivity(MainMenuActivity.class, received).setup();
        assertEquals(new HashSet<>(Arrays.asList("cat", "dog")), Screens.storedWords(WordsDataSource.EXCHANGED_WORDS_TYPE));
        // "cat,dog" holds two words, so the toast reports 2.
        assertEquals("2 words received", ShadowToast.getTextOfLatestToast());
    }
}
