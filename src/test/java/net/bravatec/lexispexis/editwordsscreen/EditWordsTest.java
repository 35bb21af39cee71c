/*
 * Tests the word-editing screen through its views and the stored word set: typed words are added,
 * trimmed or rejected, removed, and still there when the screen is reopened. Two further tests
 * point the word-server base URL system property at a local MockWebServer. One serves category and
 * word files from a stub folder and checks the download flow. The other has the server shut down
 * and checks the error toast.
 */
package net.bravatec.lexispexis.editwordsscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import net.bravatec.lexispexis.R;
import net.bravatec.lexispexis.Screens;
import net.bravatec.lexispexis.storage.WordsDataSource;

@RunWith(RobolectricTestRunner.class)
public class EditWordsTest {

    /**
     * Reads the word text of each row the list holds after layout, in row order, so tests compare
     * what the user sees rather than what the adapter holds.
     */
    private static List<String> shownWords(EditWordsActivity screen) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.edit_words_list);
        // A RecyclerView creates no child rows until it is measured and laid out, so without this
        // getChildCount would be zero.
        Screens.layOut(list);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            words.add(((TextView) list.getChildAt(i).findViewById(R.id.edit_words_item_text)).getText().toString());
        }
        return words;
    }

    /**
     * Reads the user-words bucket straight from shared preferences, bypassing the screen, to prove
     * the edits were persisted.
     */
    private static Set<String> storedWords() {
        return Screens.storedWords(WordsDataSource.USER_WORDS_TYPE);
    }

    /**
     * Types the word into the input and clicks Add, the same two steps a user takes, so the
     * screen's own validation runs.
     */
    private static void add(EditWordsActivity screen, String word) {
        ((EditText) screen.findViewById(R.id.edit_words_input)).setText(word);
        screen.findViewById(R.id.edit_words_add_button).performClick();
    }

    @Test
    public void wordsAreAddedRemovedAndKept() {
        EditWordsActivity screen = Robolectric.buildActivity(EditWordsActivity.class).setup().get();
        add(screen, "apple");
        add(screen, " pear ");
        // A blank entry must be rejected: the input gets an error, and only "apple" and the
        // trimmed "pear" appear in the list.
        add(screen, "   ");
        assertNotNull(((EditText) screen.findViewById(R.id.edit_words_input)).getError());
        assertEquals(Arrays.asList("apple", "pear"), shownWords(screen));

        RecyclerView list = (RecyclerView) screen.findViewById(R.id.edit_words_list);
        // Row 0 is "apple", so removing it leaves only "pear".
        list.getChildAt(0).findViewById(R.id.edit_words_item_remove).performClick();
        assertEquals(Arrays.asList("pear"), shownWords(screen));

        // A fresh activity has no in-memory list, so seeing "pear" here proves the removal was
        // saved, not just shown.
        EditWordsActivity reopened = Robolectric.buildActivity(EditWordsActivity.class).setup().get();
        assertEquals(Arrays.asList("pear"), shownWords(reopened));
        assertEquals(new HashSet<>(Arrays.asList("pear")), storedWords());
    }

    @Test
    public void aCategoryFromTheWordServerIsStoredAndShown() throws Exception {
        // Responses are read from files under stubs/wordserver, relative to the working directory
        // the tests run in.
        final Path wordServer = Paths.get("stubs/wordserver");
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    // The request path minus its leading slash names the file, e.g. "/list.txt"
                    // resolves to stubs/wordserver/list.txt and its text becomes the body.
                    return new MockResponse().setBody(new String(Files.readAllBytes(
                            wordServer.resolve(request.getPath().substring(1))), "UTF-8"));
                } catch (Exception e) {
                    // Any path with no matching stub file, or any read error, is answered with 404
                    // instead of throwing inside the server.
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start();
        // Must be set before the activity is built, so the screen's requests reach this server.
        System.setProperty("remoteconfig.base_url", server.url("/").toString());
        EditWordsActivity screen = Robolectric.buildActivity(EditWordsActivity.class).setup().get();
        screen.findViewById(R.id.edit_words_download_button).performClick();
        // Pressing download first fetches the category index; takeRequest waits up to five seconds
        // for it.
        assertEquals("/list.txt", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // The response is handled off the main thread and then posted back, so the looper is run
        // until the category dialog appears.
        Screens.runMainLooperUntil(() -> ShadowDialog.getLatestDialog() != null);

        ListView categories = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The dialog lists the category names from list.txt in this order.
        assertEquals(Arrays.asList("Animals", "Food", "Sports"), Arrays.asList(categories.getAdapter().getItem(0),
                categories.getAdapter().getItem(1), categories.getAdapter().getItem(2)));
        // Choosing item 0, "Animals", requests that category's word file.
        categories.performItemClick(null, 0, 0);
        assertEquals("/animals.txt", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        List<String> animals = Arrays.asList("elephant", "giraffe", "kangaroo", "octopus", "penguin");
        // The words arrive asynchronously, so the test waits until the stored set matches before
        // it inspects the list.
        Screens.runMainLooperUntil(() -> storedWords().equals(new HashSet<>(animals)));
        assertEquals(animals, shownWords(screen));
        assertEquals(new HashSet<>(animals), storedWords());
        server.shutdown();
    }

    @Test
    public void anUnreachableWordServerIsReported() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        System.setProperty("remoteconfig.base_url", server.url("/").toString());
        // Shutting the server down after reading its URL leaves an address with nothing listening,
        // so the download's connection fails.
        server.shutdown();
        EditWordsActivity screen = Robolectric.buildActivity(EditWordsActivity.class).setup().get();
        screen.findViewById(R.id.edit_words_download_button).performClick();
        Screens.runMainLooperUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The word server could not be reached", ShadowToast.getTextOfLatestToast());
    }
}
