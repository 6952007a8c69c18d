package com.obdedor.wordlypersonaldictionary.billing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.binding.PremiumRequiredDialogBinding;

/**
 * Tells the user that a feature needs the premium subscription. The subscribe button hands the
 * request to the host activity, which must implement {@link PremiumRequiredListener}; cancel
 * closes the dialog.
 */
public class PremiumRequiredDialog extends DialogFragment {

    public interface PremiumRequiredListener {
        void onPremiumUpgradeRequested(PremiumRequiredDialog dialog);
    }

    private PremiumRequiredListener listener;

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            listener = (PremiumRequiredListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " +
                    PremiumRequiredListener.class.getName());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        PremiumRequiredDialogBinding binding = PremiumRequiredDialogBinding.bind(
                inflater.inflate(R.layout.fragment_premium_required_dialog, container, false));

        binding.subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPremiumUpgradeRequested(PremiumRequiredDialog.this);
                }
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }
}
