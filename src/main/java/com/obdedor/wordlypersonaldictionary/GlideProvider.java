/*
 * Returns Glide's request manager for a context, cast to the typed GlideRequests subclass.
 */
package com.obdedor.wordlypersonaldictionary;

import android.content.Context;

public final class GlideProvider {

    public static GlideRequests getRequests(Context context) {
        return (GlideRequests) com.bumptech.glide.Glide.with(context);
    }
}
