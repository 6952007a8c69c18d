/*
 * Declares a ViewModel with no fields or methods beyond those it inherits.
 */
package com.obdedor.wordlypersonaldictionary.practiceselection.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SpellingTestViewModel extends ViewModel {
}
