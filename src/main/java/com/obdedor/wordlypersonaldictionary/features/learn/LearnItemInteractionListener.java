/*
 * Callback contract for taps on a card and on an exit control, each given the tapped View.
 */
package com.obdedor.wordlypersonaldictionary.features.learn;

import android.view.View;

public interface LearnItemInteractionListener
{
    void onCardClicked(View v);
    void onExitClicked(View v);

}
