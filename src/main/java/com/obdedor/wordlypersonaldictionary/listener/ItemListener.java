package com.obdedor.wordlypersonaldictionary.listener;

import com.obdedor.wordlypersonaldictionary.model.QueryOption;

/**
 * Each callback receives the QueryOption of the row whose info button, text or remove button
 * was used.
 */
public interface ItemListener {
    void onDisplayInfo(QueryOption option);
    void onConstraintChanged(QueryOption option);
    void onDeselect(QueryOption option);
}
