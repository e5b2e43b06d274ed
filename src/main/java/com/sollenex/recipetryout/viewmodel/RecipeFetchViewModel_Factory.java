/*
 * Builds RecipeFetchViewModel instances for Dagger, taking a RecipeRepository from the held
 * provider each time get() runs. create wraps a provider in a new factory, and newInstance is the
 * plain constructor path that get() also goes through.
 */
package com.sollenex.recipetryout.viewmodel;

import com.sollenex.recipetryout.db.RecipeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipeFetchViewModel_Factory implements Factory<RecipeFetchViewModel> {
  private final Provider<RecipeRepository> recipeRepositoryProvider;

  public RecipeFetchViewModel_Factory(Provider<RecipeRepository> recipeRepositoryProvider) {
    this.recipeRepositoryProvider = recipeRepositoryProvider;
  }

  @Override
  public RecipeFetchViewModel get() {
    // Nothing is cached here, so every call yields a separate view model.
    return newInstance(recipeRepositoryProvider.get());
  }

  public static RecipeFetchViewModel_Factory create(
      Provider<RecipeRepository> recipeRepositoryProvider) {
    return new RecipeFetchViewModel_Factory(recipeRepositoryProvider);
  }

  public static RecipeFetchViewModel newInstance(RecipeRepository repository) {
    return new RecipeFetchViewModel(repository);
  }
}
