/*
 * Gives RecyclerView items a gap on one side only: to the right in horizontal lists or below in
 * vertical ones, sized from a dimension resource that defaults to list_item_spacing_half. The
 * orientation is checked when it is set, and the last item is skipped unless includeLast is on, so
 * by default the gap appears only between items.
 */
package com.obdedor.wordlypersonaldictionary.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.wordlypersonaldictionary.R;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private boolean includeLast;
    private int orientation;

    public SpacingDecoration(Context context, int orientation) {
        this(context, orientation, R.dimen.list_item_spacing_half, false);
    }

    public SpacingDecoration(Context context, int orientation, @DimenRes int spacingResId) {
        this(context, orientation, spacingResId, false);
    }

    public SpacingDecoration(Context context, int orientation, @DimenRes int spacingResId, boolean includeLast) {
        // The dimension is converted to whole pixels once here, and the instance keeps that value
        // for its whole life.
        this.spacing = context.getResources().getDimensionPixelSize(spacingResId);
        setOrientation(orientation);
        setIncludeLast(includeLast);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The parent call zeroes all four offsets first, so an item that is skipped below ends up
        // with no gap at all.
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        boolean isLast = position == parent.getAdapter().getItemCount() - 1;

        // Spacing goes to the right for horizontal lists and below for vertical ones
        if (!isLast || includeLast) {
            if (orientation == RecyclerView.HORIZONTAL) {
                outRect.right = spacing;
            } else if (orientation == RecyclerView.VERTICAL) {
                outRect.bottom = spacing;
            }
        }
    }

    public void setIncludeLast(boolean includeLast) {
        this.includeLast = includeLast;
    }

    public void setOrientation(int orientation) {
        // Any value other than the two RecyclerView constants is rejected, so getItemOffsets never
        // meets a third orientation and always applies the gap to one side.
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }
}
