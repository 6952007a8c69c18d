/*
 * Displays one premium feature as a title and a description, both given as string resource IDs.
 * newInstance stores the two IDs in the fragment's argument bundle, which the framework keeps
 * across re-creation, and onActivityCreated applies them to the bound views after onCreateView has
 * created the binding.
 */
package com.obdedor.wordlypersonaldictionary.upgrades;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.binding.PremiumFeatureDescriptionBinding2;

public class PremiumFeatureFragment extends Fragment {

    private PremiumFeatureDescriptionBinding2 binding;

    public static PremiumFeatureFragment newInstance(@StringRes int titleResId,
                                                     @StringRes int descriptionResId) {
        PremiumFeatureFragment fragment = new PremiumFeatureFragment();
        Bundle args = new Bundle();
        // These keys must match the ones bindArguments reads; a mismatch leaves the layout's
        // default text in place.
        args.putInt("titleStringResourceId", titleResId);
        args.putInt("descriptionStringResourceId", descriptionResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                            ViewGroup container,
                            Bundle savedInstanceState) {
        int layoutId = R.layout.fragment_premium_feature_description;
        View view = inflater.inflate(layoutId, container, false);
        binding = PremiumFeatureDescriptionBinding2.bind(view);
        // Ties the binding to the view lifecycle rather than the fragment's, so observed data
        // stops updating once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindArguments(getArguments());
    }

    private void bindArguments(Bundle bundle) {
        // Each key is applied only if it is present, so a fragment built without newInstance keeps
        // the layout's text.
        if (bundle == null) return;

        if (bundle.containsKey("titleStringResourceId")) {
            int titleResId = bundle.getInt("titleStringResourceId");
            binding.titleText.setText(titleResId);
        }

        if (bundle.containsKey("descriptionStringResourceId")) {
            int descriptionResId = bundle.getInt("descriptionStringResourceId");
            binding.descriptionText.setText(descriptionResId);
        }
    }
}
