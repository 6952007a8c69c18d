/*
 * A checkable sort-option row made of a check icon, a title and an arrow, inflated from the
 * sort_option layout. The constructor reads icons, tints, direction, text and checked state from
 * attributes. It falls back to default arrow and check drawables and to the theme's accent color.
 * Direction is an int: 0 hides the arrow, 1 means ascending and -1 means descending, and the
 * stored drawables and tints are applied whenever the direction changes. Checking shows the check
 * icon, shows the arrow when a direction exists and enables the title; unchecking hides them and
 * disables the title.
 */
package com.obdedor.wordlypersonaldictionary.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdedor.wordlypersonaldictionary.R;

public class SortOptionView extends ConstraintLayout implements Checkable {

    public final ImageView checkIcon;
    public final TextView titleView;
    public final ImageView directionIcon;


    /**
     * Kept so setDirection can reapply the matching arrow and tint each time the direction flips.
     */
    @DrawableRes private int ascendingIconRes;
    @DrawableRes private int descendingIconRes;

    @ColorInt private int ascendingTint;
    @ColorInt private int descendingTint;

    /* _________ states */
    // State - direction
    private int sortDirection; // 0 = geen direction, 1 = asc, -1 = desc
    // State - checked

    private boolean checked;

    public SortOptionView(Context context) {
        this(context, null);
    }

