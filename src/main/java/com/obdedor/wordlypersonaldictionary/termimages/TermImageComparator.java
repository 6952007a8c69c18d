package com.obdedor.wordlypersonaldictionary.termimages;

import com.google.firebase.storage.m;

import java.util.Comparator;

/**
 * Orders storage references by their own compareTo. It holds no state, so a single shared instance
 * is used.
 */
public final class TermImageComparator implements Comparator<m> {

  public static final TermImageComparator INSTANCE = new TermImageComparator();

  private TermImageComparator() {
  }

  @Override
  public final int compare(m image1, m image2) {
    return image1.compareTo(image2);
  }
}
