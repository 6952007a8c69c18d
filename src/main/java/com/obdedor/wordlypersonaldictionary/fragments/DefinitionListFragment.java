/*
 * Shows one term's definitions in a list and lets the user add, edit, delete with undo, and choose
 * the term's primary definition. Both view models are taken from the activity, so this fragment
 * shares their state with the activity and anything else it hosts. The list view model's
 * definitions LiveData feeds the adapter, and row actions go back to that view model or open
 * ModifyDefinitionDialogFragment. When the shared term view model reports that a term was
 * inserted, the list view model is told to store its temporary definitions under the new id and
 * then to follow that id. The add button hides while the list scrolls down.
 */
package com.obdedor.wordlypersonaldictionary.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.obdedor.wordlypersonaldictionary.Extensions;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.adapters.DefinitionListAdapter;
import com.obdedor.wordlypersonaldictionary.callbacks.AsyncTaskCompletedCallback;
import com.obdedor.wordlypersonaldictionary.databinding.FragmentDefinitionListBinding;
import com.obdedor.wordlypersonaldictionary.decorations.DividerItemDecoration;
import com.obdedor.wordlypersonaldictionary.entities.DefinitionEntity;
import com.obdedor.wordlypersonaldictionary.listeners.DefinitionRowInteractionListener;
import com.obdedor.wordlypersonaldictionary.viewmodels.DefinitionListViewModel;
import com.obdedor.wordlypersonaldictionary.viewmodels.ModifyTermViewModel;

import java.util.List;

public class DefinitionListFragment extends Fragment {

    /**
     * Any positive dy (a scroll down) hides the add button; zero or negative dy shows it.
     */
    private static final int HIDE_NEW_DEFINITION_BUTTON_THRESHOLD = 0;
    /**
     * Bundle key under which newInstance stores the term id.
     */
    private static final String ARGS_INT_TERMID = "ARGS_INT_TERMID";

    private FragmentDefinitionListBinding binding;
    private DefinitionListViewModel definitionListViewModel;
    private DefinitionListAdapter definitionListAdapter;
    /**
     * Loaded once in onCreate and reused for every show and hide of the add button.
     */
    private Animation animShow, animHide;
    private ModifyTermViewModel modifyTermViewModel;
    /**
     * Kept in a field so that onDestroy can remove the same listener instance that onCreate added.
     */
    private ModifyTermViewModel.ActionListener termActionListener;

    /**
     * Android recreates fragments through this no-argument constructor, so arguments go through
     * newInstance and the Bundle instead.
     */
    public DefinitionListFragment() {
    }

    public static DefinitionListFragment newInstance(int termId) {
        DefinitionListFragment fragment = new DefinitionListFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_INT_TERMID, termId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loaded here because the scroll listener set up in onCreateView uses both animations.
        initAnimations();

        ModifyTermViewModel.Factory factory = new ModifyTermViewModel.Factory(requireActivity());
        // Scoped to the activity, so the term model and its listeners are shared rather than owned
        // by this fragment.
        modifyTermViewModel = ViewModelProviders.of(requireActivity(), factory).get(ModifyTermViewModel.class);

        // Created in onCreate, not onCreateView, so the same adapter and its items survive when
        // the view is recreated.
        definitionListAdapter = new DefinitionListAdapter(mDefinitionRowInteractionListener);

        DefinitionListViewModel.Factory definitionListViewModelFactory = new DefinitionListViewModel.Factory(requireActivity());
        definitionListViewModel = ViewModelProviders.of(requireActivity(), definitionListViewModelFactory).get(DefinitionListViewModel.class);

        // Observed with the fragment as lifecycle owner, so updates keep reaching the adapter
        // across view recreation.
        definitionListViewModel.getTermDefinitions().observe(this, new Observer<List<DefinitionEntity>>() {
            @Override
            public void onChanged(@Nullable List<DefinitionEntity> definitions) {
                definitionListAdapter.setItems(definitions);
            }
        });

        // The view model outlives this fragment, so the listener is removed again in onDestroy.
        modifyTermViewModel.addActionListener(termActionListener = new ModifyTermViewModel.ActionListener() {
            @Override
            public void onInitializationComplete() {}

            @Override
            public void onInsert(int termId) {
                // The insert must come first: it stores the temporary definitions under the new id
                // before setTermId switches the list to that id.
                definitionListViewModel.insertTemporaryDefinitionsIntoDatabase(termId);
                definitionListViewModel.setTermId(termId);
            }

            @Override
            public void onUpdate() {}

            @Override
            public void onDelete() {}
        });
    }

    @Override
    public void onDestroy() {
        // Without this the activity-scoped view model would keep calling a destroyed fragment.
        modifyTermViewModel.removeActionListener(termActionListener);
        super.onDestroy();
    }

