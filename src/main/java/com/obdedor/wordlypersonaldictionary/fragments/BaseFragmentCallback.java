package com.obdedor.wordlypersonaldictionary.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.obdedor.wordlypersonaldictionary.listeners.FragmentInteractionListener;

/***
 * Enables a fragment to be used to communicate back to a host with a listener.
 * Throws an error if the host context does not implement the listener.
 * @param <T> Listener
 */
public abstract class BaseFragmentCallback<T extends FragmentInteractionListener> extends Fragment {
    protected T mFragmentInteractionListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast to T is checked only against the bound FragmentInteractionListener, so the
            // message names that interface.
            mFragmentInteractionListener = (T) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement " + FragmentInteractionListener.class.getName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so none is held after detach.
        mFragmentInteractionListener = null;
    }
}
