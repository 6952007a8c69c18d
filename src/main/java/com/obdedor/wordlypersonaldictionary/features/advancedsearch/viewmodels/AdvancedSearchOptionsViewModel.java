/*
 * Holds the advanced search screen's state: a fixed catalogue of search options, the subset the
 * user has selected, and validation results, all exposed as LiveData. Options are built once in
 * the constructor from string resources. The view toggles them with setItemSelected and edits
 * their constraints, then calls validateSelectedQueries and generateDatamuseQuery to turn the
 * selected, non-empty constraints into a Datamuse request URL. The two "sp" options share one
 * query parameter, so their constraints are merged into a single wildcard pattern. Each list
 * LiveData only ever holds its one mutable list instance, which is re-set to signal changes.
 */
package com.obdedor.wordlypersonaldictionary.features.advancedsearch.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.obdedor.actionlivedata.ActionLiveData;
import com.obdedor.datamusejavaapi.DatamuseQueryBuilder;
import com.obdedor.wordlypersonaldictionary.Extensions;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.SearchItemValidator;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedSearchItemModel;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

public class AdvancedSearchOptionsViewModel extends AndroidViewModel {

	/**
	 * Upper limit passed to the query builder for how many words the service returns.
	 */
	private static final int MAX_SEARCH_RESULTS = 100;

	/**
	 * Every available option, in display order. It is filled once by initializeSearchItems and not
	 * changed afterwards in this class.
	 */
	private final List<AdvancedSearchItemModel> mSearchItemList = new ArrayList<>();
	private final MutableLiveData<List<AdvancedSearchItemModel>> mSearchItemsLiveData = new MutableLiveData<>();
	/**
	 * Options the user has picked, in the order they were picked. That order sets the order of
	 * non-"sp" parameters in the generated query, and membership is checked with equals.
	 */
	private final List<AdvancedSearchItemModel> mSelectedItemList;
	private final MutableLiveData<List<AdvancedSearchItemModel>> mSelectedItemsLiveData;
	/**
	 * Carries the result of a single-item check from verifyQueryItem to the view.
	 */
	private final ActionLiveData<SearchItemValidator.ValidationResult> mValidationResultLiveData;
	private final SearchItemValidator mItemValidator;

	public AdvancedSearchOptionsViewModel(@NonNull Application application) {
		super(application);

		// The LiveData gets the list before it is filled, so observers never see null;
		// initializeSearchItems sets it again once the options are added.
		mSearchItemsLiveData.setValue(mSearchItemList);
		mSelectedItemList = new ArrayList<>();
		mSelectedItemsLiveData = new MutableLiveData<>();
		mSelectedItemsLiveData.setValue(mSelectedItemList);
		mValidationResultLiveData = new ActionLiveData<>();
		mItemValidator = new SearchItemValidator();

		initializeSearchItems();
	}

	/**
	 * Resets an option's error and constraint so it starts blank whenever it is selected or
	 * deselected.
	 */
	private void clearModel(AdvancedSearchItemModel model){
		model.setErrorText(null);
		model.setConstraint(null);
	}

	/**
	 * Merges the two "sp" options into one pattern: order 0 is the start-with item and any other
	 * order is the end-with item. Start "re" and end "ing" give "re*ing"; start "re" alone gives
	 * "re*"; end "ing" alone gives "*ing". With neither constraint set, the result is null.
	 */
	private String combineSpelledLikeQueries(){
		// there can be two queries created on the "sp" parameter
		AdvancedSearchItemModel startWithModel = null;
		AdvancedSearchItemModel endWithModel = null;

		for (AdvancedSearchItemModel selectedItem : mSelectedItemList) {

			if (selectedItem.getParameterType().equals("sp")) {

				if(selectedItem.getOrder() == 0){
					startWithModel = selectedItem;
				}
				else{
					endWithModel = selectedItem;
				}

				if(startWithModel != null && endWithModel != null){
					break;
				}
			}
		}

		String query = null;

		// An empty or null constraint contributes nothing, so the other half alone decides the
		// pattern.
		if(startWithModel != null) {
			String startWithQuery = startWithModel.getConstraint();

			if (!Extensions.StringIsNullOrEmpty(startWithQuery)) {
				query = startWithQuery + "*";
			}
		}

		if(endWithModel != null){
			String endWithQuery = endWithModel.getConstraint();

			if (!Extensions.StringIsNullOrEmpty(endWithQuery)) {

				// Without a start part, the end part needs its own leading wildcard. With one, the
				// start part's trailing "*" already separates the two.
				if(query == null){
					query = "*" + endWithQuery;
				}
				else{
					query += endWithQuery;
				}
			}
		}

		return query;
	}

