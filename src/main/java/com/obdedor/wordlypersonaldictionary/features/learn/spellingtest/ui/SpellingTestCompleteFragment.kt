/*
 * Lists the results of a finished spelling test and closes the test when its button is pressed. It
 * reads the PracticeViewModel scoped to the activity, which the activity fills once the session
 * ends. Observation starts in onCreate, but the adapter is built in onViewCreated. LiveData
 * delivers values only once the fragment is started, which happens after its view exists, so the
 * adapter is ready before the first delivery.
 */
package com.obdedor.wordlypersonaldictionary.features.learn.spellingtest.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdedor.wordlypersonaldictionary.binding.SpellingTestCompleteBinding
import com.obdedor.wordlypersonaldictionary.practice.PracticeViewModel
import com.obdedor.wordlypersonaldictionary.practice.SpellingTestAdapter
import com.obdedor.wordlypersonaldictionary.spellingtest.model.PracticeItem

class SpellingTestCompleteFragment : Fragment() {

    companion object {
        fun newInstance(): SpellingTestCompleteFragment {
            return SpellingTestCompleteFragment()
        }
    }

    private lateinit var viewModel: PracticeViewModel
    private lateinit var binding: SpellingTestCompleteBinding
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: SpellingTestAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SpellingTestCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun observeResults() {
        viewModel.getPracticeItems().observe(this, object : Observer<List<PracticeItem>> {
            override fun onChanged(practiceItems: List<PracticeItem>?) {
                // A null list would throw here, and the adapter receives the items as an array.
                viewAdapter.setPracticeItems(practiceItems!!.toTypedArray())
            }
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        viewManager = LinearLayoutManager(requireActivity())
        viewAdapter = SpellingTestAdapter()

        binding.recyclerView.apply {
            // The RecyclerView's own size does not depend on how many results the adapter holds.
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
        }

        binding.button.setOnClickListener (object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Finishing the activity ends the whole test, and this is the path where the
                // activity's onDestroy can show the interstitial.
                requireActivity().finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Using the activity as the owner shares the instance that the activity filled through
        // setPracticeItems; a model scoped to this fragment would never receive the items.
        viewModel = ViewModelProvider(requireActivity()).get(PracticeViewModel::class.java)
        observeResults()
    }

}
