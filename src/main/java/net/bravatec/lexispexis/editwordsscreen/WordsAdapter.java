/*
 * Binds the word list to rows of edit_words_item. Each row shows one word, and its remove button
 * calls the presenter with that word. The presenter replaces the whole list through setWords,
 * which rebinds every row. setPresenter must have run before any row is clicked.
 */
package net.bravatec.lexispexis.editwordsscreen;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.bravatec.lexispexis.R;

/**
 * Shows the user's words, each with a button that removes it through the presenter.
 */
class WordsAdapter extends RecyclerView.Adapter<WordsAdapter.WordViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setWords is called.
     */
    private List<String> words = new ArrayList<>();
    private EditWordsPresenter presenter;

    @Inject
    WordsAdapter() {
    }

    void setPresenter(EditWordsPresenter presenter) {
        this.presenter = presenter;
    }

    void setWords(List<String> words) {
        // The list is kept as given, not copied, and notifyDataSetChanged rebinds every row
        // instead of animating single changes.
        this.words = words;
        notifyDataSetChanged();
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WordViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edit_words_item, parent, false));
    }

    @Override
    public void onBindViewHolder(WordViewHolder holder, int position) {
        // word is captured at bind time, so a click removes the word the row showed when it was
        // bound. A recycled row gets a new listener on its next bind.
        final String word = words.get(position);
        ((TextView) holder.itemView.findViewById(R.id.edit_words_item_text)).setText(word);
        holder.itemView.findViewById(R.id.edit_words_item_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.removeWord(word);
            }
        });
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    static class WordViewHolder extends RecyclerView.ViewHolder {
        WordViewHolder(View view) {
            super(view);
        }
    }
}
