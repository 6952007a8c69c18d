/*
 * Binds one term row card to three inputs: a TermSummary model, an ObservableBoolean that says
 * whether the notification checkbox is shown, and a TermListAdapter.ViewHolder that receives
 * clicks. Each setter and each observed change ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the whole mask, reads only the model values whose bits
 * are set, and writes them into the views. mDirtyFlags is shared between these paths and is only
 * read or written inside synchronized(this). Bit map: 0x1 validity flag, 0x2 definition object,
 * 0x4 term object, 0x8 model, 0x10 view holder, 0x20 to 0x800 single entity fields, 0x1000
 * everything.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.core.models.TermSummary;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.adapters.TermListAdapter;

public class RowTermBindingImpl extends RowTermBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The divider has no binding expressions and is only given slot 9 in the array that
        // mapBindings fills, so the base class can hand it over as a typed view.
        sViewsWithIds.put(R.id.divider, 9);
    }
    // variables
    private OnClickListenerImpl1 mViewHolderOnTermClickAndroidViewViewOnClickListener;
    /**
     * Each of these six fields caches one listener wrapper per callback. It is created on the
     * first bind with a non-null view holder and is then re-pointed by setValue on later binds
     * instead of being allocated again.
     */
    private OnClickListenerImpl mViewHolderOnTermShareClickedAndroidViewViewOnClickListener;
    private OnLongClickListenerImpl mViewHolderOnTermLongClickAndroidViewViewOnLongClickListener;
    private OnLongClickListenerImpl1 mViewHolderOnTermFocusLongClickAndroidViewViewOnLongClickListener;
    private OnClickListenerImpl2 mViewHolderOnTermNotifyToggledAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewHolderOnTermFocusToggledAndroidViewViewOnClickListener;

    public RowTermBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates 10 views, slots 0 to 9, under root; sIncludes is null, so no
        // included layouts are expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowTermBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local field slots: 0 for the validity flag, 1 for the
        // primary definition and 2 for the term entity, matching updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (MaterialCardView) bindings[0]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[8]
            , (View) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The tags only let mapBindings find each view; they are cleared once the views are
        // captured.
        this.cardTerm.setTag(null);
        this.checkboxTermDisplayInNotification.setTag(null);
        this.checkboxTermFocused.setTag(null);
        this.imageMemorized.setTag(null);
        this.imageShare.setTag(null);
        this.textCategory.setTag(null);
        this.textDefinition.setTag(null);
        this.textSpeechType.setTag(null);
        this.textTerm.setTag(null);
        // Storing this binding on the root lets the library find it again from the view.
        setRootTag(root);
        // Forces the first executeBindings to fill every view, not just those touched by setters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x1000, so this one bit makes
                // every branch run. Plain assignment is enough because the bit already covers any
                // bits it replaces.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, including the all-ones initial
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids that match none of the three variables leave all state untouched and return false,
        // so callers can tell the variable does not belong to this layout.
        if (18 == variableId) {
            setIsValidNotificationTerm((ObservableBoolean) variable);
        }
        else if (19 == variableId) {
            setTermModel((TermSummary) variable);
        }
        else if (11 == variableId) {
            setViewHolder((TermListAdapter.ViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsValidNotificationTerm(@Nullable ObservableBoolean IsValidNotificationTerm) {
        // Moves slot 0 observation to the new observable so its later changes arrive in
        // onFieldChange case 0; the bit 0x1 then re-derives the checkbox visibility.
        updateRegistration(0, IsValidNotificationTerm);
        this.mIsValidNotificationTerm = IsValidNotificationTerm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTermModel(@Nullable TermSummary TermModel) {
        // The model itself is not observed; only its primary definition and term are, and they are
        // registered in executeBindings. Replacing the model sets 0x8, which re-reads both nested
        // objects and all their fields.
        this.mTermModel = TermModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewHolder(@Nullable TermListAdapter.ViewHolder ViewHolder) {
        // The view holder is not observed either; bit 0x10 only triggers rewiring of the six
        // listeners.
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration. Returning true tells the base class
        // a rebind is needed; unknown slots return false and cause none.
        switch (localFieldId) {
            case 0 :
                return onChangeIsValidNotificationTerm((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTermModelPrimaryDefinition((BaseDefinitionEntity) object, fieldId);
            case 2 :
                return onChangeTermModelTerm((BaseTermEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsValidNotificationTerm(ObservableBoolean IsValidNotificationTerm, int fieldId) {
        // Field id 0 is the whole-object notification an ObservableBoolean sends when its value
        // changes; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermModelPrimaryDefinition(BaseDefinitionEntity TermModelPrimaryDefinition, int fieldId) {
        // Id 0 marks the whole definition (0x2), which both definition texts check. Id 2 sets
        // 0x20, checked only by the speech type text, and id 5 sets 0x40, checked only by the
        // definition text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermModelTerm(BaseTermEntity TermModelTerm, int fieldId) {
        // Id 0 marks the whole term (0x4). Single fields map to one bit each: 4 gives 0x80 for the
        // term text, 7 gives 0x100 for the category, 6 gives 0x200 for memorized, 1 gives 0x400
        // for the notification checkbox and 3 gives 0x800 for the focus checkbox.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that arrives during this pass
        // sets fresh bits for the next rebind instead of being wiped out by a late reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean isValidNotificationTerm = mIsValidNotificationTerm;
        TermSummary termModel = mTermModel;
        TermListAdapter.ViewHolder viewHolder = mViewHolder;
        // These defaults matter only when their branch is skipped, and in that case the matching
        // view write below is skipped too.
        int isValidNotificationTermViewVISIBLEViewGONE = 0;
        String termModelPrimaryDefinitionSpeechType = null;
        String termModelPrimaryDefinitionDefinition = null;
        BaseDefinitionEntity termModelPrimaryDefinition = null;
        BaseTermEntity termModelTerm = null;
        boolean termModelTermFocused = false;
        boolean termModelTermDisplayedInNotification = false;
        boolean termModelTermMemorized = false;
        String termModelTermCategory = null;
        String termModelTermTerm = null;
        int termModelTermCategoryViewVISIBLEViewGONE = 0;
        int termModelTermMemorizedViewVISIBLEViewGONE = 0;
        int termModelTermMemorizedViewGONEViewVISIBLE = 0;

        // A null observable counts as false, so the notification checkbox is GONE until a flag is
        // supplied.
        if ((dirtyFlags & 0x1001L) != 0) {

            // read isValidNotificationTerm.get()
            boolean isValidNotificationTermGet = isValidNotificationTerm != null ? isValidNotificationTerm.get() : false;
            if ((dirtyFlags & 0x1001L) != 0) {
                if (isValidNotificationTermGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

            // read isValidNotificationTerm.get() ? View.VISIBLE : View.GONE
            isValidNotificationTermViewVISIBLEViewGONE = isValidNotificationTermGet ? View.VISIBLE : View.GONE;
        }
        // 0x1fee is every model-related bit; 0x1 (validity) and 0x10 (view holder) are left out
        // because neither needs the model.
        if ((dirtyFlags & 0x1feeL) != 0) {

            // 0x106a equals 0x1000, 0x40, 0x20, 0x8 and 0x2, so the definition is fetched again
            // when the model, the definition object or either of its text fields changed.
            if ((dirtyFlags & 0x106aL) != 0) {

                // read termModel.getPrimaryDefinition()
                termModelPrimaryDefinition = termModel != null ? termModel.getPrimaryDefinition() : null;
                // Re-registering slot 1 moves observation to the current definition. A null model
                // or definition passes null, so the old object stops triggering rebinds.
                updateRegistration(1, termModelPrimaryDefinition);

                // Example: a change to the definition field alone gives dirtyFlags 0x40. 0x40 &
                // 0x104a is non-zero and 0x40 & 0x102a is zero, so only textDefinition is
                // rewritten. A null definition leaves both strings null and empties both texts.
                if ((dirtyFlags & 0x104aL) != 0 && termModelPrimaryDefinition != null) {
                    // read termModel.getPrimaryDefinition().definition
                    termModelPrimaryDefinitionDefinition = termModelPrimaryDefinition.getDefinition();
                }
                if ((dirtyFlags & 0x102aL) != 0 && termModelPrimaryDefinition != null) {
                    // read termModel.getPrimaryDefinition().speechType
                    termModelPrimaryDefinitionSpeechType = termModelPrimaryDefinition.getSpeechType();
                }
            }
            // 0x1f8c covers the model, the term object and the six term field bits 0x80 to 0x800.
            if ((dirtyFlags & 0x1f8cL) != 0) {

                // read termModel.getTerm()
                termModelTerm = termModel != null ? termModel.getTerm() : null;
                // Same re-registration as slot 1, for the term entity in slot 2.
                updateRegistration(2, termModelTerm);

                if ((dirtyFlags & 0x180cL) != 0 && termModelTerm != null) {
                    // read termModel.getTerm().focused
                    termModelTermFocused = termModelTerm.isFocused();
                }
                if ((dirtyFlags & 0x140cL) != 0 && termModelTerm != null) {
                    // read termModel.getTerm().displayedInNotification
                    termModelTermDisplayedInNotification = termModelTerm.isDisplayedInNotification();
                }
                // A null category, including one from a null term, hides textCategory; a non-null
                // empty string still leaves it VISIBLE.
                if ((dirtyFlags & 0x110cL) != 0) {

                    // read termModel.getTerm().category
                    if (termModelTerm != null) {
                        termModelTermCategory = termModelTerm.getCategory();
                    }
                    boolean termModelTermCategoryNotNull = termModelTermCategory != null;
                    if ((dirtyFlags & 0x110cL) != 0) {
                        if (termModelTermCategoryNotNull) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }

                    // read termModel.getTerm().category != null ? View.VISIBLE : View.GONE
                    termModelTermCategoryViewVISIBLEViewGONE = termModelTermCategoryNotNull ? View.VISIBLE : View.GONE;
                }
                // memorized true shows imageMemorized and hides the focus checkbox; false does the
                // reverse, so exactly one of the two is visible.
                if ((dirtyFlags & 0x120cL) != 0) {

                    // read termModel.getTerm().memorized
                    if (termModelTerm != null) {
                        termModelTermMemorized = termModelTerm.isMemorized();
                    }
                    if ((dirtyFlags & 0x120cL) != 0) {
                        if (termModelTermMemorized) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                    }

                    // read termModel.getTerm().memorized ? View.VISIBLE : View.GONE
                    termModelTermMemorizedViewVISIBLEViewGONE = termModelTermMemorized ? View.VISIBLE : View.GONE;
                    // read termModel.getTerm().memorized ? View.GONE : View.VISIBLE
                    termModelTermMemorizedViewGONEViewVISIBLE = termModelTermMemorized ? View.GONE : View.VISIBLE;
                }
                // A null term leaves the term string null, which empties textTerm.
                if ((dirtyFlags & 0x108cL) != 0 && termModelTerm != null) {
                    // read termModel.getTerm().term
                    termModelTermTerm = termModelTerm.getTerm();
                }
            }
        }

        OnClickListenerImpl1 ViewHolderOnTermClickviewHolderandroidViewViewOnClickListener = null;
        OnLongClickListenerImpl ViewHolderOnTermLongClickviewHolderandroidViewViewOnLongClickListener = null;
        OnClickListenerImpl2 ViewHolderOnTermNotifyToggledviewHolderandroidViewViewOnClickListener = null;
        OnClickListenerImpl3 ViewHolderOnTermFocusToggledviewHolderandroidViewViewOnClickListener = null;
        OnLongClickListenerImpl1 ViewHolderOnTermFocusLongClickviewHolderandroidViewViewOnLongClickListener = null;
        OnClickListenerImpl ViewHolderOnTermShareClickedviewHolderandroidViewViewOnClickListener = null;

        // With a null view holder, every listener local stays null. The block below then clears
        // the listeners rather than leaving handlers that point at an old holder.
        if (((dirtyFlags & 0x1010L) != 0) && (viewHolder != null)) {

            // read (viewHolder)::onTermLongClick
            ViewHolderOnTermLongClickviewHolderandroidViewViewOnLongClickListener = (((mViewHolderOnTermLongClickAndroidViewViewOnLongClickListener == null) ? (mViewHolderOnTermLongClickAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl()) : mViewHolderOnTermLongClickAndroidViewViewOnLongClickListener).setValue(viewHolder));
            // read (viewHolder)::onTermShareClicked
            ViewHolderOnTermShareClickedviewHolderandroidViewViewOnClickListener = (((mViewHolderOnTermShareClickedAndroidViewViewOnClickListener == null) ? (mViewHolderOnTermShareClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewHolderOnTermShareClickedAndroidViewViewOnClickListener).setValue(viewHolder));
            // read (viewHolder)::onTermFocusLongClick
            ViewHolderOnTermFocusLongClickviewHolderandroidViewViewOnLongClickListener = (((mViewHolderOnTermFocusLongClickAndroidViewViewOnLongClickListener == null) ? (mViewHolderOnTermFocusLongClickAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl1()) : mViewHolderOnTermFocusLongClickAndroidViewViewOnLongClickListener).setValue(viewHolder));
            // read (viewHolder)::onTermClick
            ViewHolderOnTermClickviewHolderandroidViewViewOnClickListener = (((mViewHolderOnTermClickAndroidViewViewOnClickListener == null) ? (mViewHolderOnTermClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewHolderOnTermClickAndroidViewViewOnClickListener).setValue(viewHolder));
            // read (viewHolder)::onTermNotifyToggled
            ViewHolderOnTermNotifyToggledviewHolderandroidViewViewOnClickListener = (((mViewHolderOnTermNotifyToggledAndroidViewViewOnClickListener == null) ? (mViewHolderOnTermNotifyToggledAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewHolderOnTermNotifyToggledAndroidViewViewOnClickListener).setValue(viewHolder));
            // read (viewHolder)::onTermFocusToggled
            ViewHolderOnTermFocusToggledviewHolderandroidViewViewOnClickListener = (((mViewHolderOnTermFocusToggledAndroidViewViewOnClickListener == null) ? (mViewHolderOnTermFocusToggledAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewHolderOnTermFocusToggledAndroidViewViewOnClickListener).setValue(viewHolder));
        }
        // Runs when the holder was set, or on invalidateAll, and always rewires all six handlers
        // together.
        if ((dirtyFlags & 0x1010L) != 0) {
            this.cardTerm.setOnClickListener(ViewHolderOnTermClickviewHolderandroidViewViewOnClickListener);
            this.cardTerm.setOnLongClickListener(ViewHolderOnTermLongClickviewHolderandroidViewViewOnLongClickListener);
            this.checkboxTermDisplayInNotification.setOnClickListener(ViewHolderOnTermNotifyToggledviewHolderandroidViewViewOnClickListener);
            this.checkboxTermFocused.setOnClickListener(ViewHolderOnTermFocusToggledviewHolderandroidViewViewOnClickListener);
            this.checkboxTermFocused.setOnLongClickListener(ViewHolderOnTermFocusLongClickviewHolderandroidViewViewOnLongClickListener);
            this.imageShare.setOnClickListener(ViewHolderOnTermShareClickedviewHolderandroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x140cL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkboxTermDisplayInNotification, termModelTermDisplayedInNotification);
        }
        // Visibility here comes only from the validity flag; the checked state above comes from
        // the term.
        if ((dirtyFlags & 0x1001L) != 0) {
            this.checkboxTermDisplayInNotification.setVisibility(isValidNotificationTermViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180cL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkboxTermFocused, termModelTermFocused);
        }
        // Both views are driven by the same memorized bit, so they always switch in the same pass.
        if ((dirtyFlags & 0x120cL) != 0) {
            this.checkboxTermFocused.setVisibility(termModelTermMemorizedViewGONEViewVISIBLE);
            this.imageMemorized.setVisibility(termModelTermMemorizedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x110cL) != 0) {
            TextViewBindingAdapter.setText(this.textCategory, termModelTermCategory);
            this.textCategory.setVisibility(termModelTermCategoryViewVISIBLEViewGONE);
        }
        // Needs bits 0x1000, 0x40, 0x8 or 0x2, matching the read at the definition fetch.
        if ((dirtyFlags & 0x104aL) != 0) {
            TextViewBindingAdapter.setText(this.textDefinition, termModelPrimaryDefinitionDefinition);
        }
        if ((dirtyFlags & 0x102aL) != 0) {
            TextViewBindingAdapter.setText(this.textSpeechType, termModelPrimaryDefinitionSpeechType);
        }
        if ((dirtyFlags & 0x108cL) != 0) {
            TextViewBindingAdapter.setText(this.textTerm, termModelTermTerm);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private TermListAdapter.ViewHolder value;
        /**
         * Returning null for a null holder lets executeBindings install no listener, while the
         * cached wrapper keeps its last value until it is re-pointed.
         */
        public OnClickListenerImpl1 setValue(TermListAdapter.ViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view unchanged, so the holder can tell which view was tapped.
            this.value.onTermClick(arg0); 
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private TermListAdapter.ViewHolder value;
        public OnClickListenerImpl setValue(TermListAdapter.ViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onTermShareClicked(arg0); 
        }
    }
    public static class OnLongClickListenerImpl implements View.OnLongClickListener{
        private TermListAdapter.ViewHolder value;
        public OnLongClickListenerImpl setValue(TermListAdapter.ViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(View arg0) {
            // The holder's return value decides whether Android treats the long click as consumed.
            return this.value.onTermLongClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private TermListAdapter.ViewHolder value;
        public OnClickListenerImpl3 setValue(TermListAdapter.ViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onTermFocusToggled(arg0); 
        }
    }
    public static class OnLongClickListenerImpl1 implements View.OnLongClickListener{
        private TermListAdapter.ViewHolder value;
        public OnLongClickListenerImpl1 setValue(TermListAdapter.ViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(View arg0) {
            // Long presses on the focus checkbox go to a different holder method than long presses
            // on the card.
            return this.value.onTermFocusLongClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private TermListAdapter.ViewHolder value;
        public OnClickListenerImpl2 setValue(TermListAdapter.ViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onTermNotifyToggled(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
