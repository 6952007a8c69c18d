/*
 * RequestManager subclass that makes Glide hand out GlideRequest builders and GlideRequestOptions.
 * as() builds every typed request; asBitmap, asDrawable and loadImage go through the superclass
 * and cast the result.
 */
package com.obdedor.wordlypersonaldictionary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class GlideRequests extends com.bumptech.glide.RequestManager {

    public GlideRequests(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        // Plain RequestOptions are merged via apply into a new GlideRequestOptions, so the stored
        // options are always of the subclass.
        if (options instanceof GlideRequestOptions)
            super.setRequestOptions(options);
        else
            super.setRequestOptions(new GlideRequestOptions().apply(options));
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // The casts in asBitmap, asDrawable and loadImage hold only if those superclass methods
        // build their requests through this method.
        return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * The superclass load builds a Drawable request, which is narrowed here to GlideRequest.
     */
    public GlideRequest<Drawable> loadImage(Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }
}
