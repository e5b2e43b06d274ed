/*
 * Builds RecipeSaveViewModel instances for Dagger, taking a RecipeRepository from the held
 * provider each time get() runs. create wraps a provider in a new factory, and newInstance is the
 * plain constructor path that get() also goes through.
 */
package com.sollenex.recipetryout.viewmodel;

import com.sollenex.recipetryout.db.RecipeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipeSaveViewModel_Factory implements Factory<RecipeSaveViewModel> {
  private final Provider<RecipeRepository> recipeRepositoryProvider;

  public RecipeSaveViewModel_Factory(Provider<RecipeRepository> recipeRepositoryProvider) {
    this.recipeRepositoryProvider = recipeRepositoryProvider;
  }

  @Override
  public RecipeSaveViewModel get() {
    // Nothing is cached here, so every call yields a separate view model.
    return newInstance(recipeRepositoryProvider.get());
  }

  public static RecipeSaveViewModel_Factory create(
      Provider<RecipeRepository> recipeRepositoryProvider) {
    return new RecipeSaveViewModel_Factory(recipeRepositoryProvider);
  }

  public static RecipeSaveViewModel newInstance(RecipeRepository recipeRepository) {
    return new RecipeSaveViewModel(recipeRepository);
  }
}
