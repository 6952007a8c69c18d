package com.obdedor.wordlypersonaldictionary.practice

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.obdedor.core.model.TermInfoBase
import com.obdedor.wordlypersonaldictionary.Result
import com.obdedor.wordlypersonaldictionary.callback.Callback
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2
import com.obdedor.wordlypersonaldictionary.spellingtest.model.PracticeFlags

class PracticeSetupViewModel(app: Application): AndroidViewModel(app) {

    private val repository = TermRepository2.getInstance(app)
    private val customCategoryList = mutableListOf<String>()

    private val filteredTermsData = MutableLiveData<List<TermInfoBase>>()

    private val loadingTermsMeetingCriteria = MutableLiveData<Boolean>()

    val options = PracticeFlags()

    val filteredTerms: LiveData<List<TermInfoBase>>
        get() = filteredTermsData

    val loading: LiveData<Boolean>
        get() = loadingTermsMeetingCriteria

    val selectedCategories: Array<String>
        get() {
            return customCategoryList.toTypedArray()
        }

    private fun hasTermsAndNotLoading(termCount: Int, isLoading: Boolean): Boolean {
        return termCount > 0 && !isLoading
    }

    /**
     * Each call builds a new MediatorLiveData. It emits true only when at least one term is
     * available and no filter is running. Each source re-reads the other's current value, so a
     * change to either one re-evaluates the result.
     */
    fun canStartPractice(): LiveData<Boolean> {

        val startData = MediatorLiveData<Boolean>()

        startData.addSource(filteredTermsData) { terms ->

            val isLoading = loadingTermsMeetingCriteria.value ?: false
            val count = terms?.size ?: 0

            startData.value = hasTermsAndNotLoading(count, isLoading)
        }

        startData.addSource(loadingTermsMeetingCriteria) { isLoading ->

            val count = filteredTermsData.value?.size ?: 0

            startData.value = hasTermsAndNotLoading(count, isLoading)
        }

        return startData
    }

    fun setSelectedCategories(categories: Array<String>?) {
        customCategoryList.clear()

        if (categories != null) {
            customCategoryList.addAll(categories)
        }
    }

    /**
     * The checks run in order and share one result. The retry branch can return early, which skips
     * the custom-category check for uncategorized terms when the answer is hidden.
     */
    fun matchesOptions(term: TermInfoBase, options: PracticeFlags, customCategories: Array<String>): Boolean {

        var matches = true

        val termSummary = term.term

        //Only terms that are not focused match when the term is not shown
        if (!options.isShowTerm) {
            matches = !termSummary.isFocused
        }

        //Exclude memorized terms when progress is not shown
        if (!options.isShowProgress) {
            if (termSummary.isMemorized) matches = false
        }

        //Exclude terms that are not focused when the hint is not shown
        if (!options.isShowHint) {
            if (!termSummary.isFocused) matches = false
        }

        //Exclude terms that are not memorized when next is not shown
        if (!options.isShowNext) {
            if (!termSummary.isMemorized) matches = false
        }

        //Exclude terms without a category when the answer is shown
        if (options.isShowAnswer) {
            if (termSummary.category == null) matches = false
        }

        if (options.isShowRetry) {
            if (!options.isShowAnswer && termSummary.category == null) return matches
            //Exclude terms whose category is not in the custom category list.
            if (termSummary.category == null || !customCategories.contains(termSummary.category)) {
                matches = false
            }
        }

        return matches
    }

    fun filterTerms() {
        // Set before filtering starts so canStartPractice reports false while results are pending.
        loadingTermsMeetingCriteria.value = true

        // selectedCategories returns a new array, so a later setSelectedCategories call does not
        // change this filter run.
        val categories = selectedCategories

        // Filtered in the background: the synchronous path only sees summaries something already
        // observes. The result comes back on the main thread.
        repository.filterTermSummaries(
            { termInfo -> matchesOptions(termInfo, options, categories) },
            false,
            object: Callback<Result<List<TermInfoBase>>> {
            override fun onResult(result: Result<List<TermInfoBase>>) {

                // A failure and a null or empty result all publish an empty list, so observers
                // never receive null after a run.
                if (result.isSuccess) {
                    val terms = result.value
                    if (terms == null || terms.size <= 0) {
                        filteredTermsData.value = ArrayList()
                    } else {
                        filteredTermsData.value = terms
                    }
                } else {
                    filteredTermsData.value = ArrayList()
                }

               // Cleared after the terms are published, so canStartPractice first sees the new
               // terms while still loading, then re-evaluates when loading turns false.
               loadingTermsMeetingCriteria.value = false

            }
        })
    }

}
