/*
 * Freezes the choices in a FilterViewModel.FilterState into immutable fields and carries them
 * through an Android Parcel, so StudyViewModel.matches can read plain booleans and a category set.
 * Both constructors end by filling categories from categoryNames: lookups go through the set,
 * while the list is what gets written out. writeToParcel and the Parcel constructor must handle
 * the eight flags and then the string list in exactly the same order, or values land in the wrong
 * fields.
 */
package com.obdedor.wordlypersonaldictionary.model.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdedor.wordlypersonaldictionary.ui.viewmodel.FilterViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterOptions implements Parcelable {

    public final boolean learned;
    public final boolean unlearned;
    public final boolean mastered;
    public final boolean flagged;
    public final boolean unfiltered;

    public final boolean requireTranslation;

    public final boolean hasDefinition;
    public final boolean hasTranslation;

    /**
     * Hash set for contains checks during filtering; duplicate names in the source list collapse
     * to one entry.
     */
    public final Set<String> categories;
    /**
     * In the FilterState constructor this is the same List object as filters.categories, not a
     * copy, so later edits to that list reach the parcel but not categories.
     */
    private final List<String> categoryNames;

    private void setCategories(List<String> categoryNames) {
        categories.clear();
        categories.addAll(categoryNames);
    }

    public FilterOptions(FilterViewModel.FilterState filters) {
        this.learned = filters.learned.get();
        this.unlearned = filters.unlearned.get();
        this.mastered = filters.mastered.get();
        this.flagged = filters.flagged.get();
        this.unfiltered = filters.unfiltered.get();

        this.requireTranslation = filters.requireTranslation.get();
        this.hasTranslation = filters.hasTranslation.get();
        this.hasDefinition = filters.hasDefinition.get();

        this.categoryNames = filters.categories;
        // Sized to the list so the set does not have to grow while it is filled.
        this.categories = new HashSet<>(categoryNames.size());
        setCategories(categoryNames);
    }

    /**
     * Any nonzero int reads as true, matching the 1 or 0 written by writeToParcel.
     */
    private FilterOptions(Parcel parcel) {
        this.learned = parcel.readInt() != 0;
        this.unlearned = parcel.readInt() != 0;
        this.mastered = parcel.readInt() != 0;
        this.flagged = parcel.readInt() != 0;
        this.unfiltered = parcel.readInt() != 0;
        this.requireTranslation = parcel.readInt() != 0;
        this.hasTranslation = parcel.readInt() != 0;
        this.hasDefinition = parcel.readInt() != 0;
        this.categoryNames = new ArrayList<>();
        parcel.readStringList(this.categoryNames);

        this.categories = new HashSet<>(categoryNames.size());
        setCategories(categoryNames);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.learned ? 1 : 0);
        parcel.writeInt(this.unlearned ? 1 : 0);
        parcel.writeInt(this.mastered ? 1 : 0);
        parcel.writeInt(this.flagged ? 1 : 0);
        parcel.writeInt(this.unfiltered ? 1 : 0);
        parcel.writeInt(this.requireTranslation ? 1 : 0);
        parcel.writeInt(this.hasTranslation ? 1 : 0);
        parcel.writeInt(this.hasDefinition ? 1 : 0);

        parcel.writeStringList(categoryNames);

    }

    /**
     * Android finds this field by name to rebuild FilterOptions from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<FilterOptions> CREATOR = new Parcelable.Creator<FilterOptions>() {
        @Override
        public FilterOptions createFromParcel(Parcel parcel) {
            return new FilterOptions(parcel);
        }

        @Override
        public FilterOptions[] newArray(int size) {
            return new FilterOptions[size];
        }
    };

}
