package com.obdedor.wordlypersonaldictionary;

import android.graphics.Bitmap;

/**
 * Each override calls the superclass and casts the result, so chained calls keep the
 * GlideRequestOptions type. The casts hold only while the superclass returns this object or a copy
 * of the same runtime class. GlideRequests.r wraps other option types so its options are always
 * this class.
 */
public final class GlideRequestOptions extends c.b.a.s.e_2 implements Cloneable {

    @Override
    public final GlideRequestOptions Z() {
        return (GlideRequestOptions) super.Z();
    }

    @Override
    public final GlideRequestOptions a0() {
        return (GlideRequestOptions) super.a0();
    }

    @Override
    public final GlideRequestOptions d0(int width, int height) {
        return (GlideRequestOptions) super.d0(width, height);
    }

    @Override
    public final GlideRequestOptions f0(c.b.a.i priority) {
        return (GlideRequestOptions) super.f0(priority);
    }

    @Override
    public final <T> GlideRequestOptions i0(com.bumptech.glide.load.h<T> option, T value) {
        return (GlideRequestOptions) super.i0(option, value);
    }

    @Override
    public final GlideRequestOptions j0(com.bumptech.glide.load.g key) {
        return (GlideRequestOptions) super.j0(key);
    }

    @Override
    public final GlideRequestOptions l0(float multiplier) {
        return (GlideRequestOptions) super.l0(multiplier);
    }

    @Override
    public final GlideRequestOptions m0(boolean skip) {
        return (GlideRequestOptions) super.m0(skip);
    }

    @Override
    public final GlideRequestOptions n0(com.bumptech.glide.load.l<Bitmap> transformation) {
        return (GlideRequestOptions) super.n0(transformation);
    }

    @Override
    public final GlideRequestOptions r0(boolean enabled) {
        return (GlideRequestOptions) super.r0(enabled);
    }

    @Override
    public final GlideRequestOptions b(c.b.a.s.e_2 options) {
        return (GlideRequestOptions) super.b(options);
    }

    @Override
    public final GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public final GlideRequestOptions e(Class<?> resourceClass) {
        return (GlideRequestOptions) super.e(resourceClass);
    }

    @Override
    public final GlideRequestOptions g(com.bumptech.glide.load.n.i strategy) {
        return (GlideRequestOptions) super.g(strategy);
    }

    @Override
    public final GlideRequestOptions k(com.bumptech.glide.load.p.c.j strategy) {
        return (GlideRequestOptions) super.k(strategy);
    }

    @Override
    public final GlideRequestOptions X() {
        // Returns this whatever super.X() returns, so this call cannot fail on a cast.
        super.X();
        return this;
    }

    @Override
    public final GlideRequestOptions Y() {
        return (GlideRequestOptions) super.Y();
    }

    @Override
    public final GlideRequestOptions clone() {
        // The cast needs super.clone() to keep the runtime class.
        return (GlideRequestOptions) super.clone();
    }
}
