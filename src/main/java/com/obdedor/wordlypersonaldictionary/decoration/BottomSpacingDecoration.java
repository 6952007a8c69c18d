/*
 * Adds a fixed bottom gap, read once as a pixel size from the decoration_height dimension, under
 * the items of a RecyclerView, leaving the last item flush unless the caller asks otherwise.
 */
package com.obdedor.wordlypersonaldictionary.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.wordlypersonaldictionary.R;

public class BottomSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeLast;

    public BottomSpacingDecoration(Context context) {
        this(context, false);
    }

    public BottomSpacingDecoration(Context context, boolean includeLast) {
        this.includeLast = includeLast;
        this.spacing = context.getResources()
                .getDimensionPixelSize(R.dimen.decoration_height);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // The adapter count is read on every layout pass, so with 4 items only position 3 counts
        // as last; an adapter must be attached or this line throws.
        boolean isLast = position == parent.getAdapter().getItemCount() - 1;

        // The last item only gets spacing when includeLast is set
        if (position >= 0 && (!isLast || includeLast)) {
            outRect.bottom = spacing;
        } else {
            // A view with no adapter position, for which getChildAdapterPosition gives -1, also
            // ends up here with no gap.
            outRect.bottom = 0;
        }
    }
}
