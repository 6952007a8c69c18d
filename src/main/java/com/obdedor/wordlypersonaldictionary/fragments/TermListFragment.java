/*
 * Lists the user's dictionary terms in a RecyclerView, sorted by a stored sort type and optionally
 * filtered by search criteria from the arguments, and lets the user open, share, notify, focus,
 * bulk-delete or recategorize them. onActivityCreated wires things in order: view model, sort
 * sheet, adapter, bindings, arguments, then observation of the view model's term list.
 * TermListObserver pushes each list into the adapter and then refreshes the empty and loading
 * flags. A long press starts an action mode, and selectedItems and actionMode are shared by the
 * action-mode callback, TermItemListener and onCategorySelected.
 */
package com.obdedor.wordlypersonaldictionary.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Strings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.core.model.TermInfoBase;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.ModifyTermActivity;
import com.obdedor.wordlypersonaldictionary.activities.SearchTermsActivity;
import com.obdedor.wordlypersonaldictionary.adapter.TermListAdapter;
import com.obdedor.wordlypersonaldictionary.adapter.TermListAdapter.SearchCriteria;
import com.obdedor.wordlypersonaldictionary.adapter.TermListAdapter.TermFilter;
import com.obdedor.wordlypersonaldictionary.callback.Callback;
import com.obdedor.wordlypersonaldictionary.customviews.SortOptionContainer;
import com.obdedor.wordlypersonaldictionary.customviews.SortOptionView;
import com.obdedor.wordlypersonaldictionary.ShareUtils;
import com.obdedor.wordlypersonaldictionary.binding.TermListBinding;
import com.obdedor.wordlypersonaldictionary.task.result.list.UpdateTermsTask.UpdateTermsResult;
import com.obdedor.wordlypersonaldictionary.decoration.SpacingDecoration;
import com.obdedor.wordlypersonaldictionary.model2.WordItem;
import com.obdedor.wordlypersonaldictionary.notification.TermNotifier;
import com.obdedor.wordlypersonaldictionary.comparator.term.DefinitionComparator;
import com.obdedor.wordlypersonaldictionary.comparator.term.PartOfSpeechComparator;
import com.obdedor.wordlypersonaldictionary.comparator.term.PronunciationComparator;
import com.obdedor.wordlypersonaldictionary.comparator.term.WordComparator;
import com.obdedor.wordlypersonaldictionary.viewmodel.WordListViewModel2;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TermListFragment extends Fragment implements CategorySelectionFragment.CategorySelectionListener {

    /**
     * Created in onActivityCreated; the state, scroll and filter helpers below all dereference it,
     * so none of them may run before that point.
     */
    private TermListAdapter adapter;

    /**
     * Inflated in onCreateView; setMode checks it for null because it can be called before the
     * view exists.
     */
    private TermListBinding binding;

    private WordListViewModel2 viewModel;

    /**
     * Created lazily by smoothScrollToPosition and reused for every later smooth scroll.
     */
    private RecyclerView.SmoothScroller smoothScroller;

    /**
     * Id of a term to scroll to when the next term list arrives; it is set from the arguments or
     * from the new-term result and cleared after one scroll attempt.
     */
    private String focusedTermId = null;
    /**
     * Sort code 1 to 5, matching the cases of createComparator and the Integer tags given to the
     * sort option views.
     */
    private int sortType;

    /**
     * Non-null while multi-selection is active; onItemClick uses this to choose between opening
     * the editor and toggling selection.
     */
    private ActionMode actionMode;

    /**
     * MODE_EDIT or MODE_READ_ONLY once setMode has run; it holds the int default 0 before that.
     */
    private int mode;

    private BottomSheetBehavior sortBottomSheetBehavior;

    private SortOptionListener sortOptionListener;

    /**
     * Items whose changeNotifier is true, meaning currently selected; it is null outside a
     * selection session and lazily recreated by the click handlers.
     */
    private List<WordItem> selectedItems;

    /**
     * Drives the contextual action bar for multi-selection; its delete and change-category items
     * act on selectedItems.
     */
    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = TermListFragment.this.requireActivity().getMenuInflater();
            inflater.inflate(R.menu.menu_term_list_actions, menu);

            // Starts the selection session with an empty list.
            selectedItems = new ArrayList<>();

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the action mode that the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            switch (item.getItemId()) {
                case R.id.delete:
                    // With nothing selected the delete click is still consumed, but no dialog
                    // appears.
                    if(selectedItems != null && selectedItems.size() > 0) {

                        new AlertDialog.Builder(TermListFragment.this.requireActivity())
                                .setTitle(R.string.title_confirm_term_delete)
                                .setMessage(R.string.message_delete_selected_terms)
                                .setPositiveButton(R.string.dialog_delete, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        // The view model deletes the underlying term objects, so
                                        // each selected WordItem is unwrapped to its word.
                                        List<TermInfoBase> terms = new ArrayList<>(selectedItems.size());

                                        for (WordItem selectedItem : selectedItems) {
                                            terms.add(selectedItem.word);
                                        }

                                        // The long progress toast is kept in a variable so the
                                        // completion listener can cancel it as soon as the task
                                        // ends.
                                        Toast toast =
                                                Toast.makeText(
                                                        TermListFragment.this.requireActivity(),
                                                        R.string.message_deleting_terms,
                                                        Toast.LENGTH_LONG);

                                        toast.show();

                                        // Listeners are registered with the activity, so the Task
                                        // API drops them when that activity stops instead of
                                        // calling back into a stopped screen.
                                        viewModel.deleteTerms(terms)
                                                .addOnCompleteListener(TermListFragment.this.requireActivity(), new OnCompleteListener<Void>() {
                                                    @Override
                                                    public void onComplete(Task<Void> task) {
                                                        // Runs on success and on failure alike; finishing
                                                        // the action mode triggers onDestroyActionMode,
                                                        // which clears the selection marks.
                                                        toast.cancel();
                                                        if (actionMode != null) {
                                                            actionMode.finish();
                                                        }
                                                    }
                                                })
                                                .addOnSuccessListener(
                                                        TermListFragment.this.requireActivity(),
                                                        new OnSuccessListener<Void>() {
                                                            @Override
                                                            public void onSuccess(Void unused) {
                                                                Toast.makeText(
                                                                        TermListFragment.this.requireActivity(),
                                                                        R.string.message_terms_deleted,
                                                                        Toast.LENGTH_SHORT)
                                                                        .show();
                                                            }
                                                })
                                                .addOnFailureListener(TermListFragment.this.requireActivity(), new OnFailureListener() {
                                                    @Override
                                                    public void onFailure(Exception e) {
                                                        Toast.makeText(
                                                                TermListFragment.this.requireActivity(),
                                                                R.string.message_term_deletion_failed,
                                                                Toast.LENGTH_SHORT)
                                                                .show();
                                                    }
                                                });
                                    }
                                })
                                .setNegativeButton(R.string.dialog_cancel, null)
                                .create()
                                .show();
                    }
                    return true;

                case R.id.change_category:
                    // Opens a single-choice category picker as a child fragment;
                    // onCategorySelected applies the chosen category to the current selection.
                    CategorySelectionFragment.newSingleChoiceInstance("", true)
                            .show(TermListFragment.this.getChildFragmentManager(), "TermListCategorySelectionFragment");

                    return true;

                    // Any other menu item is consumed without doing anything.
                    default:return true;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Finishes a stored action mode only if it is not the one already being destroyed,
            // which avoids finishing the same mode twice.
            if (actionMode != null && actionMode != mode) {
                actionMode.finish();
            }
            // With actionMode null, onItemClick opens the editor again instead of toggling
            // selection.
            actionMode = null;

            // Resets each selected item's changeNotifier to false so its selection mark disappears
            // from the list.
            if(selectedItems != null && selectedItems.size() > 0) {
                for (WordItem selectedItem : selectedItems) {
                    selectedItem.changeNotifier.set(false);
                }
            }

            selectedItems = null;
        }
    };

    private void initViewModel() {
        viewModel =
                new ViewModelProvider(this).get(
                        WordListViewModel2.class);
    }

    /**
     * Reads the persisted sort code, falling back to 1 (word order) when nothing was saved.
     */
    private int getSavedSortType() {

        int savedSortType;

        savedSortType = PreferenceManager.getDefaultSharedPreferences(requireActivity())
                .getInt(getString(R.string.pref_key_term_list_sort_type),1);

        return savedSortType;
    }

    /**
     * Maps a sort code to a comparator, e.g. 3 gives the part-of-speech order reversed and 4 the
     * same order unreversed; any code outside 1 to 5, such as the -1 tag of an unknown option,
     * yields null.
     */
    private Comparator<TermInfoBase> createComparator(int sortType) {

        Comparator<TermInfoBase> comparator = null;

        switch(sortType) {
            case 1:
                comparator = new WordComparator();
                break;

            case 2:
                comparator = new DefinitionComparator();
                break;

            case 3:
                comparator = new PartOfSpeechComparator().reversed();
                break;

            case 4:
                comparator = new PartOfSpeechComparator();
                break;

            case 5:
                comparator = new PronunciationComparator().reversed();
                break;
        }

        return  comparator;
    }

    /**
     * Creates the fragment without search criteria, so readArguments applies no filter.
     */
    public static TermListFragment newInstance(int mode) {
        return newInstance(null, mode);
    }

    /**
     * Query keys are written only for non-null criteria; readArguments filters only when at least
     * one of those keys is present.
     */
    public static TermListFragment newInstance(SearchCriteria searchCriteria, int mode) {

        Bundle args = new Bundle();

        if(searchCriteria != null) {
            args.putString("ARG_QUERY_TERM", searchCriteria.term);
            args.putString("ARG_QUERY_CATEGORY", searchCriteria.category);
        }

        args.putInt("ARG_MODE", mode);

        TermListFragment fragment = new TermListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no arguments the fragment falls back to edit mode and no focused term; otherwise a
     * missing query part is read as an empty string, and the mode defaults to MODE_EDIT.
     */
    private void readArguments(Bundle args) {

        if(args == null) {
            setMode(MODE_EDIT);
            this.focusedTermId = null;
        } else {
            this.focusedTermId = args.getString("arg_focused_term_id", null);
            if (args.containsKey("ARG_QUERY_CATEGORY")
                    || args.containsKey("ARG_QUERY_TERM")) {
                String category = args.getString("ARG_QUERY_CATEGORY","");
                String term = args.getString("ARG_QUERY_TERM","");
                applySearchCriteria(new SearchCriteria(term, category));
            }

            setMode(args.getInt("ARG_MODE", MODE_EDIT));
        }
    }

    /**
     * The emptyState flag is set true when the adapter has at least one item, e.g. 3 items gives
     * true and 0 items gives false.
     */
    private void updateHasTermsState() {
        binding.getEmptyState().set(adapter.getItemCount() > 0);
    }

    private void refreshState() {
        updateHasTermsState();
        updateLoadingState();
    }

    /**
     * The loading flag is raised only for an empty list. In read-only mode it is always raised,
     * and in edit mode only while a filter query is active. For example, an empty unfiltered edit
     * list gives false, and an empty filtered one gives true.
     */
    private void updateLoadingState() {

        boolean isListEmpty = adapter.getItemCount() == 0;

        if(isListEmpty) {

            if(getMode() == MODE_READ_ONLY) {
                binding.getLoadingState().set(true);
            } else {

                if(adapter.getFilter().hasQuery()) {
                    binding.getLoadingState().set(true);
                } else {
                    binding.getLoadingState().set(false);
                }
            }

        } else {
            binding.getLoadingState().set(false);
        }
    }

    private void scrollToTerm(String termId) {

        // A negative index means the term is not in the adapter's current, possibly filtered,
        // list, so no scroll happens.
        int termIndex = adapter.indexOfTerm(termId);

        if (termIndex >= 0) {

            smoothScrollToPosition(termIndex);
        }
    }

    /**
     * Without smooth scrolling the list jumps straight to the first item; this is used after
     * re-sorting or filtering.
     */
    private void scrollToStart(boolean canSmoothScroll) {

        if (canSmoothScroll) {

            smoothScrollToPosition(0);

        } else {

            binding.termsRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * The sort code is always kept in memory, but only edit mode writes it to the shared
     * preference; changes made in read-only mode are not persisted.
     */
    private void saveSortType(int sortType) {
        this.sortType = sortType;

        if(getMode() == MODE_EDIT) {
            PreferenceManager.getDefaultSharedPreferences(requireActivity())
                    .edit()
                    .putInt(getString(R.string.pref_key_term_list_sort_type), this.sortType)
                    .apply();
        }
    }

    /**
     * The single scroller is retargeted on each call; the target must be set before
     * startSmoothScroll. This relies on the layout manager that onActivityCreated installs.
     */
    private void smoothScrollToPosition(int position) {

        if (smoothScroller == null) {
            smoothScroller = new LinearSmoothScroller(requireActivity());
        }

        smoothScroller.setTargetPosition(position);

        binding.termsRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    /**
     * One of the only two values setMode accepts; it shows the speed dial and persists sort
     * changes.
     */
    public static final int MODE_EDIT = 2;

    /**
     * Hides the speed dial, forces sort code 1 and treats an empty list as loading.
     */
    public static final int MODE_READ_ONLY = 1;

    /**
     * Receives every term list published by the view model and feeds it to the adapter, then
     * refreshes state and scrolls to a pending focused term.
     */
    private class TermListObserver implements Observer<List<TermInfoBase>> {

        @Override
        public void onChanged(final List<TermInfoBase> terms) {

            // android.widget.Filter runs asynchronously, so with an active query the refresh and
            // scroll must wait for onFilterComplete, or they would see the old filtered items.
            boolean isListFiltered = adapter.getFilter().hasQuery();

            if(isListFiltered) {
                adapter.setTerms(terms, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {

                        refreshState();

                        if(focusedTermId != null) {
                            scrollToTerm(focusedTermId);
                            // Cleared after one attempt so that later list updates do not pull the
                            // list back to this term.
                            focusedTermId = null;
                        }
                    }
                });
            } else {
                // Without a query the terms apply at once, so state and scrolling can follow
                // directly.
                adapter.setTerms(terms);

                refreshState();

                if(focusedTermId != null) {
                    scrollToTerm(focusedTermId);
                    focusedTermId = null;
                }
            }
        }
    }

    /**
     * Handles choices in the sort bottom sheet; option views are identified by the Integer sort
     * code stored in their tag.
     */
    private class SortOptionListener implements SortOptionContainer.InteractionListener {
        @Override
        public void onOptionReselected(SortOptionView selectedOption) {

        }

        @Override
        public void onOptionSelected(SortOptionView selectedOption) {

            // The tag was assigned in onOptionsLoaded; unboxing fails if an option has no Integer
            // tag.
            int sortType = (int)selectedOption.getTag();

            Comparator<TermInfoBase> comparator = createComparator(sortType);

            saveSortType(sortType);

            adapter.setComparator(comparator);

            // After re-sorting, the list jumps to the top without animation.
            scrollToStart(false);
        }

        @Override
        public void onOptionsLoaded(List<SortOptionView> options) {

            // Tag each option view with the sort type it stands for
            for (SortOptionView option : options) {

                int sortType = -1;

                switch (option.getId()) {
                    case R.id.sort_option_category:
                        sortType = 2;
                        break;

                    case R.id.sort_option_newest_first:
                        sortType = 3;
                        break;

                    case R.id.sort_option_oldest_first:
                        sortType = 4;
                        break;

                    case R.id.sort_option_recent_first:
                        sortType = 5;
                        break;

                    case R.id.sort_option_term:
                        sortType = 1;
                        break;
                }

                option.setTag(sortType);
            }
        }
    }

    /**
     * Reacts to taps on list items and their buttons; the plain click and long-click handlers
     * either open the editor or toggle the item's selection, depending on actionMode.
     */
    private class TermItemListener implements TermListAdapter.TermListener {

        @Override
        public void onFocusLongClick(final FlaggedEntity term) {

            // The message depends on two facts: whether the term is focused and whether it has a
            // category. For example, a focused term with a null category gets
            // alert_terms_unbookmark_by_category_no_category.
            CharSequence message =
                    term.isFocused()
                            ? term.getCategory() != null
                            ? getText(R.string.alert_terms_unbookmark_by_category)
                            : getText(R.string.alert_terms_unbookmark_by_category_no_category)
                            : term.getCategory() != null
                            ? getText(R.string.alert_terms_bookmark_by_category)
                            : getText(R.string.alert_terms_bookmark_by_category_no_category);

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireActivity());

            SpannableString formattedMessage = new SpannableString(message);

            alertBuilder.setPositiveButton(R.string.dialog_continue, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The new state is the inverse of the term's state when Continue is pressed,
                    // and it is applied to every term of that category.
                    final boolean focused = !term.isFocused();

                    viewModel.setFocusedForCategory(
                            term.getCategory(),
                            focused,
                            new Callback<UpdateTermsResult>() {
                                @Override
                                public void onResult(UpdateTermsResult clearListResult) {
                                    if (clearListResult.isSuccess()) {
                                            int messageId =
                                                    focused
                                                            ? R.string.multiple_terms_focused
                                                            : R.string.multiple_terms_unfocused;

                                        Toast.makeText(requireActivity(), messageId, Toast.LENGTH_SHORT)
                                                .show();
                                    } else {
                                        Toast.makeText(
                                                        requireActivity(),
                                                        R.string.terms_focus_toggle_error,
                                                        Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                }
                            });
                }
            });

            // The empty listener only lets the dialog dismiss.
            alertBuilder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });

            alertBuilder.setMessage(formattedMessage);

            alertBuilder.create().show();
        }

        @Override
        public void onNotifyClick(final WordItem word) {

            // A notification is sent only when the term's category is neither null nor empty;
            // otherwise an error toast is shown instead.
            if (Strings.isNullOrEmpty(word.word.getCategory())) {

                Toast.makeText(
                                requireActivity(),
                                R.string.error_notify_term_no_definition,
                                Toast.LENGTH_SHORT)
                        .show();

            } else {
                TermNotifier.showTermNotification(requireActivity(), word.word);

                Toast.makeText(requireActivity(), R.string.term_notified, Toast.LENGTH_SHORT)
                        .show();
            }
        }

        @Override
        public void onItemClick(WordItem term) {

            // Outside selection mode a click opens the editor for the term, identified by its uid
            // converted to a string by the view model.
            if(actionMode == null) {

                Intent editIntent =
                        new Intent(getActivity(), ModifyTermActivity.class)
                                .putExtra(
                                        "termId",
                                        viewModel.termIdToString(term.word.getTerm().getUid()));

                startActivity(editIntent);
            } else {

                if(selectedItems == null) {
                    selectedItems = new ArrayList<>();
                }

                // Toggles selection by flipping changeNotifier, then adds or removes the item so
                // that selectedItems matches the flags.
                boolean changeNotified = term.changeNotifier.get();

                term.changeNotifier.set(changeNotified ? false : true);

                if(term.changeNotifier.get()) {
                    selectedItems.add(term);
                } else {
                    selectedItems.remove(term);
                }

                // The title shows the selection count; when it drops to 0 the action mode is
                // finished, which ends the selection session.
                actionMode.setTitle(String.valueOf(selectedItems.size()));

                if(selectedItems.size() == 0) {
                    actionMode.finish();
                }
            }
        }

        @Override
        public void onShareClick(WordItem word) {
            Intent shareIntent = ShareUtils.createDetailedShareIntent(word.word, requireActivity());

            // A null share intent means the term cannot be shared, so an error toast replaces the
            // chooser.
            if (shareIntent == null) {
                Toast.makeText(
                                requireActivity(),
                                getString(R.string.error_cannot_share_term),
                                Toast.LENGTH_SHORT)
                        .show();

            } else {
                startActivity(
                        Intent.createChooser(
                                shareIntent,
                                getString(R.string.send_to)));
            }
        }

        @Override
        public boolean onItemLongClick(WordItem wordItem) {

            // The first long press starts the action mode; later long presses toggle selection
            // just as clicks do during a session.
            if(actionMode == null) {
                actionMode = ((AppCompatActivity) requireActivity()).startSupportActionMode(actionModeCallback);
            }

            if(selectedItems == null) {
                selectedItems = new ArrayList<>();
            }

            boolean changeNotified = wordItem.changeNotifier.get();

            wordItem.changeNotifier.set(changeNotified ? false : true);

            if(wordItem.changeNotifier.get()) {
                selectedItems.add(wordItem);
            } else {
                selectedItems.remove(wordItem);
            }

            actionMode.setTitle(String.valueOf(selectedItems.size()));

            if(selectedItems.size() == 0) {
                actionMode.finish();
            }

            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }

        @Override
        public void onFocusClick(final FlaggedEntity term) {
            // Toggles focus for this single term; the toast wording is chosen from the requested
            // state captured here.
            final boolean focused = !term.isFocused();

            viewModel.setTermFocused(
                    term,
                    focused,
                    new Callback<UpdateTermsResult>() {
                        @Override
                        public void onResult(UpdateTermsResult callbackModel) {
                            if (callbackModel.isSuccess()) {
                                int messageResourceId =
                                        focused
                                                ? R.string.term_focused
                                                : R.string.term_unfocused;

                                Toast.makeText(requireActivity(), messageResourceId, Toast.LENGTH_SHORT)
                                        .show();
                            } else {
                                Toast.makeText(
                                                requireActivity(),
                                                R.string.term_focus_toggle_error,
                                                Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.fragment_term_list,
                        container,
                        false);

        return binding.getRoot();
    }

    @Override
    public void onCategorySelected(LabeledEntity category) {

        if(actionMode != null &&
                selectedItems != null && selectedItems.size() > 0) {

            List<TermInfoBase> terms = new ArrayList<>(selectedItems.size());

            for (WordItem selectedItem : selectedItems) {
                terms.add(selectedItem.word);
            }

            Toast toast =
                    Toast.makeText(
                            requireActivity(),
                            R.string.message_updating_categories,
                            Toast.LENGTH_LONG);

            toast.show();

            // A null category is passed on as a null label.
            String categoryLabel = category == null ? null : category.getLabel();

            // Follows the same pattern as delete: the progress toast is cancelled and selection
            // ended on completion, with a separate toast for success and for failure.
            viewModel.setCategoryOfTerms(terms, categoryLabel)
                    .addOnCompleteListener(requireActivity(), new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            toast.cancel();

                            if (actionMode != null) {
                                actionMode.finish();
                            }
                        }
                    })
                    .addOnSuccessListener(
                            requireActivity(),
                            new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    Toast.makeText(
                                            requireActivity(),
                                            R.string.message_categories_updated,
                                            Toast.LENGTH_SHORT)
                                            .show();
                                }
                            })
                    .addOnFailureListener(requireActivity(), new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Toast.makeText(
                                            requireActivity(),
                                            R.string.message_categories_update_failed,
                                            Toast.LENGTH_SHORT)
                                    .show();
                        }
                    });

        } else {
            if (actionMode != null) {
                actionMode.finish();
            }
        }
    }

    /**
     * Dismissing the picker leaves the selection session untouched.
     */
    @Override
    public void onSelectionDismissed(CategorySelectionFragment fragment) {
        //does nothing, not needed in this case
    }

    @Override
    public void onDestroyView() {
        // Ending the action mode before the view is destroyed clears the selection marks and
        // resets actionMode and selectedItems.
        if(actionMode != null) {
            actionMode.finish();
        }

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Builds the speed dial actions from a menu resource; each handled action closes the dial
        // and returns true.
        binding.speedDial.inflate(R.menu.menu_term_list_speed_dial);

        binding.speedDial.setOnActionSelectedListener(
                new SpeedDialView.OnActionSelectedListener() {
                    @Override
                    public boolean onActionSelected(SpeedDialActionItem actionItem) {

                        switch (actionItem.getId()) {
                            case R.id.new_term:

                                Intent newTermIntent =
                                        new Intent(getActivity(), ModifyTermActivity.class);

                                // Request code 100 is the value that onActivityResult checks to
                                // pick up the id of the new term.
                                TermListFragment.this.startActivityForResult(
                                        newTermIntent,
                                        100);

                                binding.speedDial.close();

                                return true;

                            case R.id.search:

                                Intent searchTermsIntent =
                                        new Intent(requireActivity(), SearchTermsActivity.class);

                                startActivity(searchTermsIntent);

                                binding.speedDial.close();

                                return true;

                            case R.id.sort:

                                setSheetExpanded(true);

                                binding.speedDial.close();

                                return true;

                            default:
                                // Returning false for an unknown action leaves it unhandled.
                                return false;
                        }
                    }
                });
    }

    /**
     * Filters the adapter by criteria, then refreshes the flags and jumps to the top once
     * filtering has finished. This needs the adapter, so it only works after onActivityCreated.
     */
    public void applySearchCriteria(SearchCriteria searchCriteria) {

        TermFilter adapterFilter = adapter.getFilter();

        CharSequence filterPhrase = adapterFilter.buildQuery(searchCriteria);

        adapterFilter.filter(filterPhrase, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                refreshState();
                scrollToStart(false);
            }
        });
    }

    public int getMode() {
        return mode;
    }

    /**
     * The order matters: the adapter and bindings must exist before refreshState and
     * readArguments, and observation starts last so the first list arrives into a fully built
     * list.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViewModel();

        // Read-only mode ignores the saved preference and always sorts by code 1.
        sortType = getSavedSortType();

        if(getArguments() != null) {
            int modeNumber = getArguments().getInt("ARG_MODE", MODE_EDIT);
            if(modeNumber == MODE_READ_ONLY) {
                sortType = 1;
            }
        }

        sortBottomSheetBehavior = BottomSheetBehavior.from(binding.sortTermsBottomSheet.getRoot());

        // The sort sheet starts hidden until the speed dial's sort action expands it.
        setSheetExpanded(false);

        // The adapter starts without terms; they arrive through TermListObserver.
        adapter =
                new TermListAdapter(null, createComparator(sortType), new TermItemListener());

        sortOptionListener = new SortOptionListener();

        binding.sortTermsBottomSheet.sortContainer.setInteractionListener(sortOptionListener);

        // findViewWithTag matches the Integer sort code against option tags; if no option carries
        // it, no option is preselected.
        SortOptionView selectedView = binding.sortTermsBottomSheet.sortContainer.findViewWithTag(sortType);

        if(selectedView != null) {
            binding.sortTermsBottomSheet.sortContainer.setSelectedOption(selectedView);
        }

        // Fresh observable flags are bound before refreshState writes to them.
        binding.setTermsViewModel(viewModel);
        binding.setSortOrder(adapter.itemCount);
        binding.setEmptyState(new ObservableBoolean(false));
        binding.setLoadingState(new ObservableBoolean(false));

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(requireActivity());

        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        binding.termsRecyclerView.setLayoutManager(linearLayoutManager);

        binding.termsRecyclerView.addItemDecoration(new SpacingDecoration(requireActivity(), RecyclerView.VERTICAL));
        binding.termsRecyclerView.setAdapter(adapter);

        refreshState();

        // If setMode has not yet run, mode is still 0 here and the speed dial is shown; setMode
        // inside readArguments then applies the final visibility.
        if (getMode() == MODE_READ_ONLY) {
            binding.speedDial.setVisibility(View.GONE);
        } else {
            binding.speedDial.setVisibility(View.VISIBLE);
        }

        // Runs after the adapter exists, because it may apply search criteria to it.
        readArguments(getArguments());

        // Starts loading and then observes with the view's lifecycle, so updates stop when the
        // view is destroyed.
        viewModel.loadLists();

        viewModel.getLists().observe(getViewLifecycleOwner(),
                new TermListObserver());
    }

    /**
     * A successful result from the new-term request stores the created term's id, so the next list
     * update scrolls to it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Remember a newly created term so the list scrolls to it once loaded
        if (requestCode == 100
                && resultCode == Activity.RESULT_OK
                && data != null) {

            focusedTermId = data.getStringExtra("result_extra_term_id");
        }
    }


    /**
     * Rejects any value other than the two mode constants. When the view exists, it also updates
     * the speed dial and the empty-list subtext, which stays blank in read-only mode.
     */
    public void setMode(int mode) {

        if(mode != MODE_EDIT && mode != MODE_READ_ONLY) {
            throw new IllegalArgumentException("invalid mode value: " + mode + ". Mode must be either MODE_EDIT or MODE_READ_ONLY.");
        }

        this.mode = mode;

        if(binding != null) {
            String noTermsLabel = "";

            if(this.mode == MODE_READ_ONLY) {
                binding.speedDial.setVisibility(View.GONE);
            } else {
                binding.speedDial.setVisibility(View.VISIBLE);

                noTermsLabel = getString(R.string.list_no_terms_sub);
            }

            binding.listEmptyLayout.setSubtext(noTermsLabel);
        }
    }

    /**
     * Collapsing hides the sheet entirely rather than leaving it peeking; this needs
     * sortBottomSheetBehavior, which is set in onActivityCreated.
     */
    public void setSheetExpanded(boolean expanded) {

        int newState = expanded ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_HIDDEN;

        sortBottomSheetBehavior.setState(newState);
    }
}
