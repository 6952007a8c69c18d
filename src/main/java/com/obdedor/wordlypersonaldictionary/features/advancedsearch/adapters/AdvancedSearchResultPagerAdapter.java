/*
 * Shows advanced search results one per page in a ViewPager, each page built from a data-bound
 * result row with its own nested list of definitions. setItems replaces the backing list and
 * notifies the pager. Because getItemPosition reports every page as gone, the pager then destroys
 * and rebuilds its pages, so each page's click handlers capture a position that matches the
 * current list. Clicks on the save and term-exists buttons go to the listener with that page's
 * binding and position.
 */
package com.obdedor.wordlypersonaldictionary.features.advancedsearch.adapters;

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

import com.obdedor.datamusejavaapi.DatamuseDefinition;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.databinding.RowAdvancedSearchResultBinding;
import com.obdedor.wordlypersonaldictionary.databinding.RowAdvancedSearchResultDefinitionBinding;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedQueryResultModel;

import java.util.ArrayList;
import java.util.List;

public class AdvancedSearchResultPagerAdapter extends PagerAdapter {
	/**
	 * setItems copies the caller's elements into this list, so later changes to the caller's list
	 * are not seen until setItems is called again.
	 */
	private final List<AdvancedQueryResultModel> results = new ArrayList<>();

	private ItemInteractionListener listener;

	public interface ItemInteractionListener{
        void OnSaveClicked(RowAdvancedSearchResultBinding caller, int itemAdapterPos);
        void onTermExistsClicked(RowAdvancedSearchResultBinding caller, int itemAdapterPos);
	}

	public AdvancedSearchResultPagerAdapter(List<AdvancedQueryResultModel> queryResultModels, ItemInteractionListener itemInteractionListener) {
		super();
		// setItems runs before the listener is stored; pages read the listener only when they are
		// built or clicked, which happens later.
		setItems(queryResultModels);
		listener = itemInteractionListener;
	}
    /**
     * Replaces the items currently assigned to the adapter with the new list passed to this method.
     * @param newItems list of {@link AdvancedQueryResultModel}s
     * */
	public void setItems(List<AdvancedQueryResultModel> newItems) {
		results.clear();
		// Null and empty input both leave the pager with zero pages.
		if(newItems != null && newItems.size() > 0) {
			results.addAll(newItems);
		}
		notifyDataSetChanged();
	}

	/**
	 * instantiateItem returns the page's root view as its key object, so an identity comparison is
	 * enough to match a view to its page.
	 */
	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		// Return true if the page will display the object's View in its viewport.
		return view == object;
	}

	@Override
	public int getCount() {
		return results.size();
	}

	@Override
	public int getItemPosition(@NonNull Object object) {
		// Pages are rebuilt after setItems so they show the current results and positions.
		return POSITION_NONE;
	}

	public AdvancedQueryResultModel getItemAtPosition(int position){
		return results.get(position);
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, final int position) {
		// Create a new view for every page instead of reusing one
		Context context = container.getContext();
		final RowAdvancedSearchResultBinding binding = RowAdvancedSearchResultBinding.inflate(LayoutInflater.from(context), container, false);
		AdvancedQueryResultModel resultModelToShow = results.get(position);
		// Bind the item model
		binding.setResultModel(resultModelToShow);
		binding.setPagerInteractionListener(listener);
		binding.buttonSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The position is fixed when the page is built; it stays correct because setItems
				// forces a rebuild through POSITION_NONE.
				listener.OnSaveClicked(binding, position);
			}
		});
        binding.buttonTermExists.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
				listener.onTermExistsClicked(binding, position);
            }
        });
		// Gives the term-exists button a tooltip taken from a string resource.
		TooltipCompat.setTooltipText(binding.buttonTermExists, context.getString(R.string.adv_search_results_result_exists_tooltip));
		// Setup Nested RecyclerView - contains definitions
		setupDefinitionsRecyclerView(binding.definitionsRecyclerView, context, resultModelToShow);
		final View root = binding.getRoot();

		// The pager expects instantiateItem to add the view to the container itself; destroyItem
		// removes that same view.
		container.addView(root);
		return root;
	}

	private void setupDefinitionsRecyclerView(RecyclerView definitionsRecyclerView, Context context, AdvancedQueryResultModel resultModelToShow) {
		// A fresh definitions adapter is made for each page, since pages are rebuilt rather than
		// reused.
		final ResultDefinitionsAdapter definitionAdapter = new ResultDefinitionsAdapter();
		definitionAdapter.setItems(resultModelToShow.definitions);
		definitionsRecyclerView.setAdapter(definitionAdapter);
		definitionsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		// Add divider to RecyclerView
		final DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
		definitionsRecyclerView.addItemDecoration(divider);
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView((View) object);
	}

	/**
	 * Lists one result's definitions. setItems expects a non-null list and replaces the whole
	 * contents with a full refresh.
	 */
	private static class ResultDefinitionsAdapter extends
			RecyclerView.Adapter<ResultDefinitionsAdapter.ViewHolder> {

		final List<DatamuseDefinition> dataItems = new ArrayList<>();

		static class ViewHolder extends RecyclerView.ViewHolder{
			final RowAdvancedSearchResultDefinitionBinding binding;

			public ViewHolder(@NonNull RowAdvancedSearchResultDefinitionBinding binding) {
				super(binding.getRoot());
				this.binding = binding;
			}

			void bind(DatamuseDefinition definitionModel) {
				binding.setModel(definitionModel);
				// Applies the binding immediately, so the row holds its values when it is measured
				// instead of on the next frame.
				binding.executePendingBindings();
			}
		}

		@Override
		public int getItemCount() {
			return dataItems.size();
		}

		@Override
		public void onBindViewHolder(@NonNull ResultDefinitionsAdapter.ViewHolder holder, int position) {
			holder.bind(dataItems.get(position));
		}

		@NonNull
		@Override
		public ResultDefinitionsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			RowAdvancedSearchResultDefinitionBinding binding = RowAdvancedSearchResultDefinitionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

			return new ViewHolder(binding);
		}

		void setItems(List<DatamuseDefinition> newItems){
			// Replace with new data
			dataItems.clear();
			dataItems.addAll(newItems);
			notifyDataSetChanged();

		}
	}


}
