package com.obdedor.wordlypersonaldictionary;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Hides the sheet when a touch starts outside it; all other touch handling is left to
 * BottomSheetBehavior.
 */
public class AutoHideBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /*
     * Default constructor for inflating BottomSheetBehaviors from layout.
     *
     * @param context The {@link Context}.
     * @param attrs   The {@link AttributeSet}.
     */
    public AutoHideBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getState() == BottomSheetBehavior.STATE_EXPANDED) {
                // Hide bottom sheet if user puts finger down outside of bottom sheet
                Rect outRect = new Rect();
                // getGlobalVisibleRect gives screen coordinates, which match getRawX/getRawY; the
                // view-relative getX/getY would not.
                child.getGlobalVisibleRect(outRect);
                // The casts drop the fractional part of the touch position. Rect.contains counts
                // the left and top edges as inside, but not the right and bottom ones.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        }
        // The event always goes on to the superclass, whether or not the sheet was hidden, and its
        // result is returned unchanged.
        return super.onInterceptTouchEvent(parent, child, event);
    }
}