	/**
	 * Builds the option list in a fixed order, each with resource labels and a null constraint.
	 * The two "sp" options get orders 0 and 1 to mark start-with and end-with, while the others
	 * keep the default order of -1.
	 */
	private void initializeSearchItems(){
		AdvancedSearchItemModel spellModel = new AdvancedSearchItemModel("sp",
				getApplication().getString(R.string.advanced_query_option_start_with),
				getApplication().getString(R.string.advanced_search_option_model_info_start),
				getApplication().getString(R.string.advanced_search_option_hint_start_with),
				null);
		spellModel.setOrder(0);
		mSearchItemList.add(spellModel);

		spellModel = new AdvancedSearchItemModel("sp",
				getApplication().getString(R.string.advanced_query_option_end_with),
				getApplication().getString(R.string.advanced_search_option_model_info_end),
				getApplication().getString(R.string.advanced_search_option_hint_end_with),
				null);
		spellModel.setOrder(1);
		mSearchItemList.add(spellModel);

		spellModel = new AdvancedSearchItemModel("ml",
				getApplication().getString(R.string.advanced_query_option_similar_meaning),
				getApplication().getString(R.string.advanced_search_option_model_info_similar_meaning),
				getApplication().getString(R.string.advanced_search_option_hint_similar_meaning),
				null);
		mSearchItemList.add(spellModel);

		spellModel = new AdvancedSearchItemModel("rel_rhy",
				getApplication().getString(R.string.advanced_query_option_rhyme_with),
				getApplication().getString(R.string.advanced_search_option_model_info_rhyme),
				getApplication().getString(R.string.advanced_search_option_hint_rhyme),
				null);
		mSearchItemList.add(spellModel);

		spellModel = new AdvancedSearchItemModel("sl",
				getApplication().getString(R.string.advanced_query_option_sound_like),
				getApplication().getString(R.string.advanced_search_option_model_info_sound_like),
				getApplication().getString(R.string.advanced_search_option_hint_sound_like),
				null);
		mSearchItemList.add(spellModel);

		spellModel = new AdvancedSearchItemModel("rel_jjb",
				getApplication().getString(R.string.advanced_query_option_describe),
				getApplication().getString(R.string.advanced_search_option_model_info_describe),
				getApplication().getString(R.string.advanced_search_option_hint_describe),
				null);
		mSearchItemList.add(spellModel);

		spellModel = new AdvancedSearchItemModel("rel_jja",
				getApplication().getString(R.string.advanced_query_option_described_by),
				getApplication().getString(R.string.advanced_search_option_model_info_described_by),
				getApplication().getString(R.string.advanced_search_option_hint_described_by),
				null);
		mSearchItemList.add(spellModel);

		spellModel = new AdvancedSearchItemModel("rel_syn",
				getApplication().getString(R.string.advanced_query_option_synonymous_with),
				getApplication().getString(R.string.advanced_search_option_info_synonymous),
				getApplication().getString(R.string.advanced_search_option_hint_synonymous),
				null);
		mSearchItemList.add(spellModel);

		spellModel = new AdvancedSearchItemModel("rel_ant",
				getApplication().getString(R.string.advanced_query_option_antonymous_with),
				getApplication().getString(R.string.advanced_search_option_info_antonymous),
				getApplication().getString(R.string.advanced_search_option_hint_antonymous),
				null);
		mSearchItemList.add(spellModel);

		mSearchItemsLiveData.setValue(mSearchItemList);
	}

	/**
	 * Each non-"sp" item with a non-empty constraint becomes one parameter, in selection order,
	 * and the merged "sp" pattern is then added once if present. Example: rhyme "cat" plus
	 * start-with "b" yields rel_rhy=cat and sp=b*. Returns null if the builder throws
	 * MalformedURLException, so callers must handle a null URL.
	 */
	public String generateDatamuseQuery(){
		DatamuseQueryBuilder queryBuilder = new DatamuseQueryBuilder();

		for (AdvancedSearchItemModel selectedItem : mSelectedItemList) {
			String constraint = selectedItem.getConstraint();

			if(Extensions.StringIsNullOrEmpty(constraint)){
				continue;
			}

			// The "sp" items are left out here because they must be merged into one pattern below.
			if(!selectedItem.getParameterType().equals("sp")) {
				queryBuilder.includeParameter(selectedItem.getParameterType(), constraint);
			}
		}

		String spelledLikeQuery = combineSpelledLikeQueries();

		if(!Extensions.StringIsNullOrEmpty(spelledLikeQuery)){
			queryBuilder.includeParameter("sp", spelledLikeQuery);
		}

		// Requests the "d" metadata, which in the Datamuse API returns word definitions with each
		// result.
		queryBuilder.includeMetadata("d");
		queryBuilder.setMaxResults(MAX_SEARCH_RESULTS);

		String query = null;

		try {
			query = queryBuilder.build().queryUrl.toString();
		} catch (MalformedURLException e) {
			//ignore
		}

		return query;
	}

