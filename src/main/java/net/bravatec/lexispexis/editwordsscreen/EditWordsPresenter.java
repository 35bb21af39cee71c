/*
 * Keeps the user-words bucket of WordsStorage in step with the list on screen. Each edit loads the
 * whole list, changes it, saves it and then reloads a sorted copy into the adapter. Downloads go
 * through LexisPexisService: the categories go to the view for a choice, and the chosen category's
 * words are added like typed ones. An error in either step shows the failure message.
 */
package net.bravatec.lexispexis.editwordsscreen;

import android.util.Pair;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import net.bravatec.lexispexis.net.LexisPexisService;
import net.bravatec.lexispexis.storage.WordsDataSource;
import net.bravatec.lexispexis.storage.WordsStorage;

import rx.functions.Action1;

/**
 * Edits the user's words, which games draw from, and adds the words of a downloaded category.
 * Every change is saved at once.
 */
public class EditWordsPresenter {
    private final WordsStorage wordsStorage;
    private final WordsAdapter wordsAdapter;
    private final LexisPexisService lexisPexisService;
    private final WordsDataSource wordsDataSource;

    private EditWordsActivity view;

    /**
     * Both downloads share this handler; it calls the view, so setView must have run before a
     * download finishes.
     */
    private final Action1<Throwable> onDownloadError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            view.showDownloadFailed();
        }
    };

    @Inject
    EditWordsPresenter(WordsStorage wordsStorage, WordsAdapter wordsAdapter,
                       LexisPexisService lexisPexisService, WordsDataSource wordsDataSource) {
        // The storage returned for the user-words bucket is the one kept, so every load and save
        // below uses that bucket.
        this.wordsStorage = wordsStorage.setWordsBucketTitle(WordsDataSource.USER_WORDS_TYPE);
        this.wordsAdapter = wordsAdapter;
        this.lexisPexisService = lexisPexisService;
        this.wordsDataSource = wordsDataSource;
        // The adapter needs the presenter for its remove buttons. showWords then fills the adapter
        // before any activity attaches it.
        wordsAdapter.setPresenter(this);
        showWords();
    }

    void setView(EditWordsActivity view) {
        this.view = view;
    }

    WordsAdapter getWordsAdapter() {
        return wordsAdapter;
    }

    /**
     * @return false for a blank word, which is not added
     */
    boolean addWord(String word) {
        // Example: "  cat " is stored as "cat", while "   " trims to empty and returns false.
        String trimmed = word.trim();
        if (trimmed.isEmpty()) {
            return false;
        }
        addWords(Collections.singletonList(trimmed));
        return true;
    }

    void removeWord(String word) {
        List<String> words = wordsStorage.loadWords();
        // List.remove(Object) drops only the first equal entry, so a word stored twice keeps one
        // copy after one removal.
        words.remove(word);
        wordsStorage.saveWords(words);
        showWords();
    }

    void downloadWordCategories() {
        // On success the whole list of (display name, file name) pairs goes to the view; on error
        // onDownloadError reports it.
        lexisPexisService.listWordCategories().subscribe(new Action1<List<Pair<String, String>>>() {
            @Override
            public void call(List<Pair<String, String>> categories) {
                view.showWordCategories(categories);
            }
        }, onDownloadError);
    }

    void downloadWords(String categoryFileName) {
        lexisPexisService.getWords(categoryFileName).subscribe(new Action1<List<String>>() {
            @Override
            public void call(List<String> words) {
                addWords(words);
            }
        }, onDownloadError);
    }

    private void addWords(List<String> words) {
        List<String> allWords = wordsStorage.loadWords();
        // addAll does not skip duplicates. Example: a stored [cat] plus [cat, dog] saves [cat,
        // cat, dog].
        allWords.addAll(words);
        wordsStorage.saveWords(allWords);
        // A word already drawn in an earlier game goes back into the pool, so it can come up at once.
        wordsDataSource.addBackUnusedWords(words);
        showWords();
    }

    private void showWords() {
        List<String> words = wordsStorage.loadWords();
        // Strings sort by their natural order, so capitals come first: "Zebra" sorts before
        // "apple".
        Collections.sort(words);
        wordsAdapter.setWords(words);
    }
}
