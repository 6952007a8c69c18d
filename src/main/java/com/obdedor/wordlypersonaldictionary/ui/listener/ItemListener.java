/*
 * Receives click and long-click events for a list item's view.
 */
package com.obdedor.wordlypersonaldictionary.ui.listener;

import android.view.View;

public interface ItemListener {

    void onItemClick(View item);
    void onItemLongClick(View item);

}
