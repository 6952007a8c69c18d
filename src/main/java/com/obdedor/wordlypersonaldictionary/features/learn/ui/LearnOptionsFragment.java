/*
 * Lets the user choose learn options and launches LearnActivity with them. A LearnOptionsViewModel
 * holds the options; the fragment mirrors its custom-category list as closable chips, disables the
 * category controls when no term categories exist, and feeds picks from a multi-select
 * CategorySelectionDialogFragment back into the view model. Pressing start snapshots the view
 * model's OptionsManager into a LearnOptionsParcelable extra.
 */
package com.obdedor.wordlypersonaldictionary.features.learn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.wordlypersonaldictionary.databinding.FragmentLearnOptionsBinding;
import com.obdedor.wordlypersonaldictionary.features.learn.models.LearnOptionsParcelable;
import com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel;
import com.obdedor.wordlypersonaldictionary.fragments.CategorySelectionDialogFragment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class LearnOptionsFragment extends Fragment implements CategorySelectionDialogFragment.Listener
{
    private FragmentLearnOptionsBinding binding;
    private LearnOptionsViewModel mLearnOptionsViewModel;

    private Chip createCustomCategoryChip(String name)
    {
        Chip chip = new Chip(requireActivity());
        // The tag holds the category name so updateCustomCategories can match existing chips
        // against a new list.
        chip.setTag(name);
        chip.setText(name);
        chip.setCloseIconVisible(true);

        return chip;
    }

    private void removeAllCustomCategories()
    {
        binding.chipGroupCustomCategories.removeAllViews();
        binding.chipGroupCustomCategories.setVisibility(View.GONE);
        // With no custom category left, the selection falls back to all categories.
        binding.allCategoriesRadioButton.setChecked(true);
    }

    private void showCategorySelection()
    {
        // Sends the current custom categories to the multi-select dialog; its result arrives later
        // in onDismissed.
        List<String> categories = mLearnOptionsViewModel.getCustomCategoriesLiveData().getValue();
        String[] catArray = categories.toArray(new String[categories.size()]);

        CategorySelectionDialogFragment fragment = CategorySelectionDialogFragment.newInstance(catArray, false);
        fragment.show(getChildFragmentManager(), "CategorySelectionFragment");
    }

    private void startLearnActivity()
    {
        Intent intent = new Intent(getActivity(), LearnActivity.class);
        Bundle bundle = new Bundle();
        // Captures the flag values at the moment of the tap.
        LearnOptionsParcelable options = new LearnOptionsParcelable(mLearnOptionsViewModel.optionsManager);
        bundle.putParcelable(LearnActivity.EXTRA_OPTIONS, options);

        intent.putExtras(bundle);

        startActivity(intent);
    }

    /**
     * Reconciles the chips with the new list instead of rebuilding them. It walks existing chips
     * backwards so removeViewAt does not shift indexes still to be visited, drops chips whose name
     * left the list, and strikes kept names from newSet so only new names get chips. With chips a,
     * b and the list b, c, it removes a, keeps b and adds c.
     */
    private void updateCustomCategories(List<String> categories)
    {
        ChipGroup chipGroup = binding.chipGroupCustomCategories;

        chipGroup.setVisibility(View.VISIBLE);
        HashSet<String> newSet = new HashSet<>(categories);
        newSet.addAll(categories);

        for(int i = chipGroup.getChildCount() - 1; i >= 0; i--)
        {
            Chip chip = (Chip) chipGroup.getChildAt(i);
            String currentCat = (String) chip.getTag();

            if(! newSet.contains(currentCat))
            {
                chipGroup.removeViewAt(i);
            }
            else
            {
                //already in place, don't screw with it
                newSet.remove(currentCat);
            }
        }

        for(final String category : newSet)
        {
            Chip chip = createCustomCategoryChip(category);
            chip.setOnCloseIconClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Closing a chip only updates the view model; the chip goes away when the
                    // observer runs again with the shorter list.
                    mLearnOptionsViewModel.removeCustomCategory(category);
                }
            });

            binding.chipGroupCustomCategories.addView(chip);
        }
    }

    @Override
    public void onCategorySelected(BaseTermCategoryEntity category)
    {
        //this will always be a multi-select fragment
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the options survive the fragment's configuration changes.
        LearnOptionsViewModel.Factory factory = new LearnOptionsViewModel.Factory(getActivity());
        mLearnOptionsViewModel = ViewModelProviders.of(this, factory).get(LearnOptionsViewModel.class);
        mLearnOptionsViewModel.getCustomCategoriesLiveData().observe(this, new Observer<List<String>>()
        {
            @Override
            public void onChanged(List<String> categories)
            {
                Fade fade = new Fade();
                // The fade animates chips added or removed in this pass.
                TransitionManager.beginDelayedTransition(binding.chipGroupCustomCategories, fade);

                // A null or empty list hides the chip group and reverts to all categories.
                if(categories == null || categories.size() == 0)
                {
                    removeAllCustomCategories();
                }
                else
                {
                    updateCustomCategories(categories);
                }
            }
        });

        mLearnOptionsViewModel.getTermCategories().observe(this, new Observer<List<BaseTermCategoryEntity>>()
        {
            @Override
            public void onChanged(List<BaseTermCategoryEntity> baseTermCategoryEntities)
            {
                int categoryCount;

                // A null list counts as zero categories.
                if(baseTermCategoryEntities == null)
                    categoryCount = 0;
                else
                    categoryCount = baseTermCategoryEntities.size();

                if(categoryCount > 0)
                {
                    binding.allCategoriesRadioButton.setEnabled(true);
                    binding.customCategoriesRadioButton.setEnabled(true);
                    binding.checkboxCategoryRequired.setEnabled(true);
                    binding.textNoCategories.setVisibility(View.GONE);
                }
                else
                {
                    // With no categories, all categories is forced and category-required is
                    // switched off, so the options passed to LearnActivity never demand a
                    // category.
                    binding.allCategoriesRadioButton.setEnabled(false);
                    binding.customCategoriesRadioButton.setEnabled(false);
                    binding.allCategoriesRadioButton.setChecked(true);
                    binding.checkboxCategoryRequired.setChecked(false);
                    binding.checkboxCategoryRequired.setEnabled(false);
                    binding.textNoCategories.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = FragmentLearnOptionsBinding.inflate(inflater, container, false);
        // The observers registered in onCreate use this binding; LiveData delivers values only
        // once the fragment is started, after this view exists.
        binding.setViewModel(mLearnOptionsViewModel);

        binding.customCategoriesRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if(!isChecked)
                {
                    //leaving custom mode drops the chosen categories
                    mLearnOptionsViewModel.clearCustomCategories();
                }
            }
        });

        // The dialog opens on click rather than on a check change, so tapping custom again while
        // it is already selected reopens it.
        binding.customCategoriesRadioButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showCategorySelection();
            }
        });

        binding.buttonStart.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startLearnActivity();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDismissed(CategorySelectionDialogFragment fragment)
    {
        // The dialog's selection at dismissal replaces the custom list through the view model.
        String[] selected = fragment.getSelectedCategories();

        mLearnOptionsViewModel.setCustomCategories(Arrays.asList(selected));
    }
}
