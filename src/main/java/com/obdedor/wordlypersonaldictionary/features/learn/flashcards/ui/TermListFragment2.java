/*
 * Shows the words of a finished session from the activity-scoped StudyViewModel as a list sorted
 * by term, ignoring case. Tapping an entry marks it seen through the model. The done button hides
 * when the list scrolls toward its end and shows again when it scrolls back. Animations are loaded
 * in onCreate, before onActivityCreated sets up the list that uses them.
 */
package com.obdedor.wordlypersonaldictionary.features.learn.flashcards.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.binding.FragmentLearnSessionCompleteBinding;
import com.obdedor.wordlypersonaldictionary.decoration.SpacingDecoration;
import com.obdedor.wordlypersonaldictionary.ui.adapter.WordListAdapter;
import com.obdedor.wordlypersonaldictionary.ui.viewmodel.StudyViewModel;

import java.util.Collections;
import java.util.Comparator;

public class TermListFragment2 extends Fragment
{
    private Animation hideAnimation;
    private Animation showAnimation;

    private FragmentLearnSessionCompleteBinding binding;
    private StudyViewModel viewModel;

    private void loadAnimations()
    {
        Context context = requireActivity();
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.view_hide);
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.view_show);
    }

    private void setUpList()
    {
        // The list is sorted in place, so every holder of viewModel.words sees the new order.
        if(viewModel.words.size() > 0)
        {
            Collections.sort(viewModel.words, new Comparator<StudyViewModel.WordItem>()
            {
                @Override
                public int compare(StudyViewModel.WordItem lhs, StudyViewModel.WordItem rhs)
                {
                    // Terms are compared by their lowercase forms, so "apple" comes before
                    // "Banana".
                    return lhs.entry.getTerm().getTerm().toLowerCase().compareTo(rhs.entry.getTerm().getTerm().toLowerCase());
                }
            });
        }

        binding.termsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.termsRecycler.addItemDecoration(new SpacingDecoration(requireActivity(), 1));

        // The adapter gets the shared list itself; a tap hands the entry to markSeen.
        WordListAdapter adapter = new WordListAdapter(new WordListAdapter.OnWordClickListener()
        {
            @Override
            public void onWordClick(FlaggedEntity entry)
            {
                viewModel.markSeen(entry);
            }
        }, viewModel.words);

        binding.termsRecycler.setAdapter(adapter);
        binding.termsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                // A positive dy means the content moved toward the end. The visibility checks make
                // each animation run once per change of direction instead of on every scroll step.
                if(dy > 0 && binding.doneButton.getVisibility() == View.VISIBLE)
                {
                    binding.doneButton.startAnimation(hideAnimation);
                    binding.doneButton.setVisibility(View.INVISIBLE);
                }
                else if(dy <= 0 && binding.doneButton.getVisibility() != View.VISIBLE)
                {
                    // A dy of 0, as RecyclerView reports after a layout pass, also brings the
                    // button back.
                    binding.doneButton.startAnimation(showAnimation);
                    binding.doneButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = FragmentLearnSessionCompleteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so the list shows the same words the flashcards used.
        viewModel = new ViewModelProvider(requireActivity()).get(StudyViewModel.class);
        binding.setSessionViewModel(viewModel);

        setUpList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        loadAnimations();
    }
}
