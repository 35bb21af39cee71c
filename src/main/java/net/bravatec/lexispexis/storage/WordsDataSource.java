/*
 * Draws words for play from two stored buckets, user words and exchanged words, and keeps a third
 * bucket of words already used so that draws do not repeat. Every draw recomputes the available
 * pool from storage. When the pool runs dry, the used bucket is emptied so the whole set becomes
 * available again. Words handed out but not played can be returned to the pool with
 * addBackUnusedWords.
 */
package net.bravatec.lexispexis.storage;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Provider;

import net.bravatec.lexispexis.application.Logger;

public class WordsDataSource {
    private static Logger logger = Logger.withTag(WordsDataSource.class.getSimpleName());

    public static final String USER_WORDS_TYPE = "userWords";
    public static final String EXCHANGED_WORDS_TYPE = "exchangedWords";
    public static final String USED_WORDS_TYPE = "usedWords";

    // dependencies
    private final WordsStorage userWords;
    private final WordsStorage exchangedWords;
    private final WordsStorage usedWords;

    // other members
    private final Random rand = new Random();
    private ArrayList<String> availableWordsList;

    /**
     * Each bucket needs its own WordsStorage, because setWordsBucketTitle changes and returns the
     * object it is called on; the provider must give a distinct instance on each get().
     */
    @Inject
    public WordsDataSource(final Provider<WordsStorage> wordsStorageFactory) {
        userWords = wordsStorageFactory.get().setWordsBucketTitle(USER_WORDS_TYPE);
        exchangedWords = wordsStorageFactory.get().setWordsBucketTitle(EXCHANGED_WORDS_TYPE);
        usedWords = wordsStorageFactory.get().setWordsBucketTitle(USED_WORDS_TYPE);
    }

    public String getRandomWord() throws IllegalStateException {
        // get the actual list of available words and randomly pick one of them
        generateAvailableWords();
        // The list is empty here only when the user and exchanged buckets are both empty, because
        // a fully used pool has already been reset.
        if (availableWordsList.isEmpty())
            throw new IllegalStateException("No words in store.");
        final int availableCount = availableWordsList.size();
        int availableIndex = rand.nextInt(availableCount);
        final String word = availableWordsList.get(availableIndex);

        // mark it as used
        availableWordsList.remove(word);
        addUsedWord(word);

        logger.log("Available: " + availableWordsList);
        logger.log("Used: " + usedWords.loadWords());

        return word;
    }

    public List<String> getRandomWords(final int count) throws IllegalStateException {
        // get desired amount of random words
        final ArrayList<String> words = new ArrayList<String>(count);
        // Each draw marks its word as used, so a batch has no repeats unless the pool runs out
        // partway and is reset. A count of 0 gives an empty list, and a negative count makes the
        // ArrayList constructor throw.
        for (int i = 0; i < count; ++i) {
            words.add(getRandomWord());
        }
        return words;
    }

    public void addBackUnusedWords(final List<String> words) {
        final List<String> usedWordsList = usedWords.loadWords();
        // removeAll drops every occurrence, so the returned words are available on the next draw.
        usedWordsList.removeAll(words);
        usedWords.saveWords(usedWordsList);
        logger.log("Removed from used: " + words);
    }

    public boolean isStorageEmpty() {
        // If every word is used, this call empties the used bucket; it returns true only when both
        // source buckets are empty.
        generateAvailableWords();
        return availableWordsList.isEmpty();
    }

    private void generateUnusedWords() {
        availableWordsList = new ArrayList<String>(userWords.loadWords());
        availableWordsList.addAll(exchangedWords.loadWords());
        // Example: user {a, b}, exchanged {c} and used {a} leave [b, c] in some order.
        availableWordsList.removeAll(usedWords.loadWords());
    }

    private void generateAvailableWords() {
        generateUnusedWords();
        if (availableWordsList.isEmpty()) {
            // Resetting the used bucket makes all words drawable again; for example, user {a, b}
            // fully used gives [a, b] after the reset.
            usedWords.saveWords(new ArrayList<String>());
            generateUnusedWords();
        }
    }

    private void addUsedWord(final String word) {
        final List<String> usedWordsList = usedWords.loadWords();
        // The words are saved as a set, so adding a word already recorded changes nothing.
        usedWordsList.add(word);
        usedWords.saveWords(usedWordsList);
        logger.log("Added in used: " + word);
    }
}
