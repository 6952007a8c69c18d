package com.obdedor.wordlypersonaldictionary;

import android.content.Context;

import java.io.InputStream;

/**
 * A Glide module that lets images be loaded from Firebase storage.
 */
public class MyGlideAppModule extends c.b.a.q.a_2 {

    /**
     * Only the registry is used here; the context and builder are ignored.
     */
    @Override
    public void a(Context context, c.b.a.e_2 builder, c.b.a.j registry) {
        registry.d(com.google.firebase.storage.m.class, InputStream.class,
                new c.c.a.b.a.a_2.a_3());
    }

}
