/*
 * Turns layout ids into view bindings for data binding, but b and c always return null after an
 * optional tag check, and a lists one b_2 instance as the only nested mapper.
 */
package com.obdedor.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.databinding.f_2;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends d_2 {
  /**
   * Created empty, so get() returns its default of 0 for every layout id and the tag checks in b
   * and c never throw.
   */
  private static final SparseIntArray tagRequiredLayouts;

  static  {
    tagRequiredLayouts = new SparseIntArray(0);
  }

  @Override
  public List<d_2> a() {
    // A new one-element list is built on each call.
    List<d_2> result = new ArrayList<d_2>(1);
    result.add(new androidx.databinding.p.b.b_2());
    return result;
  }

  @Override
  public ViewDataBinding b(f_2 component, View view,
      int layoutId) {
    if (tagRequiredLayouts.get(layoutId) > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding c(f_2 component, View[] view,
      int layoutId) {
    // Returning early on a null or empty array keeps view[0] from throwing.
    if (view == null || view.length == 0) {
      return null;
    }
    if (tagRequiredLayouts.get(layoutId) > 0) {
      Object tag = view[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
