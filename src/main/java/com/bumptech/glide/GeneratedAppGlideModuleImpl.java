/*
 * Hands Glide's startup over to the app's own module. Each configuration hook forwards to one
 * MyGlideAppModule instance, no module class is excluded, and request managers come from
 * GeneratedRequestManagerFactory, so every manager Glide creates is a GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obdedor.wordlypersonaldictionary.MyGlideAppModule;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand as Glide's annotation processor writes it for the app's AppGlideModule: Glide
 * looks this class up by name, runs MyGlideAppModule through it and builds its request managers
 * with GeneratedRequestManagerFactory, so Glide.with() returns GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyGlideAppModule appGlideModule;

  /**
   * Glide passes a Context, but the wrapped module is built without it.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new MyGlideAppModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no module class is left out of Glide's setup.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // Returns a new factory on each call; the factory keeps no state.
    return new GeneratedRequestManagerFactory();
  }
}
