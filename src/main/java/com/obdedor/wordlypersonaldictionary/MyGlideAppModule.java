package com.obdedor.wordlypersonaldictionary;

import android.content.Context;

import java.io.InputStream;

/**
 * A Glide module that lets images be loaded from Firebase storage.
 */
public class MyGlideAppModule extends com.bumptech.glide.module.AppGlideModule {

    /**
     * Only the registry is used here; the context and builder are ignored.
     */
    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide builder, com.bumptech.glide.Registry registry) {
        registry.append(com.google.firebase.storage.StorageReference.class, InputStream.class,
                new com.firebase.ui.storage.images.FirebaseImageLoader.Factory());
    }

}
