/*
 * Registers InstructionsViewModel with Hilt under its fully qualified class name. BindsModule,
 * installed in ViewModelComponent, puts the instance into the view-model map under that key.
 * KeyModule, installed in ActivityRetainedComponent, adds the same name to the key set.
 */
package com.sollenex.recipetryout.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InstructionsViewModel_HiltModules {
  private InstructionsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.sollenex.recipetryout.viewmodel.InstructionsViewModel")
    public abstract ViewModel binds(InstructionsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds character for character, or the key set and
      // the map disagree.
      return "com.sollenex.recipetryout.viewmodel.InstructionsViewModel";
    }
  }
}