    /**
     * When showing, the view becomes visible first so the animation can be seen; when hiding,
     * INVISIBLE keeps the button's layout space.
     */
    private void startVisibilityAnimationForView(@NonNull final View view, final boolean show) {
        if (show) {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(animShow);
        } else {
            view.startAnimation(animHide);
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both loads need the activity context, so this may run only once the fragment is attached.
     */
    private void initAnimations() {
        animShow = AnimationUtils.loadAnimation(requireActivity(), R.anim.view_show);
        animHide = AnimationUtils.loadAnimation(requireActivity(), R.anim.view_hide);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDefinitionListBinding.inflate(inflater, container, false);
        // Gives the layout's binding expressions access to the list view model.
        binding.setViewModel(definitionListViewModel);

        RecyclerView definitionsRecyclerView = binding.definitionsRecyclerView;

        DividerItemDecoration di = new DividerItemDecoration(requireActivity().getDrawable(R.drawable.item_divider));
        definitionsRecyclerView.addItemDecoration(di);

        definitionsRecyclerView.setAdapter(definitionListAdapter);
        definitionsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // For example, dy = 12 while the button is visible hides it, and dy = -5 while it
                // is hidden shows it. The visibility checks stop an animation from restarting on
                // every scroll event.
                if (dy > HIDE_NEW_DEFINITION_BUTTON_THRESHOLD && binding.buttonNewDefinition.getVisibility() == View.VISIBLE) {
                    startVisibilityAnimationForView(binding.buttonNewDefinition, false);
                } else if (dy <= HIDE_NEW_DEFINITION_BUTTON_THRESHOLD && binding.buttonNewDefinition.getVisibility() != View.VISIBLE) {
                    startVisibilityAnimationForView(binding.buttonNewDefinition, true);
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });

        binding.buttonNewDefinition.setOnClickListener(new AddDefinitionClickListener());
        return binding.getRoot();
    }

    /**
     * Field initializers run in the constructor, so this listener already exists when onCreate
     * hands it to the adapter.
     */
    private final DefinitionRowInteractionListener mDefinitionRowInteractionListener = new DefinitionRowInteractionListener() {
        @Override
        public void onDefinitionClicked(View v, @NonNull DefinitionEntity d) {
            showModifyDefinitionFragment(d);
        }

        @Override
        public boolean onDefinitionLongClicked(View v, @NonNull DefinitionEntity d) {
            // Long click opens the same editor as a click and returns true to consume the event.
            showModifyDefinitionFragment(d);
            return true;
        }

        @Override
        public void onPrimaryStatusToggled(View v, @NonNull DefinitionEntity rowDefinition) {
            // Inverts the row's flag. A row that was not primary becomes the term's primary;
            // tapping the current primary passes null, which clears it.
            boolean isRowDefinitionPrimary = !rowDefinition.isPrimaryDefinition();
            definitionListViewModel.setTermPrimaryDefinition(isRowDefinitionPrimary ? rowDefinition : null);
        }

        @Override
        public void onMoreOptionsClicked(View view, @NonNull final DefinitionEntity def) {
            PopupMenu popup = new PopupMenu(requireActivity(), view);

            popup.setGravity(Gravity.START);
            popup.inflate(R.menu.menu_definition_options);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int id = item.getItemId();
                    // The two ids are checked by separate ifs, and any item returns true,
                    // consuming the click.
                    if (id == R.id.action_edit)
                        showModifyDefinitionFragment(def);
                    if (id == R.id.action_delete) {
                        definitionListViewModel.deleteDefinition(def, new AsyncTaskCompletedCallback() {
                            @Override
                            public void onComplete(Object result) {
                                // Resets the id of the deleted object. The undo action saves this
                                // same object, so it is saved with uid 0, not the deleted row's
                                // id.
                                def.setUid(0);

                                // The snackbar is anchored on the add button, and the undo offer
                                // lasts LENGTH_LONG.
                                Snackbar.make(binding.buttonNewDefinition, R.string.message_definition_deleted, Snackbar.LENGTH_LONG)
                                        .setAction(R.string.action_undo, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                definitionListViewModel.saveDefinition(def);
                                            }
                                        })
                                        .show();
                            }
                        });
                    }
                    return true;
                }
            });

            popup.show();
        }

        private void showModifyDefinitionFragment(@NonNull DefinitionEntity definition) {
            // Editing and adding share this dialog tag.
            DialogFragment fragment = ModifyDefinitionDialogFragment.newInstance(definition);
            fragment.show(requireFragmentManager(), "ModifyDefinitionFragment");
        }
    };

    private class AddDefinitionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Assumes termModel holds a value; the term text itself may be null or empty, which
            // hasTermText records.
            String term = modifyTermViewModel.termModel.get().getTerm();
            int definitionCount = definitionListViewModel.getDefinitionCount();

            boolean hasTermText = !Extensions.StringIsNullOrEmpty(term);

            DefinitionEntity newDefinition = new DefinitionEntity();
            // A term's first definition starts as primary. A count of 0 gives true; 1 or more
            // gives false.
            newDefinition.setPrimaryDefinition(definitionCount == 0);

            DialogFragment fragment = ModifyDefinitionDialogFragment.newInstance(newDefinition, term, hasTermText);
            fragment.show(requireFragmentManager(), "ModifyDefinitionFragment");
        }
    }
}
