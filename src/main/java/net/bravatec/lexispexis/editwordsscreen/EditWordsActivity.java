/*
 * Screen for editing the word list. It passes itself to the presenter, shows the presenter's
 * adapter in a list, and routes the add and download buttons to the presenter. The presenter calls
 * back into showWordCategories and showDownloadFailed. Downloading takes two steps: a dialog of
 * categories, then the words of the chosen one.
 */
package net.bravatec.lexispexis.editwordsscreen;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

import net.bravatec.lexispexis.R;
import net.bravatec.lexispexis.application.ApplicationComponent;
import net.bravatec.lexispexis.application.BaseActivity;
import net.bravatec.lexispexis.navigation.Navigation;

public class EditWordsActivity extends BaseActivity {
    @Inject
    EditWordsPresenter presenter;
    @Inject
    Navigation navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_words);

        // The view is set before any button can be pressed, because the presenter's download
        // callbacks call methods on it.
        presenter.setView(this);

        RecyclerView wordsList = (RecyclerView) findViewById(R.id.edit_words_list);
        wordsList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter already holds the sorted words, because the presenter loads them when it is
        // built.
        wordsList.setAdapter(presenter.getWordsAdapter());

        final EditText input = (EditText) findViewById(R.id.edit_words_input);
        findViewById(R.id.edit_words_add_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addWord returns false only for empty or whitespace-only text. In that case the
                // text stays in the field next to the error so the user can correct it.
                if (presenter.addWord(input.getText().toString())) {
                    input.setText("");
                } else {
                    input.setError(getString(R.string.edit_words_blank));
                }
            }
        });

        findViewById(R.id.edit_words_download_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.downloadWordCategories();
            }
        });
    }

    /**
     * Lets the user pick one category, whose words are then downloaded.
     */
    void showWordCategories(final List<Pair<String, String>> categories) {
        // Example: categories [("Animals", "animals"), ("Food", "food")] give the dialog items
        // "Animals" and "Food". Picking the second passes "food" to downloadWords.
        String[] names = new String[categories.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = categories.get(i).first;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.edit_words_download)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes names, and names was built in the same order as
                        // categories.
                        presenter.downloadWords(categories.get(which).second);
                    }
                })
                .show();
    }

    void showDownloadFailed() {
        Toast.makeText(this, R.string.edit_words_download_failed, Toast.LENGTH_LONG).show();
    }

    /**
     * Goes through the dispatching injector, which EditWordsSubComponent registers for this screen.
     */
    @Override
    protected void inject(ApplicationComponent component) {
        AndroidInjection.inject(this);
    }
}
