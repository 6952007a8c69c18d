/*
 * Builds the filter options for a flashcard session. FilterViewModel holds the chosen categories
 * and the word list, and the fragment mirrors them in its controls. Picking radioFourth opens a
 * multi-choice category dialog whose selection replaces the model's categories, and the categories
 * are drawn as closable chips that remove their category. An empty word list disables the choices.
 * resetButton packs the model's filters into a FilterOptions under extra_options and navigates to
 * the flashcards activity destination.
 */
package com.obdedor.wordlypersonaldictionary.features.learn.flashcards.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import com.google.android.material.chip.Chip;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.binding.LearnOptionsBinding;
import com.obdedor.wordlypersonaldictionary.fragments.CategorySelectionFragment;
import com.obdedor.wordlypersonaldictionary.model.filter.FilterOptions;
import com.obdedor.wordlypersonaldictionary.ui.viewmodel.FilterViewModel;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class LearnOptionsFragment extends Fragment implements CategorySelectionFragment.CategorySelectionListener
{
    private LearnOptionsBinding binding;
    private FilterViewModel viewModel;

    /**
     * The tag holds the category text so showChips can match existing chips against a new category
     * list.
     */
    private Chip createChip(String tag)
    {
        Chip chip = new Chip(requireActivity());
        chip.setTag(tag);
        chip.setText(tag);
        chip.setCloseIconVisible(true);

        return chip;
    }

    private void hideChips()
    {
        binding.chipGroup.removeAllViews();
        binding.chipGroup.setVisibility(View.GONE);
        // Clearing the chips also checks radioFirst, moving the selection off the category option.
        binding.radioFirst.setChecked(true);
    }

    private void showCategoryDialog()
    {
        // The dialog gets the current category labels as its item names.
        List<String> l = viewModel.getCategoryLabels().getValue();
        String[] n = new String[l.size()];
        n = l.toArray(n);

        CategorySelectionFragment csf = CategorySelectionFragment.newMultiChoiceInstance(n, false);
        csf.show(getChildFragmentManager(), "CategorySelectionFragment");
    }

    private void navigateToFlashcards()
    {
        // The extra_options key is the one LearnActivity reads to load its words.
        FilterOptions options = new FilterOptions(viewModel.filters);

        Bundle args = new Bundle();
        args.putParcelable("extra_options", options);

        NavController nc = Navigation.findNavController(binding.getRoot());
        nc.navigate(R.id.flashcards_activity_dest, args);
    }

    private void showChips(List<String> categories)
    {
        ViewGroup g = binding.chipGroup;
        g.setVisibility(View.VISIBLE);

        // Works as a to-add set: categories that already have a chip are removed from it below, so
        // only new ones remain for the second loop.
        HashSet<String> allCategories = new HashSet<>(categories);
        allCategories.addAll(categories);

        // Walks children from the end so removeViewAt does not shift the indexes still to be
        // visited. For example, with chips A and B and categories B and C, B is kept, A is
        // removed, and only C is left to add.
        for(int i = g.getChildCount() - 1; i >= 0; i--)
        {
            Chip currentChip = (Chip)g.getChildAt(i);
            String currentCategory = (String)currentChip.getTag();

            if(!allCategories.contains(currentCategory))
            {
                g.removeViewAt(i);
            }
            else
            {
                allCategories.remove(currentCategory);
            }
        }

        // New chips are appended in HashSet iteration order, so their order need not follow the
        // list.
        for(final String category : allCategories)
        {
            Chip chip = createChip(category);

            chip.setOnCloseIconClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Only the model is changed; the category observer then redraws the chips
                    // without this one.
                    viewModel.removeCategory(category);
                }
            });

            binding.chipGroup.addView(chip);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = LearnOptionsBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        binding.radioFourth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Leaving the category option drops every selected category, so none carry over
                // into the filters.
                if(!isChecked)
                {
                    viewModel.clearCategories();
                }
            }
        });

        binding.radioFourth.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The click listener works alongside the checked listener, so the dialog opens
                // again when the option is tapped while already checked.
                showCategoryDialog();
            }
        });

        binding.resetButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                navigateToFlashcards();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(FilterViewModel.class);
        binding.setViewModel(viewModel);

        viewModel.getCategoryLabels().observe(getViewLifecycleOwner(), new Observer<List<String>>()
        {
            @Override
            public void onChanged(List<String> categories)
            {
                Fade transition = new Fade();
                // Begun on the chip group before its children change, so the chips fade in and
                // out.
                TransitionManager.beginDelayedTransition(binding.chipGroup, transition);

                if(categories == null || categories.size() == 0)
                {
                    hideChips();
                }
                else
                {
                    showChips(categories);
                }
            }
        });

        viewModel.getWords().observe(getViewLifecycleOwner(), new Observer<List<LabeledEntity>>()
        {
            @Override
            public void onChanged(List<LabeledEntity> words)
            {
                // A null word list counts as empty.
                int size = words == null ? 0 : words.size();

                if(size > 0)
                {
                    binding.radioFirst.setEnabled(true);
                    binding.radioFourth.setEnabled(true);
                    binding.checkBoxSecond.setEnabled(true);
                    binding.textFourth.setVisibility(View.GONE);
                }
                else
                {
                    // With no words, the radio options and checkBoxSecond are disabled and reset
                    // to radioFirst checked and checkBoxSecond unchecked, and textFourth is shown.
                    binding.radioFirst.setEnabled(false);
                    binding.radioFourth.setEnabled(false);
                    binding.radioFirst.setChecked(true);
                    binding.checkBoxSecond.setChecked(false);
                    binding.checkBoxSecond.setEnabled(false);
                    binding.textFourth.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onSelectionDismissed(CategorySelectionFragment dialog)
    {
        String[] selectedCategories = dialog.getSelectedNames();
        // The whole selection replaces the model's categories, so categories cleared in the dialog
        // are dropped too.
        viewModel.replaceCategories(Arrays.asList(selectedCategories));
    }

    /**
     * Left empty: the selection is read once, when the dialog is dismissed.
     */
    @Override
    public void onCategorySelected(LabeledEntity category)
    {
    }
}
