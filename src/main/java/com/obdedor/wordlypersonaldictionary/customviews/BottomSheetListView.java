package com.obdedor.wordlypersonaldictionary.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * Hands the current touch stream to the list, rather than the parent, whenever it is scrolled away
 * from its top. This lets a sheet drag only once the list is back at its top.
 */
public class BottomSheetListView extends ListView {

    public BottomSheetListView (Context context, AttributeSet attributeSet){
        super(context, attributeSet);
    }

    // true while the list has children and is scrolled away from its top
    private boolean isAtEdge() {
        int count = getChildCount();
        // An empty list never claims touches, so the parent keeps handling drags.
        boolean atEdge = (count > 0);
        if (atEdge) {
            // The list counts as at its top only when item 0 is first visible with its top flush
            // at 0.
            boolean awayFromTop = !(getFirstVisiblePosition() == 0 && getChildAt(0).getTop() == 0);
            // This can only be true when awayFromTop is already true, so the result always equals
            // awayFromTop.
            boolean atBottom = (awayFromTop && getLastVisiblePosition() == getChildCount() -1);
            atEdge = awayFromTop || atBottom;
        }

        return atEdge;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The request is repeated on each event because ViewGroup clears the disallow flag on
        // every new ACTION_DOWN.
        if(isAtEdge()) {
            //disallow the parent from intercepting touch events
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        // handle ListView touch events.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(isAtEdge()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        //allow ListView to handle touch event....
        return super.onTouchEvent(ev);
    }
}
