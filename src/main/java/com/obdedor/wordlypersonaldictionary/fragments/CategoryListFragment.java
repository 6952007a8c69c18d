/*
 * Shows the user's categories as a sorted, scrollable list with add, edit, delete and open
 * actions. onActivityCreated wires the view model, animations, smooth scroller and adapter, then
 * observes the category list and asks the view model to load it; every emitted list is sorted
 * case-insensitively by label and pushed into the adapter. NewCategoryDialog, shown as a child
 * fragment, is paired with the CategoryResultListener callbacks here, which record the created or
 * updated category so the next list emission can scroll to it. The add button fades out while
 * scrolling down and back in when scrolling up.
 */
package com.obdedor.wordlypersonaldictionary.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.SearchTermsActivity;
import com.obdedor.wordlypersonaldictionary.adapter.WordListAdapter;
import com.obdedor.wordlypersonaldictionary.binding.FragmentTermCategoryListBinding;
import com.obdedor.wordlypersonaldictionary.task.result.category.DeleteCategoryTask;
import com.obdedor.wordlypersonaldictionary.callback.Callback;
import com.obdedor.wordlypersonaldictionary.viewmodel.WordListViewModel;
import com.obdedor.wordlypersonaldictionary.model2.DefinitionWrapper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CategoryListFragment extends Fragment implements NewCategoryDialog.CategoryResultListener {

    private WordListViewModel viewModel;
    private WordListAdapter adapter;
    private LinearSmoothScroller scroller;

    private FragmentTermCategoryListBinding binding;

    /**
     * Set by the dialog callbacks and cleared by CategoryListObserver after the next list arrives,
     * so each saved category triggers at most one scroll.
     */
    private LabeledEntity pendingInsertedCategory;
    private LabeledEntity pendingUpdatedCategory;

    /**
     * Loaded in onActivityCreated; the scroll listener registered in onViewCreated only uses them
     * once scrolling starts.
     */
    private Animation showAnimation;
    private Animation hideAnimation;

    public CategoryListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentTermCategoryListBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.addCategoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddCategoryDialog();
            }
        });

        binding.categoriesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy is the vertical scroll delta, positive when the user scrolls down, which
                // hides the button; zero or negative brings it back. Checking visibility first
                // keeps the animation from restarting on every scroll event.
                if (dy > 0) {
                    if (binding.addCategoryButton.getVisibility() == View.VISIBLE) {
                        binding.addCategoryButton.startAnimation(hideAnimation);
                        binding.addCategoryButton.setVisibility(View.INVISIBLE);
                    }
                } else if (dy <= 0) {
                    // Scrolling up
                    if (binding.addCategoryButton.getVisibility() != View.VISIBLE) {
                        binding.addCategoryButton.startAnimation(showAnimation);
                        binding.addCategoryButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void showAddCategoryDialog() {
        // Plain constructor, unlike onEditClick, which passes an existing label through
        // newInstanceForCategory.
        NewCategoryDialog modifyCategoryFragment = new NewCategoryDialog();
        modifyCategoryFragment.show(getChildFragmentManager(), "ModifyCategoryFragment");
    }

    @Override
    public void onCategoryUpdated(LabeledEntity category) {
        Snackbar.make(binding.addCategoryButton, R.string.message_category_updated, Snackbar.LENGTH_SHORT).show();
        // Only remembered here; the scroll is done in CategoryListObserver once the view model
        // emits the list containing the change, since the adapter may not hold it yet.
        pendingUpdatedCategory = category;
    }

    @Override
    public void onCategoryCreated(LabeledEntity category) {
        Snackbar.make(binding.addCategoryButton, R.string.message_category_inserted, Snackbar.LENGTH_SHORT).show();
        pendingInsertedCategory = category;
    }

    private class CategoryListObserver implements Observer<List<LabeledEntity>> {
        @Override
        public void onChanged(List<LabeledEntity> categoryList) {
            if (categoryList != null) {
                // Sorts in place by lowercased label, so for example "apple", "Banana", "cherry"
                // keep that order instead of "Banana" coming first. A null list skips sorting and
                // is handed to the adapter as is.
                Collections.sort(categoryList, new Comparator<LabeledEntity>() {
                    @Override
                    public int compare(LabeledEntity category1, LabeledEntity category2) {
                        return category1.getLabel().toLowerCase().compareTo(category2.getLabel().toLowerCase());
                    }
                });
            }


            adapter.setWords(categoryList);
            // Scroll to a category that was just added or edited
            if (pendingInsertedCategory != null) {
                // Looks the label up in the freshly set, sorted list; -1 is treated as no match,
                // in which case no scroll starts but the pending category is still cleared.
                int index = adapter.indexOfWord(pendingInsertedCategory.getLabel());
                if (index != -1) {
                    // The single scroller instance is reused, so its target position is reset
                    // before each smooth scroll.
                    scroller.setTargetPosition(index);
                    binding.categoriesRecyclerView.getLayoutManager().startSmoothScroll(scroller);
                }
                pendingInsertedCategory = null;
            }

            // Handled independently of the insert case, so if both are pending the second smooth
            // scroll is started after the first.
            if (pendingUpdatedCategory != null) {
                int index = adapter.indexOfWord(pendingUpdatedCategory.getLabel());
                if (index != -1) {
                    scroller.setTargetPosition(index);
                    binding.categoriesRecyclerView.getLayoutManager().startSmoothScroll(scroller);
                }
                pendingUpdatedCategory = null;
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model must exist before binding.setViewModel and the observe call below use it.
        initViewModel();
        loadAnimations();

        binding.setViewModel(viewModel);

        scroller = new LinearSmoothScroller(this.requireActivity());

        adapter = new WordListAdapter(new CategoryItemListener());
        binding.categoriesRecyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.categoriesRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireActivity(), layoutManager.getOrientation());
        binding.categoriesRecyclerView.addItemDecoration(dividerItemDecoration);

        // Tying the observer to the view lifecycle stops list callbacks, and with them any adapter
        // or scroller access, once the view is destroyed.
        viewModel.getWords().observe(getViewLifecycleOwner(), new CategoryListObserver());
        viewModel.loadWords();
    }

    private void loadAnimations() {
        hideAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.view_hide);
        showAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.view_show);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(WordListViewModel.class);
    }

    private class CategoryItemListener implements WordListAdapter.WordListener {

        @Override
        public boolean onLongClick(final DefinitionWrapper definitionWrapper) {
            return true;
        }

        @Override
        public void onItemClick(final DefinitionWrapper definitionWrapper) {
            Intent intent = new Intent(requireActivity(), SearchTermsActivity.class);
            // SearchTermsActivity receives the tapped category's label under the
            // EXTRA_QUERY_CATEGORY key.
            intent.putExtra("EXTRA_QUERY_CATEGORY", definitionWrapper.definitionItem.getLabel());

            startActivity(intent);
        }

        @Override
        public void onEditClick(final DefinitionWrapper definitionWrapper) {
            NewCategoryDialog newFragment = NewCategoryDialog.newInstanceForCategory(definitionWrapper.definitionItem.getLabel());
            newFragment.show(getChildFragmentManager(), "ModifyCategoryFragment");
        }

        @Override
        public void onDeleteClick(final DefinitionWrapper definitionWrapper) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
            // The label is inserted into the format string and the result parsed as HTML, so
            // markup in the string resource shows as styled text.
            dialogBuilder.setMessage(Html.fromHtml(getString(R.string.message_confirm_category_delete, definitionWrapper.definitionItem.getLabel())));

            dialogBuilder.setPositiveButton(R.string.dialog_delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Deletion starts only from the positive button; the callback's only effect is
                    // the confirmation snackbar.
                    viewModel.deleteCategory(definitionWrapper.definitionItem, new Callback<DeleteCategoryTask.DeleteCategoryResult>() {
                        @Override
                        public void onResult(DeleteCategoryTask.DeleteCategoryResult entity) {
                            Snackbar.make(binding.addCategoryButton, R.string.message_category_deleted, Snackbar.LENGTH_SHORT).show();
                        }
                    });
                }
            });
            // A null listener means Cancel simply dismisses the dialog without touching the view
            // model.
            dialogBuilder.setNegativeButton(R.string.dialog_cancel, null);
            AlertDialog deleteConfirmationDialog = dialogBuilder.create();
            deleteConfirmationDialog.show();
        }
    }
}
