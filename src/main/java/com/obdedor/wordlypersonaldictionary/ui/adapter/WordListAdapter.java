/*
 * Shows StudyViewModel.WordItem entries in a RecyclerView, one data-bound practice row each. The
 * constructor copies the given list, and nothing here changes that copy afterwards, so positions
 * and the ids derived from them stay fixed. Each new row's binding gets the shared click listener
 * once, and onBindViewHolder only swaps in the item for its position.
 */
package com.obdedor.wordlypersonaldictionary.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.wordlypersonaldictionary.binding.RowPracticeTermBinding;
import com.obdedor.wordlypersonaldictionary.ui.viewmodel.StudyViewModel;

import java.util.ArrayList;
import java.util.List;

public class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.WordViewHolder> {

    private final List<StudyViewModel.WordItem> words;

    private final OnWordClickListener listener;

    public static class WordViewHolder extends RecyclerView.ViewHolder {

        private final RowPracticeTermBinding binding;

        private WordViewHolder(RowPracticeTermBinding binding, OnWordClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.setCardActions(listener);
        }

        public void bind(StudyViewModel.WordItem word) {
            binding.setTerm(word);
            // Applies the new term at once instead of on the next frame, so a recycled row never
            // shows the previous item's text.
            binding.executePendingBindings();
        }


    }

    public WordListAdapter(OnWordClickListener listener, List<StudyViewModel.WordItem> list) {
        super();
        // Ids are positions (see getItemId), which holds only because the list stays fixed after
        // construction.
        setHasStableIds(true);
        this.listener = listener;
        // Null and empty input both give an empty list, so getItemCount never sees null.
        if (list == null || list.size() == 0) {
            words = new ArrayList<>();
        } else {
            words = new ArrayList<>(list);
            notifyItemRangeInserted(0, list.size());
        }
    }


    @Override
    public void onBindViewHolder(WordViewHolder holder, int position) {
        StudyViewModel.WordItem word = words.get(position);
        holder.bind(word);
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowPracticeTermBinding binding = RowPracticeTermBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new WordViewHolder(binding, listener);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnWordClickListener {
        void onWordClick(FlaggedEntity word);
    }
}
