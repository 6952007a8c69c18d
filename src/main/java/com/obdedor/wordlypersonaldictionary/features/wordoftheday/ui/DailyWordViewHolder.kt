/*
 * Fills one daily-word card by handing the view model and word to the data binding, then passes
 * the word's definitions to the nested list's WordOfTheDayAdapter.
 */
package com.obdedor.wordlypersonaldictionary.features.wordoftheday.ui

import androidx.recyclerview.widget.RecyclerView
import com.obdedor.wordlypersonaldictionary.binding.CardDailyWordBinding
import com.obdedor.wordlypersonaldictionary.firebase.models.FirebaseWordOfTheDayModel
import com.obdedor.wordlypersonaldictionary.ui.termsave.TermSaveViewModel

class DailyWordViewHolder(private val binding: CardDailyWordBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(viewModel: TermSaveViewModel, data: FirebaseWordOfTheDayModel) {
        binding.setViewModel(viewModel)
        binding.dailyWord = data

        // Reuses the adapter set in onCreateViewHolder when present, and otherwise creates one, so
        // the nested list always ends up with the current definitions.
        binding.definitionsRecycler.adapter?.let {
            val adapter = binding.definitionsRecycler.adapter as WordOfTheDayAdapter
            adapter.setDefinitions(data.definitions)
        } ?: binding.definitionsRecycler.apply {
            adapter =
                WordOfTheDayAdapter().apply {
                    setDefinitions(data.definitions)
                }
        }

        // Applies the bindings immediately, so the card shows the new word before it is laid out.
        binding.executePendingBindings()
    }
}
