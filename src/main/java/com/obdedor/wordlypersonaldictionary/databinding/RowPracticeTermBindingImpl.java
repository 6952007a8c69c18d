/*
 * Binds one practice-term card row to a LearnTermContainer model and an interaction listener. It
 * shows the term text, the primary definition, the "N correct" and "N incorrect" counts and the
 * memorized state. Model setters and field-change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears that mask under the lock, recomputes only the
 * value groups whose bits are set, re-registers observers on the count, term and definition
 * objects, and then writes to the views. A memorize click goes through mCallback11 to
 * _internalCallbackOnClick, which hands model.term to the listener.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdedor.wordlypersonaldictionary.R;

public class RowPracticeTermBindingImpl extends RowPracticeTermBinding implements com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider and view have no binding expression, so they are mapped by id to slots 7 and
        // 8 of the array that mapBindings fills; the views whose tags are cleared in the
        // constructor occupy slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.view, 8);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public RowPracticeTermBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 9-element array, and the private constructor
        // casts each slot to its view type, so slot numbers here and in the constructor must stay
        // in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowPracticeTermBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching localFieldId 0 to 3 in
        // onFieldChange and the ids passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        // Each bound view's tag is reset to null once mapBindings has located it.
        this.buttonMemorize.setTag(null);
        this.imageMemorized.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textCorrect.setTag(null);
        this.textDefinition.setTag(null);
        this.textIncorrect.setTag(null);
        this.textTerm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener(this, 1);
        // The constructor must run this, because 0x200 is the only bit that attaches mCallback11
        // to the memorize button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: every group mask tested in executeBindings
                // contains 0x200, so this single bit recomputes and rewrites every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is read under the same lock the setters and field callbacks use, so a bit
            // set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 28 selects the model and id 13 the listener, the same ids passed to
            // notifyPropertyChanged in the setters. Any other id returns false so the caller knows
            // this binding does not use it.
            if (28 == variableId) {
                setModel((com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel.LearnTermContainer) variable);
            }
            else if (13 == variableId) {
                setInteractionListener((com.obdedor.wordlypersonaldictionary.features.learn.adapters.PracticeTermAdapter.InteractionListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel.LearnTermContainer Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 appears in the count, term and definition masks, so replacing the model rereads
            // all of them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setInteractionListener(@Nullable com.obdedor.wordlypersonaldictionary.features.learn.adapters.PracticeTermAdapter.InteractionListener InteractionListener) {
        this.mInteractionListener = InteractionListener;
        synchronized(this) {
            // 0x20 is in none of the masks that executeBindings tests, so this rebind rewrites no
            // view; the click handler reads mInteractionListener at click time instead.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 incorrectCount, 1 correctCount,
        // 2 term, 3 primaryDefinition. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIncorrectCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelCorrectCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelTerm((com.obdedor.core.entities.BaseTermEntity) object, fieldId);
            case 3 :
                return onChangeModelPrimaryDefinition((com.obdedor.core.entities.BaseDefinitionEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIncorrectCount(androidx.databinding.ObservableInt ModelIncorrectCount, int fieldId) {
        // Field id 0 signals that the whole observable changed; returning true tells the caller
        // that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCorrectCount(androidx.databinding.ObservableInt ModelCorrectCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTerm(com.obdedor.core.entities.BaseTermEntity ModelTerm, int fieldId) {
        // Field id 0 sets 0x4, which is in both the term-text mask 0x254 and the memorized mask
        // 0x294. Field id 4 sets 0x40, which is only in 0x254, so only the term text is redone.
        // Field id 6 sets 0x80, which is only in 0x294, so only the button and image are redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPrimaryDefinition(com.obdedor.core.entities.BaseDefinitionEntity ModelPrimaryDefinition, int fieldId) {
        // Both bits, 0x8 for field id 0 and 0x100 for field id 5, fall inside 0x318, so either one
        // rewrites the definition text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the mask in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelIncorrectCountJavaLangStringUtilsEmptyInt1 = 0;
        int modelCorrectCountJavaLangStringUtilsEmptyInt1 = 0;
        int buttonMemorizeVisibility = 0;
        com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel.LearnTermContainer model = mModel;
        com.obdedor.core.entities.BaseTermEntity modelTerm = null;
        androidx.databinding.ObservableInt modelCorrectCount = null;
        java.lang.String modelIncorrectCountJavaLangStringUtilsEmptySBIncorrect = null;
        java.lang.String modelIncorrectCountJavaLangStringUtilsEmptyString = null;
        java.lang.String modelCorrectCountJavaLangStringUtilsEmptySBCorrect = null;
        com.obdedor.core.entities.BaseDefinitionEntity modelPrimaryDefinition = null;
        java.lang.String modelTermTerm = null;
        androidx.databinding.ObservableInt modelIncorrectCount = null;
        java.lang.String modelCorrectCountJavaLangStringUtilsEmptyString = null;
        java.lang.String modelPrimaryDefinitionDefinition = null;
        boolean modelTermMemorized = false;
        boolean buttonMemorizeEnabled = false;
        int imageMemorizedVisibility = 0;

        // 0x3df is the union of every group mask below. It leaves out 0x20, so a pass with only
        // the listener bit does nothing.
        if ((dirtyFlags & 0x3dfL) != 0) {


            // Example: after incorrectCount.set(3) only 0x1 is set, so just this group runs and
            // textIncorrect receives "3 incorrect".
            if ((dirtyFlags & 0x211L) != 0) {

                    if (model != null) {
                        // read model.incorrectCount
                        modelIncorrectCount = model.incorrectCount;
                    }
                    // This is called even when model is null, so the observer moves to the new
                    // ObservableInt or is dropped, and an old model's count no longer triggers
                    // rebinds.
                    updateRegistration(0, modelIncorrectCount);


                    // A null model or count leaves the int at 0, giving "0 incorrect"; the
                    // correct-count group below behaves the same way.
                    if (modelIncorrectCount != null) {
                        // read model.incorrectCount.get()
                        modelIncorrectCountJavaLangStringUtilsEmptyInt1 = modelIncorrectCount.get();
                    }


                    // read Integer.toString(model.incorrectCount.get())
                    modelIncorrectCountJavaLangStringUtilsEmptySBIncorrect = java.lang.Integer.toString(modelIncorrectCountJavaLangStringUtilsEmptyInt1);


                    // read Integer.toString(model.incorrectCount.get()) + " incorrect"
                    modelIncorrectCountJavaLangStringUtilsEmptyString = modelIncorrectCountJavaLangStringUtilsEmptySBIncorrect + " incorrect";
            }
            if ((dirtyFlags & 0x212L) != 0) {

                    if (model != null) {
                        // read model.correctCount
                        modelCorrectCount = model.correctCount;
                    }
                    updateRegistration(1, modelCorrectCount);


                    if (modelCorrectCount != null) {
                        // read model.correctCount.get()
                        modelCorrectCountJavaLangStringUtilsEmptyInt1 = modelCorrectCount.get();
                    }


                    // read Integer.toString(model.correctCount.get())
                    modelCorrectCountJavaLangStringUtilsEmptySBCorrect = java.lang.Integer.toString(modelCorrectCountJavaLangStringUtilsEmptyInt1);


                    // read Integer.toString(model.correctCount.get()) + " correct"
                    modelCorrectCountJavaLangStringUtilsEmptyString = modelCorrectCountJavaLangStringUtilsEmptySBCorrect + " correct";
            }
            // 0x2d4 is the union of the term-text mask 0x254 and the memorized mask 0x294.
            if ((dirtyFlags & 0x2d4L) != 0) {

                    if (model != null) {
                        // read model.term
                        modelTerm = model.term;
                    }
                    // Registering the term in slot 2 routes its property notifications to
                    // onChangeModelTerm.
                    updateRegistration(2, modelTerm);


                    if ((dirtyFlags & 0x254L) != 0) {


                            // A null term leaves modelTermTerm null, and that null is what
                            // textTerm receives.
                            if (modelTerm != null) {
                                // read model.term.term
                                modelTermTerm = modelTerm.getTerm();
                            }
                    }
                    // When memorized is true, the image is VISIBLE and the button is GONE and
                    // disabled. When it is false, or the term is null, the image is INVISIBLE and
                    // keeps its layout space, and the button is VISIBLE and enabled.
                    if ((dirtyFlags & 0x294L) != 0) {


                            if (modelTerm != null) {
                                // read model.term.memorized
                                modelTermMemorized = modelTerm.isMemorized();
                            }
                        if((dirtyFlags & 0x294L) != 0) {
                            if(modelTermMemorized) {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                            // read model.term.memorized ? View.VISIBLE : View.INVISIBLE
                            imageMemorizedVisibility = ((modelTermMemorized) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                            // read model.term.memorized ? View.GONE : View.VISIBLE
                            buttonMemorizeVisibility = ((modelTermMemorized) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                            // read !model.term.memorized
                            buttonMemorizeEnabled = !modelTermMemorized;
                    }
            }
            if ((dirtyFlags & 0x318L) != 0) {

                    if (model != null) {
                        // read model.primaryDefinition
                        modelPrimaryDefinition = model.primaryDefinition;
                    }
                    // The definition entity is observed in slot 3, so its changes arrive at
                    // onChangeModelPrimaryDefinition.
                    updateRegistration(3, modelPrimaryDefinition);


                    if ((dirtyFlags & 0x318L) != 0) {


                            // A null model or definition leaves the text null.
                            if (modelPrimaryDefinition != null) {
                                // read model.primaryDefinition.definition
                                modelPrimaryDefinitionDefinition = modelPrimaryDefinition.getDefinition();
                            }
                    }
            }
        }
        // All reads finish before any view write, so every write in this pass uses values computed
        // from the same snapshot of the mask.
        if ((dirtyFlags & 0x294L) != 0) {

            this.buttonMemorize.setEnabled(buttonMemorizeEnabled);
            this.buttonMemorize.setVisibility(buttonMemorizeVisibility);
            this.imageMemorized.setVisibility(imageMemorizedVisibility);
        }
        // The listener object never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x200L) != 0) {

            this.buttonMemorize.setOnClickListener(mCallback11);
        }
        // Each write uses the same mask as its compute group, so a view is touched only when its
        // inputs were recomputed.
        if ((dirtyFlags & 0x212L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCorrect, modelCorrectCountJavaLangStringUtilsEmptyString);
        }
        if ((dirtyFlags & 0x318L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDefinition, modelPrimaryDefinitionDefinition);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textIncorrect, modelIncorrectCountJavaLangStringUtilsEmptyString);
        }
        if ((dirtyFlags & 0x254L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTerm, modelTermTerm);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // interactionListener != null
        boolean interactionListenerJavaLangObjectNull = false;
        // model
        com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel.LearnTermContainer model = mModel;
        // interactionListener
        com.obdedor.wordlypersonaldictionary.features.learn.adapters.PracticeTermAdapter.InteractionListener interactionListener = mInteractionListener;



        // The listener and model are read at click time, not bind time. Nothing happens if either
        // is null, and model.term is forwarded even if it is null.
        interactionListenerJavaLangObjectNull = (interactionListener) != (null);
        if (interactionListenerJavaLangObjectNull) {




            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                interactionListener.onMemorize(model.term);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.incorrectCount
        flag 1 (0x2L): model.correctCount
        flag 2 (0x4L): model.term
        flag 3 (0x8L): model.primaryDefinition
        flag 4 (0x10L): model
        flag 5 (0x20L): interactionListener
        flag 6 (0x40L): model.term.term
        flag 7 (0x80L): model.term.memorized
        flag 8 (0x100L): model.primaryDefinition.definition
        flag 9 (0x200L): null
        flag 10 (0x400L): !model.term.memorized
        flag 11 (0x800L): model.term.memorized
        flag 12 (0x1000L): !model.term.memorized
        flag 13 (0x2000L): model.term.memorized
    flag mapping end*/

}
