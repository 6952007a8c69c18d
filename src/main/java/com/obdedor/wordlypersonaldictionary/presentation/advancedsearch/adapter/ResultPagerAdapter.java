/*
 * Backs a ViewPager in which each page shows one SearchResult: its data-binding row, two buttons
 * that report through ResultActionListener, and a nested vertical list of the result's
 * definitions. Pages are built in instantiateItem, and the root view itself is the page key that
 * isViewFromObject and destroyItem rely on. setPages replaces the backing list, and because
 * getItemPosition always answers POSITION_NONE, every change makes the pager drop and rebuild all
 * of its live pages.
 */
package com.obdedor.wordlypersonaldictionary.presentation.advancedsearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.binding.AdvancedSearchResultDefinitionRowBinding;
import com.obdedor.wordlypersonaldictionary.binding.RowAdvancedSearchResultBinding;
import com.obdedor.wordlypersonaldictionary.model.SearchResult;

import app.dictionary.Definition;

import java.util.ArrayList;
import java.util.List;

public class ResultPagerAdapter extends PagerAdapter {

    private ResultActionListener listener;
    private final List<SearchResult> pages = new ArrayList<>();

    public ResultPagerAdapter(List<SearchResult> initialList, ResultActionListener listener) {
        // setPages runs before the listener is stored, and its notify call reaches no observers
        // because no pager holds this adapter yet.
        setPages(initialList);
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        Context context = container.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        RowAdvancedSearchResultBinding binding = RowAdvancedSearchResultBinding.inflate(inflater,
                container,false);
        // position indexes pages directly, so it must be below getCount; the same value is
        // captured by both click handlers below.
        SearchResult page = pages.get(position);
        binding.setResultModel(page);
        binding.setSearchItem(listener);

        // The action button reports onInfoClick and the remove button reports onResultClick; both
        // pass this page's binding and the position captured when it was built.
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInfoClick(binding, position);
            }
        });

        binding.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onResultClick(binding, position);
            }
        });
        // The remove button gets a long-press or hover tooltip from a string resource, set through
        // the compat helper so it also works on older platform versions.
        TooltipCompat.setTooltipText(binding.removeButton, context.getString(R.string.adv_search_results_result_exists_tooltip));
        setupNestedList(binding.resultsList, context, page);
        View v = binding.getRoot();
        // ViewPager expects instantiateItem itself to add the page; destroyItem removes the same
        // view.
        container.addView(v);
        return v;
    }

    /**
     * Each page gets a fresh nested adapter, layout manager and divider on a freshly inflated
     * list, so nothing is shared between pages.
     */
    private void setupNestedList(RecyclerView list,
                                 Context context,
                                 SearchResult result) {
        NestedListAdapter adapter = new NestedListAdapter();
        adapter.setItems(result.options);
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Because every page is rebuilt after setPages, the position captured by a page's click
        // handlers always matches its place in the current list.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public SearchResult getPage(int position) {
        return pages.get(position);
    }

    /**
     * A null or empty list leaves zero pages.
     */
    public void setPages(List<SearchResult> results) {
        pages.clear();
        if (results != null && results.size() > 0) {
            pages.addAll(results);
        }
        notifyDataSetChanged();
    }

    private static class NestedListAdapter extends RecyclerView.Adapter<NestedListAdapter.NestedViewHolder> {

        final List<Definition> items = new ArrayList<>();

        NestedListAdapter() {
        }

        @Override
        public void onBindViewHolder(NestedViewHolder holder, int position) {
            Definition item = items.get(position);
            holder.bind(item);
        }

        @Override
        public NestedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AdvancedSearchResultDefinitionRowBinding binding;
            binding = AdvancedSearchResultDefinitionRowBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent,false);
            return new NestedViewHolder(binding);
        }

        /**
         * Copies the given definitions into the adapter's own list and refreshes every row; the
         * list must not be null, since addAll would throw.
         */
        void setItems(List<Definition> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class NestedViewHolder extends RecyclerView.ViewHolder {
            final AdvancedSearchResultDefinitionRowBinding binding;
            public NestedViewHolder(AdvancedSearchResultDefinitionRowBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            void bind(Definition definition) {
                binding.setDefinition(definition);
                // Applying bindings now, rather than on the next frame, makes the row show its
                // definition before it is measured.
                binding.executePendingBindings();
            }
        }
    }

    /**
     * Both callbacks receive the page's row binding together with its position in the pager.
     */
    public interface ResultActionListener {
        void onResultClick(RowAdvancedSearchResultBinding row, int position);
        void onInfoClick(RowAdvancedSearchResultBinding row, int position);
    }
}
