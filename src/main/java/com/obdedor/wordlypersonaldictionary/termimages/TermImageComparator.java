/*
 * Stateless singleton comparator that orders storage references by their own natural ordering, for
 * use by the image adapter's sorted list.
 */
package com.obdedor.wordlypersonaldictionary.termimages;

import com.google.firebase.storage.StorageReference;

import java.util.Comparator;

public final class TermImageComparator implements Comparator<StorageReference> {

  public static final TermImageComparator INSTANCE = new TermImageComparator();

  private TermImageComparator() {
  }

  @Override
  public final int compare(StorageReference image1, StorageReference image2) {
    return image1.compareTo(image2);
  }
}
