/*
 * Tests word drawing and the NFC word exchange over real shared preferences. The data source is
 * given a factory that makes one storage per bucket. It draws from the user and exchanged buckets
 * together, without repeats, until all are used. Words put back can be drawn again, and drawing
 * from empty storage is an error. Storage turns a bucket into a single NFC text and merges
 * received text into the bucket.
 */
package net.bravatec.lexispexis.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.bravatec.lexispexis.storage.preferencesbackend.SharedPreferencesBackend;

@RunWith(RobolectricTestRunner.class)
public class WordsDataSourceTest {

    /**
     * Each call makes a new storage over the same shared preferences, so saved words are seen by
     * later instances.
     */
    private static WordsStorage storage() {
        return new WordsStorage(new SharedPreferencesBackend(RuntimeEnvironment.getApplication()));
    }

    /**
     * setWordsBucketTitle returns the storage, so a bucket's storage is built in one expression.
     */
    private static WordsStorage storage(String bucket) {
        return storage().setWordsBucketTitle(bucket);
    }

    /**
     * The data source gets storages by bucket name through this method reference.
     */
    private static WordsDataSource dataSource() {
        return new WordsDataSource(WordsDataSourceTest::storage);
    }

    @Test
    public void wordsComeFromBothListsWithoutRepeatsUntilAllWereUsed() {
        // Two user words and one exchanged word: a pool of three.
        storage(WordsDataSource.USER_WORDS_TYPE).saveWords(Arrays.asList("apple", "pear"));
        storage(WordsDataSource.EXCHANGED_WORDS_TYPE).saveWords(Arrays.asList("plum"));
        WordsDataSource words = dataSource();

        // Drawing three words takes the whole pool, one of each.
        List<String> drawn = words.getRandomWords(3);
        assertEquals(new HashSet<>(Arrays.asList("apple", "pear", "plum")), new HashSet<>(drawn));
        // A word put back is the only one left to draw.
        words.addBackUnusedWords(Arrays.asList("pear"));
        assertEquals("pear", words.getRandomWord());
        // With every word used, the pool starts over.
        assertFalse(words.isStorageEmpty());
        assertTrue(Arrays.asList("apple", "pear", "plum").contains(words.getRandomWord()));
    }

    @Test
    public void noStoredWordsIsAnError() {
        WordsDataSource words = dataSource();
        // With no stored word in either bucket, drawing must fail with this message.
        assertTrue(words.isStorageEmpty());
        try {
            words.getRandomWord();
            fail("there is no word to draw");
        } catch (IllegalStateException expected) {
            assertEquals("No words in store.", expected.getMessage());
        }
    }

    @Test
    public void nfcTextJoinsTheWordsAndReceivedWordsMergeIntoTheBucket() {
        storage(WordsDataSource.USER_WORDS_TYPE).saveWords(Arrays.asList("apple"));
        // A single word gives an NFC text of just that word.
        assertEquals("apple", storage(WordsDataSource.USER_WORDS_TYPE).loadWordsNfc());

        WordsStorage exchanged = storage(WordsDataSource.EXCHANGED_WORDS_TYPE);
        exchanged.saveWords(Arrays.asList("cat"));
        // Both words of "cat,dog" are counted, including "cat" already stored, and the bucket
        // keeps one copy of each.
        assertEquals(2, exchanged.saveWordsNfc("cat,dog"));
        assertEquals(new HashSet<>(Arrays.asList("cat", "dog")), new HashSet<>(exchanged.loadWords()));
        // A phone with no words sends an empty text.
        assertEquals(0, exchanged.saveWordsNfc(""));
        // The empty text leaves the bucket unchanged.
        assertEquals(new HashSet<>(Arrays.asList("cat", "dog")), new HashSet<>(exchanged.loadWords()));
        try {
            // Loading needs a bucket name set first.
            storage().loadWords();
            fail("a storage without a bucket has nothing to load");
        } catch (IllegalStateException expected) {
        }
    }
}
