/*
 * Shows definitions as rows that can be selected and flagged, wrapping each Definition in a
 * SelectableItem that starts neither selected nor flagged. Toggle events from each row's
 * FlagListener go to setSelected, which keeps at most one flagged row, tracked by index in
 * selectedPosition, and getSelectedItems later collects the selected rows in list order.
 */
package com.obdedor.wordlypersonaldictionary.presentation.advancedsearch.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.wordlypersonaldictionary.binding.AdvancedSearchRowBinding;
import com.obdedor.wordlypersonaldictionary.listener.FlagListener;
import com.obdedor.wordlypersonaldictionary.model.SelectableItem;

import app.dictionary.Definition;

import java.util.ArrayList;
import java.util.List;

public class SelectableAdapter extends RecyclerView.Adapter<SelectableAdapter.SelectableViewHolder> {

    /**
     * -1 means no row is flagged; otherwise it holds the index of the one flagged row.
     */
    private int selectedPosition = -1;
    private final List<SelectableItem> items = new ArrayList<>();

    public SelectableAdapter(List<Definition> initialList) {
        if (initialList != null && initialList.size() > 0) {
            for (Definition definition : initialList) {
                items.add(new SelectableItem(definition, false, false));
            }
        }
        // Called from the constructor, before any RecyclerView holds this adapter, so no observer
        // receives this notice.
        notifyItemRangeInserted(0, items.size());
    }

    public List<SelectableItem> getSelectedItems() {
        List<SelectableItem> selectedItems = new ArrayList<>();
        for (SelectableItem item : items) {
            if (item.isSelected()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    @Override
    public void onBindViewHolder(SelectableViewHolder holder, int position) {
        SelectableItem item = items.get(position);
        holder.bind(item);
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdvancedSearchRowBinding view = AdvancedSearchRowBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new SelectableViewHolder(view);
    }

    // Only one item can be flagged at a time; flagging an item also selects it
    public void setSelected(int position, boolean selected) {
        // Turning off clears only the flag and leaves the item's selected state unchanged.
        // Example: with row 2 flagged, setSelected(5, true) unflags row 2, flags and selects row 5
        // and stores 5; a later setSelected(5, false) unflags row 5 and resets the index to -1.
        SelectableItem item = items.get(position);
        if (!selected) {
            item.setFlagged(false);
            if (position == selectedPosition) {
                selectedPosition = -1;
            }
        } else {
            if (selectedPosition != -1) {
                items.get(selectedPosition).setFlagged(false);
            }
            item.setFlagged(true);
            item.setSelected(true);
            selectedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SelectableViewHolder extends RecyclerView.ViewHolder {
        /* SelectableViewHolder to bind an item in a list */
        private final AdvancedSearchRowBinding binding;
        /**
         * Created once per holder, it reads the position at event time through getAdapterPosition,
         * so a recycled holder acts on whichever row it currently shows.
         */
        private final FlagListener selectionListener = new FlagListener() {
            @Override
            public void onPrimaryToggled(boolean value) {
                outerAdapter().setSelected(getAdapterPosition(), value);
            }

            @Override
            public void onSecondaryToggled(boolean value) {
                // Turning the secondary toggle on flags this row only when no row is flagged yet;
                // with another row already flagged, the event changes nothing.
                if (!value) {
                    outerAdapter().setSelected(getAdapterPosition(), false);
                } else if (selectedPosition == -1) {
                    outerAdapter().setSelected(getAdapterPosition(), true);
                }
            }
        };

        public SelectableViewHolder(AdvancedSearchRowBinding binding) {
            super(binding.getRoot());
            binding.setDefinition(selectionListener);
            this.binding = binding;
        }

        public void bind(SelectableItem item) {
            binding.setSelection(item);
            binding.executePendingBindings();
        }

        /**
         * Gives the anonymous listener a way to reach the enclosing adapter instance.
         */
        final SelectableAdapter outerAdapter() {
            return SelectableAdapter.this;
        }
    }
}
