package com.obdedor.wordlypersonaldictionary.fragments;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.obdedor.wordlypersonaldictionary.callbacks.DialogCallback;
import com.obdedor.wordlypersonaldictionary.listeners.FragmentInteractionListener;

/***
 * Enables a dialog fragment to be used to communicate back to a host with a listener.
 * Throws an error if the host context does not implement the listener.
 * @param <T> Listener
 */
public abstract class BaseDialogFragmentCallback<T extends FragmentInteractionListener> extends DialogFragment implements DialogCallback {
    protected T mInteractionListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Because T is erased to its bound, this cast checks only FragmentInteractionListener,
            // which is why the message names that interface.
            mInteractionListener = (T) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement " + FragmentInteractionListener.class.getName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the host once detached.
        mInteractionListener = null;
    }
}
