/*
 * Lays out SortOptionView rows and tracks which one is selected. The rows come either from
 * children declared in layout XML or from a menu resource given through the menu attribute. The
 * constructor may build rows from the menu; onFinishInflate then indexes every SortOptionView
 * child by view id, takes the first checked one as the selection and attaches click handlers.
 * Clicking another row moves the check mark through setSelectedOption, while clicking the selected
 * row flips its sort direction. An InteractionListener hears about loaded options, new selections
 * and reselections.
 */
package com.obdedor.wordlypersonaldictionary.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obdedor.wordlypersonaldictionary.R;

import java.util.ArrayList;
import java.util.List;

public class SortOptionContainer extends LinearLayout {

    private Menu menu;
    /**
     * Set once collectOptionViews has run, so a listener attached afterwards still receives
     * onOptionsLoaded right away.
     */
    private boolean inflated = false;

    private InteractionListener interactionListener;

    @Nullable
    private SortOptionView selectedOption;
    /**
     * Keyed by view id. SparseArray iterates in ascending key order, so getOptionViewList and
     * findCheckedOption follow id order, not child order.
     */
    private final SparseArray<SortOptionView> optionViews = new SparseArray<>();

    public SortOptionContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyleAttributes(context, attrs, defStyleAttr);
    }

    public SortOptionContainer(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    private void readStyleAttributes(Context context, AttributeSet attributeSet, int defStyleAttr) {
        int defStyleRes = 0;

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SortOptionContainer, defStyleAttr, defStyleRes);

        // 0 means no menu was given.
        int menuResId = typedArray.getResourceId(R.styleable.SortOptionContainer_menu, 0);

        // Rows are built from the menu only when the container has no children at this point.
        if(menuResId != 0 && getChildCount() <= 0) {
            inflateMenu(menuResId);
        }

        typedArray.recycle();
    }

    private void inflateMenu(int menuResId) {
        // The PopupMenu serves only as a source of an empty Menu to inflate the resource into; it
        // is not shown here.
        menu = new PopupMenu(getContext(), this).getMenu();
        MenuInflater menuInflater = new MenuInflater(getContext());
        menuInflater.inflate(menuResId, menu);

        for(int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            SortOptionView optionView = createOptionView(item);
            addView(optionView);
        }
    }

    private void collectOptionViews() {
        optionViews.clear();

        for(int i = 0; i < getChildCount(); i++) {
            View chld = getChildAt(i);
            if(chld instanceof SortOptionView) {
                SortOptionView optionView = (SortOptionView)chld;
                // Children sharing an id overwrite one another here, so only the last of them gets
                // a click listener and can be selected.
                optionViews.put(optionView.getId(), optionView);
            }
        }

        if(interactionListener != null) interactionListener.onOptionsLoaded(getOptionViewList());
       inflated = true;
    }

    private SortOptionView createOptionView(MenuItem item) {
        SortOptionView optionView = new SortOptionView(getContext());
        // A generated id keeps menu-built rows from colliding as keys in optionViews.
        optionView.setId(View.generateViewId());
        optionView.setChecked(item.isChecked());

        TextView txtView = optionView.findViewById(R.id.text);
        txtView.setText(item.getTitle());

        return optionView;
    }

    private void attachClickListeners() {

        for(int i = 0; i < optionViews.size(); i++) {
            final SortOptionView optionView = optionViews.valueAt(i);

            optionView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reselecting a row that has no direction does nothing and fires no callback.
                    if(selectedOption == optionView) {
                        if(optionView.hasDirection()) {
                            optionView.toggleDirection();
                            if(interactionListener != null) interactionListener.onOptionReselected(optionView);
                        }
                    }
                    else {
                        SortOptionContainer.this.setSelectedOption(optionView);
                    }
                }
            });

        }
    }

    // assuming only one will be selected at all times
    @Nullable
    private SortOptionView findCheckedOption() {
        for(int i = 0; i < optionViews.size(); i++) {
            SortOptionView optionView = optionViews.valueAt(i);
            if(optionView.isChecked()) return optionView;
        }

        return null;
    }

    public List<SortOptionView> getOptionViewList() {
        List<SortOptionView> optionViewList = new ArrayList<>(optionViews.size());
        for(int i = 0; i < optionViews.size(); i++) {
            optionViewList.add(optionViews.valueAt(i));
        }

        return optionViewList;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The map must be filled first, because findCheckedOption and attachClickListeners both
        // iterate it.
        this.collectOptionViews();
        selectedOption = findCheckedOption();
        this.attachClickListeners();
    }

    public void setInteractionListener(InteractionListener listener) {
        interactionListener = listener;
        if(inflated) interactionListener.onOptionsLoaded(getOptionViewList());
    }

    public  void setSelectedOption(SortOptionView option) {
        // The early return keeps a repeated selection from firing onOptionSelected again. The
        // previous row is unchecked before the new one is checked.
        if(selectedOption == option) return;

        if(selectedOption != null) selectedOption.setChecked(false);
        selectedOption = option;
        selectedOption.setChecked(true);
        if(interactionListener != null) interactionListener.onOptionSelected(selectedOption);
    }


    public interface InteractionListener {
        void onOptionReselected(SortOptionView optionView);
        void onOptionSelected(SortOptionView optionView);
        void onOptionsLoaded(List<SortOptionView> optionViews);
    }
}
