/*
 * Shows a dialog built from fragment_premium_required_dialog and routes its two buttons. Subscribe
 * looks up a listener at click time, first the parent fragment and then the activity, and passes
 * the dialog itself to it. When no listener is found, the dialog just closes. Cancel always closes
 * it through dismissDialog.
 */
package com.obdedor.wordlypersonaldictionary.billing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.binding.PremiumRequiredDialogBinding;

/**
 * Tells the user that a feature needs the premium subscription. Subscribe hands the request to the
 * host (the parent fragment or the activity) through PremiumRequiredListener; cancel closes it.
 */
public class PremiumRequiredDialog extends DialogFragment {

    /**
     * Implemented by the host. The dialog is left open after the call, so the host decides when to
     * call dismissDialog.
     */
    public interface PremiumRequiredListener {
        void onPremiumUpgradeRequested(PremiumRequiredDialog dialog);
    }

    private PremiumRequiredDialogBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_premium_required_dialog, container, false);
        binding = PremiumRequiredDialogBinding.bind(view);
        binding.subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up on each click rather than stored, so the parent or activity present at
                // that moment is used, including after a recreation.
                PremiumRequiredListener listener = findListener();
                if (listener != null) {
                    listener.onPremiumUpgradeRequested(PremiumRequiredDialog.this);
                } else {
                    dismissDialog();
                }
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        return view;
    }

    public void dismissDialog() {
        dismiss();
    }

    @Nullable
    private PremiumRequiredListener findListener() {
        // The parent fragment wins when both it and the activity implement the listener.
        if (getParentFragment() instanceof PremiumRequiredListener) {
            return (PremiumRequiredListener) getParentFragment();
        }
        if (getActivity() instanceof PremiumRequiredListener) {
            return (PremiumRequiredListener) getActivity();
        }
        return null;
    }
}
