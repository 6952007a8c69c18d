package com.obdedor.wordlypersonaldictionary.upgrades;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.binding.PremiumFeatureDescriptionBinding;

/**
 * One page that shows a single premium feature. Its title and description arrive as string
 * resource IDs in a Bundle.
 */
public class PremiumFeatureFragment extends Fragment {

    private PremiumFeatureDescriptionBinding binding;

    public static PremiumFeatureFragment newInstance(@StringRes int titleResId,
                                                     @StringRes int descriptionResId) {
        PremiumFeatureFragment fragment = new PremiumFeatureFragment();
        // These keys must match the ones bindArguments reads.
        Bundle args = new Bundle();
        args.putInt("titleStringResourceId", titleResId);
        args.putInt("descriptionStringResourceId", descriptionResId);
        fragment.C1(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                            ViewGroup container,
                            Bundle savedInstanceState) {
        int layoutId = R.layout.fragment_premium_feature_description;
        View view = inflater.inflate(layoutId, container, false);
        binding = PremiumFeatureDescriptionBinding.bind(view);
        binding.U(b0());
        return binding.getRoot();
    }

    @Override
    public void p0(Bundle savedInstanceState) {
        super.p0(savedInstanceState);
        bindArguments(y());
    }

    private void bindArguments(Bundle bundle) {
        // With no Bundle, both text views keep their layout defaults.
        if (bundle == null) return;

        // Each key is checked on its own, so a missing key leaves only that view unchanged.
        if (bundle.containsKey("titleStringResourceId")) {
            int titleResId = bundle.getInt("titleStringResourceId");
            binding.descriptionText.setText(titleResId);
        }

        if (bundle.containsKey("descriptionStringResourceId")) {
            int descriptionResId = bundle.getInt("descriptionStringResourceId");
            binding.titleText.setText(descriptionResId);
        }
    }
}