    public SortOptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.sort_option, this, true); // inflate views

        // get references to the inflated views
        checkIcon= this.findViewById(R.id.check);
        titleView = this.findViewById(R.id.text);
        directionIcon = this.findViewById(R.id.image_direction);

        applyAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Drawables and tints are stored before setDirection runs. During construction the direction
     * is still 0, so the setters only store their values, and setDirection then applies the pair
     * matching the attribute's direction.
     */
    private void applyAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        @ColorInt int accentColor = resolveAccentColor(context.getTheme());

        int defStyleRes = 0;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SortOptionView, defStyleAttr, defStyleRes);

        @DrawableRes int ascendingIconResId = typedArray.getResourceId(R.styleable.SortOptionView_ascendingIcon, R.drawable.ic_arrow_upward_black_24dp);
        setAscendingDrawable(ascendingIconResId);

        @DrawableRes int descendingIconResId = typedArray.getResourceId(R.styleable.SortOptionView_descendingIcon, R.drawable.ic_arrow_downward_black_24dp);
        setDescendingDrawable(descendingIconResId);

        @DrawableRes int checkIconResId = typedArray.getResourceId(R.styleable.SortOptionView_checkIcon, R.drawable.ic_check_black_24dp);
        setCheckedDrawable(checkIconResId);

        // tint for check
        @ColorInt int checkTint = typedArray.getColor(R.styleable.SortOptionView_checkTint, accentColor);
        setCheckedDrawableTint(checkTint);

        @ColorInt int ascendingTint = typedArray.getColor(R.styleable.SortOptionView_ascendingTint, accentColor);
        setAscendingDrawableTint(ascendingTint);

        @ColorInt int descendingTint = typedArray.getColor(R.styleable.SortOptionView_descendingTint, accentColor);
        setDescendingDrawableTint(descendingTint);

        int sortDirection = typedArray.getInteger(R.styleable.SortOptionView_sortDirection, 0);
        setDirection(sortDirection);

        String text = typedArray.getString(R.styleable.SortOptionView_android_text);
        titleView.setText(text);

        // When attrs is given, the title is set again from the raw android:text attribute. A
        // resource reference is loaded, while any other value, such as a literal string, leaves
        // the title empty.
        if(attrs != null) {
            int textResourceId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", -1);
            if(textResourceId == -1) {
                titleView.setText("");
            }
            else {
                titleView.setText(textResourceId);
            }

            // Without attrs the field keeps its default of false.
            this.checked = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "checked", false);
        }

        // Applies the checked state to the icons and title. This also reveals the arrow that
        // setDirection left INVISIBLE when the row starts checked with a direction.
        this.setChecked(this.checked);

        typedArray.recycle();
    }

    private void setDirectionDrawableTint(@ColorInt int directionColor) {
        // The tint is applied as a color filter on the arrow's background drawable in SRC_ATOP
        // mode, which recolors the drawable's opaque pixels.
        directionIcon.getBackground().setColorFilter(directionColor, PorterDuff.Mode.SRC_ATOP);
        invalidate();
        requestLayout();
    }

    private @ColorInt int resolveAccentColor(Resources.Theme theme) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs true follows references, and the resulting data is used directly as a color
        // int.
        theme.resolveAttribute(R.attr.colorAccent, typedValue, true);
        return  typedValue.data;
    }

    /* States - (callable from code) */
    /* ___________________________________*/
    public boolean hasDirection() { return this.sortDirection != 0;  }
    /**
     * Flips 1 to -1 and -1 to 1; a row with direction 0 stays unchanged.
     */
    public void toggleDirection() {
        if(!hasDirection()) return;

        if(sortDirection == 1) {
            setDirection(-1);
        }
        else if(sortDirection == -1) {
            setDirection(1);
        }
    }
    public int getSortDirection() { return sortDirection; }


    @Override
    public boolean isChecked() {
        return checked;
    }

    public void setAscendingDrawable(@DrawableRes int res) {
        ascendingIconRes = res;
        // Only swaps the visible arrow when it currently shows ascending; otherwise the new
        // drawable waits for setDirection(1).
        if(sortDirection == 1) directionIcon.setBackgroundResource(res);
        invalidate();
        requestLayout();
    }

    public void setAscendingDrawableTint(@ColorInt int ascendingTint) {
        this.ascendingTint = ascendingTint;
        if(sortDirection == 1) setDirectionDrawableTint(ascendingTint);
        invalidate();
        requestLayout();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        this.checkIcon.setVisibility(checked ? VISIBLE : INVISIBLE);

        if(hasDirection()) {
            // The arrow's visibility is left alone for direction 0, where setDirection has already
            // made it GONE.
            this.directionIcon.setVisibility(checked ? VISIBLE: INVISIBLE);
        }

        // disable title on uncheck
        this.titleView.setEnabled(checked);

        invalidate();
        requestLayout();
    }

    public void setCheckedDrawable(@DrawableRes int res) {
        this.checkIcon.setBackgroundResource(res);
        invalidate();
        requestLayout();
    }

    public void setCheckedDrawableTint(@ColorInt int checkTint) {
        // Applied at once to the icon's current background drawable and not stored, unlike the
        // arrow tints.
        checkIcon.getBackground().setColorFilter(checkTint, PorterDuff.Mode.SRC_ATOP);
        invalidate();
        requestLayout();
    }

    public void setDescendingDrawable(@DrawableRes int descendingRes) {
        this.descendingIconRes = descendingRes;
        if(sortDirection == -1) directionIcon.setBackgroundResource(descendingRes);
        invalidate();
        requestLayout();
    }

    public void setDescendingDrawableTint(@ColorInt int descendingTint) {
        this.descendingTint = descendingTint;
        if(sortDirection == -1) setDirectionDrawableTint(descendingTint);
        invalidate();
        requestLayout();
    }

    public void setDirection(int direction) {
        this.sortDirection = direction;

        if(direction == 0) {
            this.directionIcon.setVisibility(View.GONE);
        }
        else {
            if(direction == 1) {
                directionIcon.setBackgroundResource(ascendingIconRes);
                setDirectionDrawableTint(ascendingTint);
            }
            else if(direction == -1) {
                directionIcon.setBackgroundResource(descendingIconRes);
                setDirectionDrawableTint(descendingTint);
            }

            // A newly enabled arrow stays INVISIBLE, keeping its layout space, until
            // setChecked(true) shows it; an arrow that is already visible stays visible. For
            // example, going from direction 0 to 1 on an unchecked row moves the arrow from GONE
            // to INVISIBLE.
            if(directionIcon.getVisibility() != View.VISIBLE) directionIcon.setVisibility(INVISIBLE);
        }

        invalidate();
        requestLayout();
    }

    @Override
    public void toggle() {
        // Leaves the checked state as it is and only requests a redraw and layout.
        invalidate();
        requestLayout();
    }
}
