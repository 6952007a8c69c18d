/*
 * Declares the typed holder for a sort-options panel. It holds a header view, a title, a
 * SortOptionContainer and five SortOptionView entries named for name, date, score, length and
 * frequency ordering. There are no variables, setters or inflate helpers; the constructor only
 * stores the views a subclass passes in.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.customviews.SortOptionContainer;
import com.obdedor.wordlypersonaldictionary.customviews.SortOptionView;

public abstract class SortOptionsBinding3 extends ViewDataBinding {
  @NonNull
  public final View headerView;
  @NonNull
  public final SortOptionView sortByName;
  @NonNull
  public final SortOptionView sortByDate;
  @NonNull
  public final SortOptionView sortByScore;
  @NonNull
  public final SortOptionView sortByLength;
  @NonNull
  public final SortOptionView sortByFrequency;
  @NonNull
  public final SortOptionContainer sortContainer;
  @NonNull
  public final TextView sortTitle;

  /**
   * Every view argument is stored as is in a final field marked non-null, so a subclass must
   * supply all eight views. The binding component is also declared non-null here.
   */
  protected SortOptionsBinding3(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View headerView, @NonNull SortOptionView sortByName,
      @NonNull SortOptionView sortByDate, @NonNull SortOptionView sortByScore,
      @NonNull SortOptionView sortByLength, @NonNull SortOptionView sortByFrequency,
      @NonNull SortOptionContainer sortContainer, @NonNull TextView sortTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.sortByName = sortByName;
    this.sortByDate = sortByDate;
    this.sortByScore = sortByScore;
    this.sortByLength = sortByLength;
    this.sortByFrequency = sortByFrequency;
    this.sortContainer = sortContainer;
    this.sortTitle = sortTitle;
  }
}
