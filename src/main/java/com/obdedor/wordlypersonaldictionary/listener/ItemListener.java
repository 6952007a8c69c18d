package com.obdedor.wordlypersonaldictionary.listener;

import com.obdedor.wordlypersonaldictionary.model.QueryOption;

/**
 * Each callback receives the QueryOption that was added, removed or updated.
 */
public interface ItemListener {
    void onItemAdded(QueryOption option);
    void onItemRemoved(QueryOption option);
    void onItemUpdated(QueryOption option);
}
