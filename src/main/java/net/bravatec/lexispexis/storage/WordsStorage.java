/*
 * Reads and writes one named bucket of words through a key-value backend, keyed by the bucket
 * title, which must be set before any load or save. Words travel as a set, so order and duplicates
 * are not kept. The NFC helpers turn a bucket into one comma-joined string and merge such a string
 * back in.
 */
package net.bravatec.lexispexis.storage;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import net.bravatec.lexispexis.application.Logger;

public class WordsStorage {
    private static final Logger logger = Logger.withTag(WordsStorage.class.getSimpleName());

    // delimiter used to join and split words for NFC exchange
    private static final String DELIMITER = ",";

    private final WordsBackend wordsBackend;
    private String wordsBucketTitle = null;

    @Inject
    public WordsStorage(final WordsBackend wordsBackend) {
        this.wordsBackend = wordsBackend;
    }

    public WordsStorage setWordsBucketTitle(final String wordsBucketTitle) {
        this.wordsBucketTitle = wordsBucketTitle;
        return this;
    }

    public void saveWords(final List<String> words) {
        checkWordsBucketTitle();
        // Copying into a HashSet drops duplicates and order.
        wordsBackend.saveSet(wordsBucketTitle, new HashSet<String>(words));
    }

    public List<String> loadWords() {
        checkWordsBucketTitle();
        // Returns a new list each time, so callers may edit it without affecting the backend until
        // they call saveWords.
        return new ArrayList<String>(wordsBackend.loadSet(wordsBucketTitle));
    }

    public String loadWordsNfc() {
        checkWordsBucketTitle();
        return TextUtils.join(DELIMITER, loadWords());
    }

    public int saveWordsNfc(final String text) {
        // An empty text carries no words; splitting it would give one empty piece.
        final List<String> exchangedWords = Arrays.asList(text.isEmpty() ? new String[0] : text.split(DELIMITER));
        logger.log("Converter list: " + exchangedWords);

        final List<String> currentExchangedWords = loadWords();
        currentExchangedWords.addAll(exchangedWords);
        saveWords(currentExchangedWords);
        // Returns the number of pieces received, counting words that were already stored; for
        // example, "cat,dog" gives 2.
        return exchangedWords.size();
    }

    private void checkWordsBucketTitle() {
        if (wordsBucketTitle == null)
            throw new IllegalStateException("You need to call setWordsBucketTitle() first.");
    }

    /**
     * The key passed to both methods is the storage's bucket title.
     */
    public interface WordsBackend {
        void saveSet(final String key, Set<String> wordSet);
        Set<String> loadSet(final String key);
    }
}
