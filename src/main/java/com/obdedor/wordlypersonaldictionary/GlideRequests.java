package com.obdedor.wordlypersonaldictionary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class GlideRequests extends c.b.a.l {

    public GlideRequests(c.b.a.e_2 glide, c.b.a.p.h lifecycle, c.b.a.p.m requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    protected void r(c.b.a.s.e_2 options) {
        // Options of any other type are copied onto a new GlideRequestOptions, so this manager
        // only ever stores that type.
        if (options instanceof GlideRequestOptions)
            super.r(options);
        else
            super.r(new GlideRequestOptions().b(options));
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> i(Class<ResourceType> resourceClass) {
        // The casts in j, k and loadImage hold only if those superclass methods build their
        // requests through this method.
        return new GlideRequest<ResourceType>(a, this, resourceClass, b);
    }

    @Override
    public GlideRequest<Bitmap> j() {
        return (GlideRequest<Bitmap>) super.j();
    }

    @Override
    public GlideRequest<Drawable> k() {
        return (GlideRequest<Drawable>) super.k();
    }

    public GlideRequest<Drawable> loadImage(Object model) {
        return (GlideRequest<Drawable>) super.o(model);
    }
}
