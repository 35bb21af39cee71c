/*
 * Tests the word server client against a MockWebServer whose two queued answers serve the category
 * index and then one word list. Each call returns an observable that the test subscribes to,
 * collecting the results and running the main looper until a result arrives. The checks cover
 * which index lines become categories and how words are normalized.
 */
package net.bravatec.lexispexis.net;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.bravatec.lexispexis.Screens;
import net.bravatec.lexispexis.application.Firebase;

@RunWith(RobolectricTestRunner.class)
public class LexisPexisServiceTest {

    @Test
    public void onlyWellFormedLinesBecomeCategoriesAndWordsAreTrimmedAndLowercased() throws Exception {
        MockWebServer server = new MockWebServer();
        // Only "Animals | animals.txt" (trimmed around the bar) and "Food|food.txt" become
        // categories; "no separator", the three-part "A|b|c" and the blank line are dropped, and
        // CRLF and LF endings both split lines.
        server.enqueue(new MockResponse().setBody("Animals | animals.txt\r\nno separator\nA|b|c\n\nFood|food.txt\n"));
        // "  Apple " becomes "apple", the blank line is dropped, and "BANANA" becomes "banana".
        server.enqueue(new MockResponse().setBody("  Apple \r\n\nBANANA\n"));
        server.start();
        System.setProperty("remoteconfig.base_url", server.url("/").toString());
        // The base URL property must already be set when the service is created from the Firebase
        // config holder.
        LexisPexisService service = LexisPexisService_Factory.newLexisPexisService(
                new Firebase(RuntimeEnvironment.getApplication()));
        List<List<Pair<String, String>>> categories = new ArrayList<>();
        // Results are delivered on the main thread, so the looper must run before the list fills.
        service.listWordCategories().subscribe(categories::add);
        Screens.runMainLooperUntil(() -> !categories.isEmpty());
        assertEquals(Arrays.asList(new Pair<>("Animals", "animals.txt"), new Pair<>("Food", "food.txt")),
                categories.get(0));

        List<List<String>> words = new ArrayList<>();
        service.getWords("animals.txt").subscribe(words::add);
        Screens.runMainLooperUntil(() -> !words.isEmpty());
        assertEquals(Arrays.asList("apple", "banana"), words.get(0));
        server.shutdown();
    }
}
