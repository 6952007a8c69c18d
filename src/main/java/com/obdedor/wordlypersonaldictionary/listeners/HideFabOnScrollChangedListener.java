/*
 * Hides an attached floating action button while the list scrolls down faster than a threshold,
 * and shows it again on any other scroll step.
 */
package com.obdedor.wordlypersonaldictionary.listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class HideFabOnScrollChangedListener extends RecyclerView.OnScrollListener {

    private FloatingActionButton mFab;
    private final int hideFabThreshold;

    public HideFabOnScrollChangedListener(int hideFabThreshold){
        this.hideFabThreshold = hideFabThreshold;
    }

    /**
     * Must be called before the first scroll event, because onScrolled uses mFab without checking
     * it.
     */
    public void attachFloatingActionButton(FloatingActionButton fab){
        mFab = fab;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // dy is the vertical change since the last callback; with threshold 10, dy 15 hides, while
        // dy 5 or any upward (negative) step shows.
        if (dy > hideFabThreshold){
            mFab.hide();
        }else{
            mFab.show();
        }
    }
}
