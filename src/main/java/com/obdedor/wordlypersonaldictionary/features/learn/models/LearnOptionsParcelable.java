/*
 * Carries the learn-session filter choices to another component as a Parcelable: eight flags plus
 * the chosen custom category names. It is built either from an OptionsManager snapshot or from a
 * parcel, and both paths fill customCategoriesToInclude as a set copy of the category list.
 * writeToParcel writes the eight flags as 1/0 ints and then the list, in the same order the parcel
 * constructor reads them back.
 */
package com.obdedor.wordlypersonaldictionary.features.learn.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LearnOptionsParcelable implements Parcelable
{
    public final boolean includeBookmarkedTerms;
    public final boolean includeNonBookmarkedTerms;
    public final boolean includeMemorizedTerms;
    public final boolean includeNonMemorizedTerms;
    public final boolean includeAllCategories;
    public final boolean categoryRequired;
    public final boolean answerWithTerm;
    public final boolean answerWithDefinition;
    /**
     * Kept next to the set because the parcel carries the list form; duplicate names survive here
     * but collapse in the set.
     */
    private final List<String> customCategoriesList;
    public final Set<String> customCategoriesToInclude;

    public static final Parcelable.Creator<LearnOptionsParcelable> CREATOR = new Parcelable.Creator<LearnOptionsParcelable>()
    {
        @Override
        public LearnOptionsParcelable createFromParcel(Parcel in)
        {
            return new LearnOptionsParcelable(in);
        }

        @Override
        public LearnOptionsParcelable[] newArray(int size)
        {
            return new LearnOptionsParcelable[size];
        }
    };

    /**
     * Reads must mirror writeToParcel field for field; adding or reordering a write without the
     * matching read shifts every later value. Any nonzero int reads as true.
     */
    private LearnOptionsParcelable(Parcel in)
    {
        includeBookmarkedTerms = in.readInt() != 0;
        includeNonBookmarkedTerms = in.readInt() != 0;
        includeMemorizedTerms = in.readInt() != 0;
        includeNonMemorizedTerms = in.readInt() != 0;
        includeAllCategories = in.readInt() != 0;
        categoryRequired = in.readInt() != 0;
        answerWithTerm = in.readInt() != 0;
        answerWithDefinition = in.readInt() != 0;

        customCategoriesList = new ArrayList<>();
        in.readStringList(customCategoriesList);

        customCategoriesToInclude = new HashSet<>(customCategoriesList.size());
        loadCategorySet(customCategoriesList);

    }

    public LearnOptionsParcelable(LearnOptionsViewModel.OptionsManager optionsManager)
    {
        includeBookmarkedTerms = optionsManager.includeBookmarkedTerms.get();
        includeNonBookmarkedTerms = optionsManager.includeNonBookmarkedTerms.get();
        includeMemorizedTerms = optionsManager.includeMemorizedTerms.get();
        includeNonMemorizedTerms = optionsManager.includeNonmemorizedTerms.get();
        includeAllCategories = optionsManager.includeAllCategories.get();
        categoryRequired = optionsManager.categoryRequired.get();
        answerWithTerm = optionsManager.answerWithTerm.get();
        answerWithDefinition = optionsManager.answerWithDefinition.get();

        // Holds the manager's list itself, not a copy, so later edits to that list change what
        // writeToParcel sends, while the set keeps the names present at this moment.
        customCategoriesList = optionsManager.customCategoriesToInclude;
        customCategoriesToInclude = new HashSet<>(customCategoriesList.size());
        loadCategorySet(customCategoriesList);
    }

    /**
     * Clears first so a call replaces the set rather than merging into it; a list of a, b, a gives
     * the set a, b.
     */
    private void loadCategorySet(List<String> incomingList)
    {
        customCategoriesToInclude.clear();
        customCategoriesToInclude.addAll(incomingList);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(includeBookmarkedTerms? 1 : 0);
        dest.writeInt(includeNonBookmarkedTerms? 1 : 0);
        dest.writeInt(includeMemorizedTerms? 1 : 0);
        dest.writeInt(includeNonMemorizedTerms? 1 : 0);
        dest.writeInt(includeAllCategories? 1 : 0);
        dest.writeInt(categoryRequired? 1 : 0);
        dest.writeInt(answerWithTerm? 1 : 0);
        dest.writeInt(answerWithDefinition? 1 : 0);



        // Written last, matching the read order in the parcel constructor.
        dest.writeStringList(customCategoriesList);
    }
}
