package com.sollenex.recipetryout.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstructionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InstructionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance, which the holder class creates the first time create() runs.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails at once if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(InstructionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InstructionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InstructionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
