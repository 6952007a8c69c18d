/*
 * Supplies Glide's request manager retriever with GlideRequests objects, so code that asks Glide
 * for a request manager gets the app's own subclass.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.obdedor.wordlypersonaldictionary.GlideRequests;

/**
 * Written by hand as Glide's annotation processor writes it: makes the app's GlideRequests the
 * request manager Glide hands out.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    // Passes Glide's arguments straight through, so GlideRequests must keep this constructor
    // signature.
    return new GlideRequests(glide, lifecycle, treeNode, context);
  }
}
