/*
 * Concrete binding for the learn layout, keeping a bitmask of dirty flags whose meanings are
 * listed at the end of the class. View-model setters, LiveData changes and full invalidation only
 * set flags and request a rebind; executeBindings later snapshots and clears the flags under a
 * lock and applies only the parts whose flags were set. Its one live binding passes
 * viewModel.isPreparingPracticeSession and a fixed "preparing session" string into the included
 * progress layout, whose own bindings are executed in the same pass.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;

public class ContentLearnBindingImpl extends ContentLearnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in the binding array: slot 0 is the root, and it includes
        // progress_text_layout whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"progress_text_layout"},
            new int[] {1},
            new int[] {com.obdedor.wordlypersonaldictionary.R.layout.progress_text_layout});
        // Views that have ids but no expressions are put in slots 2 and 3, matching the casts in
        // the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.fragment_container, 2);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.button_back, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinatorLayout;

    public ContentLearnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a four-element array using the two
        // static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentLearnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the included layout and slot 1 is the
        // isPreparingPracticeSession LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.obdedor.wordlypersonaldictionary.databinding.ProgressTextLayoutBinding) bindings[1]
            );
        this.rootCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag used to find this view while mapping bindings.
        this.rootCoordinatorLayout.setTag(null);
        // Stores this binding on the root so it can later be retrieved from the view.
        setRootTag(root);
        // Forces a first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces all earlier flags; flag 3 alone is enough because both
                // masks tested in executeBindings (0x8 and 0xe) include it.
                mDirtyFlags = 0x8L;
        }
        // The included layout is invalidated too, so it redraws fully in the same pass.
        layoutLoadingPracticeTerms.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout counts as pending here as well.
        if (layoutLoadingPracticeTerms.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the generated id of the viewModel variable
        if (44 == variableId) {
            setViewModel((com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 2 (viewModel) so the next pass re-reads the LiveData from the new model, then
     * notifies property observers of variable 44.
     */
    public void setViewModel(@Nullable com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout's LiveData observers follow the same lifecycle.
        layoutLoadingPracticeTerms.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used when the object was registered; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLoadingPracticeTerms((com.obdedor.wordlypersonaldictionary.databinding.ProgressTextLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsPreparingPracticeSession((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLoadingPracticeTerms(com.obdedor.wordlypersonaldictionary.databinding.ProgressTextLayoutBinding LayoutLoadingPracticeTerms, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPreparingPracticeSession(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPreparingPracticeSession, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is cleared under the lock, so a change arriving during binding sets
            // fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPreparingPracticeSession = null;
        com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel viewModel = mViewModel;

        // 0xe covers flags 1, 2 and 3. For example, after setViewModel the flags are 0x4: 0x4 &
        // 0xe is nonzero so the LiveData is re-read, but 0x4 & 0x8 is zero so the display text is
        // not set again.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isPreparingPracticeSession
                    viewModelIsPreparingPracticeSession = viewModel.getIsPreparingPracticeSession();
                }
                // Called even with null so the LiveData from a previous view model is unregistered
                // when the model is cleared.
                updateLiveDataRegistration(1, viewModelIsPreparingPracticeSession);


                if (viewModelIsPreparingPracticeSession != null) {
                    // read viewModel.isPreparingPracticeSession.getValue()
                    androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPreparingPracticeSession.getValue());
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on full invalidation, since the text comes from a fixed string resource.
            layoutLoadingPracticeTerms.setDisplayText(getRoot().getResources().getString(R.string.learn_preparing_session));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the LiveData object, not its value, so the included layout observes changes
            // itself.
            layoutLoadingPracticeTerms.setShouldDisplayLiveData(viewModelIsPreparingPracticeSession);
        }
        // Runs the included layout's pending bindings now rather than waiting for a separate
        // frame.
        executeBindingsOn(layoutLoadingPracticeTerms);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutLoadingPracticeTerms
        flag 1 (0x2L): viewModel.isPreparingPracticeSession
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
