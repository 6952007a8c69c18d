/*
 * Declares no state or behavior beyond the ViewModel base class.
 */
package com.obdedor.wordlypersonaldictionary.termimages;

import androidx.lifecycle.ViewModel;

public class TermImagesViewModel extends ViewModel {
}
