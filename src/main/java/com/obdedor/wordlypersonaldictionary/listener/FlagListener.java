/*
 * Callbacks that report the new on or off state of a primary flag and of a secondary flag.
 */
package com.obdedor.wordlypersonaldictionary.listener;

public interface FlagListener {
    void onPrimaryToggled(boolean primaryTag);
    void onSecondaryToggled(boolean secondaryTag);
}
