/*
 * Shows the end-of-session list of practiced terms from the activity-scoped LearnViewModel, sorted
 * without regard to case, and sends each row's memorize action to memorizeTerm on that view model.
 * Animations are loaded in onCreate, before any view exists. The list is set up in onViewCreated,
 * once the binding has been inflated and bound to the view model. A scroll listener animates the
 * memorize-all button out and back in as the scroll direction changes.
 */
package com.obdedor.wordlypersonaldictionary.features.learn.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.databinding.FragmentLearnSessionCompleteBinding;
import com.obdedor.wordlypersonaldictionary.decoration.SpacingDecoration;
import com.obdedor.wordlypersonaldictionary.features.learn.adapters.PracticeTermAdapter;
import com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel;

import java.util.Collections;
import java.util.Comparator;

public class LearnSessionCompleteFragment extends Fragment {

    private static final int THRESHOLD_HIDE_MEMORIZE_ALL = 0;

    private LearnViewModel mLearnViewModel;
    private FragmentLearnSessionCompleteBinding binding;
    private Animation mHideAnim;
    private Animation mShowAnim;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        final LearnViewModel.Factory factory = new LearnViewModel.Factory(getActivity());
        // Scoping to the activity returns the same LearnViewModel instance that other fragments of
        // this activity get for LearnViewModel.class. This screen therefore reads whatever
        // termsToPractice that shared instance holds.
        mLearnViewModel = ViewModelProviders.of(requireActivity(), factory).get(LearnViewModel.class);

        loadAnimations();
    }

    private void loadAnimations() {

        mHideAnim = AnimationUtils.loadAnimation(requireActivity(), R.anim.view_hide);
        mShowAnim = AnimationUtils.loadAnimation(requireActivity(), R.anim.view_show);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentLearnSessionCompleteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        binding.setViewModel(mLearnViewModel);

        setupRecyclerView();
    }

    private void setupRecyclerView() {

        // The sort happens in place on the view model's own list, so the new order is also seen by
        // anything else that reads termsToPractice. An empty list skips the sort.
        if(mLearnViewModel.termsToPractice.size() > 0) {

            // Sort the practiced terms alphabetically, ignoring case
            Collections.sort(mLearnViewModel.termsToPractice, new Comparator<LearnViewModel.LearnTermContainer>() {
                @Override
                public int compare(LearnViewModel.LearnTermContainer learnTermContainer, LearnViewModel.LearnTermContainer t1) {

                    // Lower-cased copies are compared, so "apple" sorts before "Banana" because
                    // "apple" < "banana". Terms that differ only in case compare as 0 and keep
                    // their earlier order, since Collections.sort is stable.
                    return learnTermContainer.term.getTerm().toLowerCase().compareTo(t1.term.getTerm().toLowerCase());
                }
            });
        }

        binding.termsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.termsRecyclerView.addItemDecoration(new SpacingDecoration(requireActivity(), 1));
        // The adapter receives the sorted termsToPractice list, and each row's memorize callback
        // goes straight to the view model.
        binding.termsRecyclerView.setAdapter(new PracticeTermAdapter(new PracticeTermAdapter.InteractionListener() {
            @Override
            public void onMemorize(BaseTermEntity term) {

                mLearnViewModel.memorizeTerm(term);
            }
        }, mLearnViewModel.termsToPractice));
        // Hide the "memorize all" button while scrolling down, show it again when scrolling up
        binding.termsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // A positive dy means the list moved toward later items. The visibility checks
                // make each hide or show animation start once per change of direction, not on
                // every scroll frame. A dy of 0, which RecyclerView reports after a layout pass,
                // takes the show branch.
                if((dy > 0) && binding.buttonMemorizeAll.getVisibility() == View.VISIBLE) {

                    binding.buttonMemorizeAll.startAnimation(mHideAnim);
                    // INVISIBLE rather than GONE keeps the button's layout space, so the list does
                    // not shift when the button hides.
                    binding.buttonMemorizeAll.setVisibility(View.INVISIBLE);
                } else if (dy <= 0 && binding.buttonMemorizeAll.getVisibility() != View.VISIBLE) {

                    binding.buttonMemorizeAll.startAnimation(mShowAnim);
                    binding.buttonMemorizeAll.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
