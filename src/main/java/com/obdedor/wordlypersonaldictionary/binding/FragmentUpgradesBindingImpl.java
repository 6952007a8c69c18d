/*
 * Concrete binding for the upgrades screen. It maps a nine-slot view array and keeps four included
 * two-line text bindings that describe premium features, filling their titles and descriptions
 * from string resources on a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then on the four children in
 * one fixed order. The layout has no variables and no observed fields, so only invalidateAll ever
 * dirties it.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.R;

public class FragmentUpgradesBindingImpl extends FragmentUpgradesBinding {

    private static final ViewDataBinding.IncludedLayouts
            includedLayouts;

    private static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        // All four includes reuse one layout inside slot 1, the features linear layout, and fill
        // slots 2 to 5. The constructor reads these slots as image storage, file export, night
        // mode and no-ads, in that order.
        includedLayouts.setIncludes(1, new String[]{"premium_feature_description", "premium_feature_description", "premium_feature_description", "premium_feature_description"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.premium_feature_description, R.layout.premium_feature_description, R.layout.premium_feature_description, R.layout.premium_feature_description});
        sViewsWithIds = new SparseIntArray();
        // In the parent constructor, slot 6 becomes the header text, slot 7 the purchase button
        // and slot 8 the footer text.
        sViewsWithIds.put(R.id.text_header, 6);
        sViewsWithIds.put(R.id.button_purchase, 7);
        sViewsWithIds.put(R.id.textView3, 8);
    }

    private final ConstraintLayout rootLayout;

    private final TwoLineTextBinding imageStorageFeature;

    private final LinearLayout featuresLayout;

    private final TwoLineTextBinding noAdsFeature;

    private final TwoLineTextBinding nightModeFeature;

    private final TwoLineTextBinding fileExportFeature;

    /**
     * Only bit 0x1 is used; the initial all-ones value becomes 1 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public FragmentUpgradesBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, sViewsWithIds));
    }

    private FragmentUpgradesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.featuresLayout = (LinearLayout) bindings[1];
        this.featuresLayout.setTag(null);
        this.imageStorageFeature = (TwoLineTextBinding) bindings[2];
        // Each feature binding is linked as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(this.imageStorageFeature);
        this.fileExportFeature = (TwoLineTextBinding) bindings[3];
        setContainedBinding(this.fileExportFeature);
        this.nightModeFeature = (TwoLineTextBinding) bindings[4];
        setContainedBinding(this.nightModeFeature);
        this.noAdsFeature = (TwoLineTextBinding) bindings[5];
        setContainedBinding(this.noAdsFeature);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        imageStorageFeature.invalidateAll();
        fileExportFeature.invalidateAll();
        nightModeFeature.invalidateAll();
        noAdsFeature.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of the four features still has a pending pass; the
        // checks stop at the first one found.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imageStorageFeature.hasPendingBindings()) {
            return true;
        }
        if (fileExportFeature.hasPendingBindings()) {
            return true;
        }
        if (nightModeFeature.hasPendingBindings()) {
            return true;
        }
        if (noAdsFeature.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no field is observed, so no change is ever recorded.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        imageStorageFeature.setLifecycleOwner(lifecycleOwner);
        fileExportFeature.setLifecycleOwner(lifecycleOwner);
        nightModeFeature.setLifecycleOwner(lifecycleOwner);
        noAdsFeature.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and the reset happen together under the lock, so a concurrent invalidateAll
            // lands in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Strings are read through the root view's resources at bind time rather than cached. Each
        // feature gets its secondary text before its primary text.
        if ((dirtyFlags & 0x1L) != 0) {


            imageStorageFeature.setSecondaryText(getRoot().getResources().getString(R.string.upgrades_premium_feature_image_storage_description));

            imageStorageFeature.setPrimaryText(getRoot().getResources().getString(R.string.upgrades_premium_feature_image_storage_title));

            fileExportFeature.setSecondaryText(getRoot().getResources().getString(R.string.upgrades_premium_feature_file_export_description));

            fileExportFeature.setPrimaryText(getRoot().getResources().getString(R.string.upgrades_premium_feature_file_export_title));

            nightModeFeature.setSecondaryText(getRoot().getResources().getString(R.string.upgrades_premium_feature_night_mode_description));

            nightModeFeature.setPrimaryText(getRoot().getResources().getString(R.string.upgrades_premium_feature_night_mode_title));

            noAdsFeature.setSecondaryText(getRoot().getResources().getString(R.string.upgrades_premium_feature_no_ads_description));

            noAdsFeature.setPrimaryText(getRoot().getResources().getString(R.string.upgrades_premium_feature_no_ads_title));
        }
        // Children run after their texts are set, so the new strings reach their views in this
        // pass.
        ViewDataBinding.executeBindingsOn(imageStorageFeature);
        ViewDataBinding.executeBindingsOn(fileExportFeature);
        ViewDataBinding.executeBindingsOn(nightModeFeature);
        ViewDataBinding.executeBindingsOn(noAdsFeature);
    }
}
