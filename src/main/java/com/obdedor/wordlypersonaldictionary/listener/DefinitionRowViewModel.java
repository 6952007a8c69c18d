/*
 * Callback contract for a definition row; onItemLongClick returns whether it consumed the event,
 * as Android long-click listeners do.
 */
package com.obdedor.wordlypersonaldictionary.listener;

import android.view.View;

import com.obdedor.core.entity.BaseEntity;

/**
 * Clicks on one definition row: the row itself, its long-click, its options button and its
 * primary toggle. Each receives the clicked view and the row's definition.
 */
public interface DefinitionRowViewModel {
    void onItemClick(View view, BaseEntity definition);

    boolean onItemLongClick(View view, BaseEntity definition);

    void onOptionsClick(View view, BaseEntity definition);

    void onToggleClick(View view, BaseEntity definition);
}
