/*
 * Builds InstructionsViewModel instances for Dagger, taking a RecipeRepository from the held
 * provider each time get() runs. create wraps a provider in a new factory, and newInstance is the
 * plain constructor path that get() also goes through.
 */
package com.sollenex.recipetryout.viewmodel;

import com.sollenex.recipetryout.db.RecipeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstructionsViewModel_Factory implements Factory<InstructionsViewModel> {
  private final Provider<RecipeRepository> recipeRepositoryProvider;

  public InstructionsViewModel_Factory(Provider<RecipeRepository> recipeRepositoryProvider) {
    this.recipeRepositoryProvider = recipeRepositoryProvider;
  }

  @Override
  public InstructionsViewModel get() {
    // Nothing is cached here, so every call yields a separate view model.
    return newInstance(recipeRepositoryProvider.get());
  }

  public static InstructionsViewModel_Factory create(
      Provider<RecipeRepository> recipeRepositoryProvider) {
    return new InstructionsViewModel_Factory(recipeRepositoryProvider);
  }

  public static InstructionsViewModel newInstance(RecipeRepository recipeRepository) {
    return new InstructionsViewModel(recipeRepository);
  }
}