	public LiveData<List<AdvancedSearchItemModel>> getSearchItemsLiveData() {
		return mSearchItemsLiveData;
	}

	public LiveData<List<AdvancedSearchItemModel>> getSelectedItemsLiveData() {
		return mSelectedItemsLiveData;
	}

	public LiveData<SearchItemValidator.ValidationResult > getValidationResultLiveData() {
		return mValidationResultLiveData;
	}

	/**
	 * Uses equals, so an option counts as selected when an item with equal fields is in the list.
	 */
	public boolean isItemSelected(AdvancedSearchItemModel item){
		return mSelectedItemList.contains(item);
	}

	/**
	 * Selecting an option not yet chosen clears it and appends it; selecting it again changes
	 * nothing. Deselecting always clears it but re-posts the list only if something was removed.
	 * Re-setting the same list instance is how observers learn of the change.
	 */
	public void setItemSelected(AdvancedSearchItemModel item, boolean isSelected){
		if(isSelected && !mSelectedItemList.contains(item)){
			clearModel(item);
			mSelectedItemList.add(item);
			mSelectedItemsLiveData.setValue(mSelectedItemList);
		}
		else if(!isSelected){
			clearModel(item);
			if(mSelectedItemList.remove(item)){
				mSelectedItemsLiveData.setValue(mSelectedItemList);
			}
		}
	}

	/**
	 * Checks every selected option with the item validator. No selection gives reason NO_QUERIES
	 * with a null list. Otherwise only failing results are collected: three selected with one bad
	 * gives a one-element list and reason INVALID_QUERY, and all passing gives reason NONE with a
	 * null list.
	 */
	public SelectedQueriesValidationResult validateSelectedQueries(){

		if(mSelectedItemList.size() == 0){
			return new SelectedQueriesValidationResult(null, SelectedQueriesValidationResult.INVALID_REASON_NO_QUERIES);
		}

		List<SearchItemValidator.ValidationResult> results = new ArrayList<>();

		for (AdvancedSearchItemModel selectedItem : mSelectedItemList) {
			SearchItemValidator.ValidationResult result = mItemValidator.validateItem(selectedItem);

			if(!result.isValid()){
				results.add(result);
			}
		}

		boolean isValid = results.size() == 0;

		if(isValid){
			return new SelectedQueriesValidationResult();
		}
		else {
			return new SelectedQueriesValidationResult(results, SelectedQueriesValidationResult.INVALID_REASON_INVALID_QUERY);
		}
	}

	/**
	 * Validates one option on demand and sends the result to observers of
	 * getValidationResultLiveData instead of returning it.
	 */
	public void verifyQueryItem(@NonNull AdvancedSearchItemModel item){
		SearchItemValidator.ValidationResult result = mItemValidator.validateItem(item);
		mValidationResultLiveData.sendAction(result);
	}

	/**
	 * Adds nothing to the base factory; it passes the application through so the provider can call
	 * the view model's Application constructor.
	 */
	public static class Factory extends ViewModelProvider.AndroidViewModelFactory {

		public Factory(@NonNull Application application) {
			super(application);
		}
	}

	/**
	 * Outcome of validateSelectedQueries: a reason code and, only for invalid queries, the failing
	 * per-item results. Its constructors are private, so only the enclosing view model creates
	 * instances.
	 */
	public static class SelectedQueriesValidationResult{
		public static final int INVALID_REASON_NONE = 0;
		public static final int INVALID_REASON_NO_QUERIES = 1;
		public static final int INVALID_REASON_INVALID_QUERY = 2;

		public final List<SearchItemValidator.ValidationResult> invalidResults;
		public final int invalidReason;

		private SelectedQueriesValidationResult(){
			this(null, INVALID_REASON_NONE);
		}

		private SelectedQueriesValidationResult(List<SearchItemValidator.ValidationResult> invalidResults, int invalidReason){
			this.invalidResults = invalidResults;
			this.invalidReason = invalidReason;
		}

		/**
		 * Validity depends only on the reason code; invalidResults is null unless the reason is
		 * INVALID_QUERY.
		 */
		public boolean isValid(){
			return invalidReason == INVALID_REASON_NONE;
		}
	}
}
