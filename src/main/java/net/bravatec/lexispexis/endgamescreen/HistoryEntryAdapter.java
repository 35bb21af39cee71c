/*
 * Lists the round's history entries as switches, one per guessed word. Each switch shows the word
 * and whether it was found, and tapping it writes the new checked state back into that entry. The
 * list is held by reference through setItems, so edits land in the caller's entry objects.
 */
package net.bravatec.lexispexis.endgamescreen;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.bravatec.lexispexis.R;
import net.bravatec.lexispexis.storage.CurrentGame;

/**
 * Marked Singleton, so within the component's scope every injection shares one adapter and one
 * item list.
 */
@Singleton
public class HistoryEntryAdapter extends RecyclerView.Adapter<HistoryEntryAdapter.MyViewHolder> {
    private List<CurrentGame.HistoryEntry> items;

    @Inject
    public HistoryEntryAdapter() {
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.end_game_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setEntry(position);
    }

    public void setItems(List<CurrentGame.HistoryEntry> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list, set before setItems or through setItems(null), counts as empty, so nothing
        // is bound.
        return items == null ? 0 : items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }

        public void setEntry(final int position) {
            // The switch is looked up again on every bind instead of being cached in the holder.
            final Switch foundSwitch = (Switch) itemView.findViewById(R.id.end_game_item_switch);
            CurrentGame.HistoryEntry entry = items.get(position);

            foundSwitch.setText(entry.word);
            // setChecked here does not reach the click listener below. Binding a row therefore
            // never writes back into the entry, and only a user tap does.
            foundSwitch.setChecked(entry.found);

            // setOnClickListener replaces any listener left from an earlier bind, so a recycled
            // row updates only its current position.
            foundSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click reads items when it happens, not when the row was bound. The size
                    // check skips the write if the list was replaced or has shrunk since then.
                    if (items != null && items.size() > position) {
                        items.get(position).found = foundSwitch.isChecked();
                    }
                }
            });
        }
    }
}
