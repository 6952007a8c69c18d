package com.obdedor.wordlypersonaldictionary.termimages;

import androidx.lifecycle.z;

/**
 * Declares no fields or methods of its own.
 */
public class TermImagesViewModel extends z {
}
