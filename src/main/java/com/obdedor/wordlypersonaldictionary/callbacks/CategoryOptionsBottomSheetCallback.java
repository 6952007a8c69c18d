/*
 * Callback with three no-argument actions for a category's options: delete, rename and view terms.
 */
package com.obdedor.wordlypersonaldictionary.callbacks;

public interface CategoryOptionsBottomSheetCallback
{
    void onDelete();
    void onRename();
    void onViewTerms();
}
