/*
 * Feeds a RecyclerView from a private copy of LearnTermContainer items, inflating one data-bound
 * row per item and giving each row the shared memorize listener. Nothing in the adapter changes
 * the list after construction, and each item's id is its position.
 */
package com.obdedor.wordlypersonaldictionary.features.learn.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.wordlypersonaldictionary.databinding.RowPracticeTermBinding;
import com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel;

import java.util.ArrayList;
import java.util.List;

public class PracticeTermAdapter extends RecyclerView.Adapter<PracticeTermAdapter.ViewHolder>
{
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        private final RowPracticeTermBinding binding;

        private ViewHolder(RowPracticeTermBinding binding, InteractionListener listener)
        {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder, so a recycled row keeps the same listener and bind only swaps
            // the model.
            binding.setInteractionListener(listener);
        }

        public void bind(LearnViewModel.LearnTermContainer model)
        {
            binding.setModel(model);

            // Applies the new model immediately rather than on the next frame, so a recycled row
            // does not briefly show the previous item.
            binding.executePendingBindings();

        }



    }

    public interface InteractionListener
    {
        void onMemorize(BaseTermEntity model);
    }

    private final InteractionListener mInteractionListener;
    private final List<LearnViewModel.LearnTermContainer> itemList;

    public PracticeTermAdapter(InteractionListener listener, List<LearnViewModel.LearnTermContainer> model)
    {
        // Stable ids come from getItemId, which returns the position; this works because the list
        // is never reordered or edited.
        setHasStableIds(true);
        mInteractionListener = listener;

        if(model != null && model.size() != 0)
        {
            // Copies the caller's list, so later changes to that list do not reach the adapter.
            itemList = new ArrayList(model);
            notifyItemRangeInserted(0, model.size());
        }
        else
        {
            itemList = new ArrayList();
        }

    }

    @Override
    public int getItemCount()
    {
        return itemList.size();
    }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        holder.bind(itemList.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RowPracticeTermBinding binding = RowPracticeTermBinding.inflate(inflater,parent, false);

        return new ViewHolder(binding, mInteractionListener);
    }
}
