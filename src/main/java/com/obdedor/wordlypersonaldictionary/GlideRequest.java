package com.obdedor.wordlypersonaldictionary;

import android.content.Context;

/**
 * The overrides narrow return types so chained calls stay on GlideRequest.
 */
public class GlideRequest<TranscodeType> extends c.b.a.k<TranscodeType> implements Cloneable {

    GlideRequest(c.b.a.e_2 glide, c.b.a.l requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequest<TranscodeType> p(Object object) {
        // The result of super is dropped and this is returned, so the chain keeps this same
        // request object.
        super.p(object);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> b(c.b.a.s.e_2 options) {
        super.b(options);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
