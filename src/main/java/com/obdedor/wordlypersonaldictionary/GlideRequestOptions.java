/*
 * Subclass of Glide's RequestOptions whose overrides return GlideRequestOptions, so chained option
 * calls keep this type. Each override delegates to the superclass and casts the result, which
 * holds as long as the superclass returns this instance or a clone of it. lock instead returns
 * this directly. GlideRequests converts any plain RequestOptions into one of these before storing
 * it.
 */
package com.obdedor.wordlypersonaldictionary;

import android.graphics.Bitmap;

/**
 * Being final, every instance is exactly this class, so a clone of one also casts back to it.
 */
public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    @Override
    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public final GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public final GlideRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public final <T> GlideRequestOptions set(com.bumptech.glide.load.Option<T> option, T value) {
        // The type parameter ties the value to the option's type, so a mismatched value is
        // rejected at compile time.
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public final GlideRequestOptions signature(com.bumptech.glide.load.Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public final GlideRequestOptions sizeMultiplier(float multiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public final GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public final GlideRequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public final GlideRequestOptions useAnimationPool(boolean enabled) {
        return (GlideRequestOptions) super.useAnimationPool(enabled);
    }

    @Override
    public final GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // GlideRequests.setRequestOptions calls this on a fresh instance to carry a plain
        // RequestOptions over into this class.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public final GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public final GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final GlideRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final GlideRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    public final GlideRequestOptions lock() {
        // Returns this whatever super.lock() returns, so this call cannot fail on a cast.
        super.lock();
        return this;
    }

    @Override
    public final GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final GlideRequestOptions clone() {
        // The cast holds because cloning an instance of this final class yields the same class.
        return (GlideRequestOptions) super.clone();
    }
}
