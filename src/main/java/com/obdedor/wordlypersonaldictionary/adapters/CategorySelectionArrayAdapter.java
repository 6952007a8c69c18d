package com.obdedor.wordlypersonaldictionary.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdedor.wordlypersonaldictionary.customviews.SelectCategoryView;
import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.core.entities.RoomTermCategoryEntity;

import java.util.List;

/**
 * Adapter for choosing a category, whose first entry (nullCategoryPosition) is always a "None"
 * placeholder once setItems has run. Real categories follow it.
 */
public class CategorySelectionArrayAdapter extends ArrayAdapter<BaseTermCategoryEntity> {
    public static final int VIEWTYPE_CATEGORY = 100;
    public static final int VIEWTYPE_NULL_CATEGORY = 200;

    public final int nullCategoryPosition = 0;
    private final String emptyCategoryDisplayName = "None";
    private final BaseTermCategoryEntity emptyCategory;


    /**
     * The resource id only reaches ArrayAdapter. getView builds SelectCategoryView itself.
     */
    public CategorySelectionArrayAdapter(@NonNull Context context, int resource) {
        super(context, resource);

        emptyCategory = new RoomTermCategoryEntity();
        emptyCategory.setCategoryName(emptyCategoryDisplayName);
    }

    /**
     * Creates a new view using a SelectCategoryView with content set from an instance of
     * {@link BaseTermCategoryEntity}.
     * @param position The index of the category to display.
     * @param convertView The (optional) old view used to display a new category.
     * @param parent The view that will be the parent of the returned view.
     * @return A view representing the category at the specified index of the adapters data set.
     */
    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if(convertView == null){
            convertView = new SelectCategoryView(parent.getContext());
        }

        BaseTermCategoryEntity categoryEntity = getItem(position);
        // The cast assumes every recycled view was created by this method.
        SelectCategoryView selectCategoryView = (SelectCategoryView)convertView;
        selectCategoryView.setCategoryEntity(categoryEntity);

        return selectCategoryView;
    }

    public int getCategoryPositionByName(String categoryName) {
        // categoryName must be non-null. "None" always maps to the placeholder, so a real category
        // with that name is never found here.
        if(categoryName.equals(emptyCategoryDisplayName)){
            return nullCategoryPosition;
        }

        int count = getCount();
        for(int x = 0; x < count; x++){
            BaseTermCategoryEntity categoryAtX = getItem(x);
            if(categoryAtX.getCategoryName().equals(categoryName)){
                return x;
            }
        }
        // -1 means no category has that name.
        return -1;
    }

    public void setItems(List<BaseTermCategoryEntity> termCategoryEntityList){
        clear();
        addAll(termCategoryEntityList);
        // Inserted after addAll so the placeholder lands at index 0 and each real category moves
        // up one. For example [A, B] becomes [None, A, B].
        insert(emptyCategory, nullCategoryPosition);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if(position == nullCategoryPosition){
            return VIEWTYPE_NULL_CATEGORY;
        }else{
            return VIEWTYPE_CATEGORY;
        }
    }
}
