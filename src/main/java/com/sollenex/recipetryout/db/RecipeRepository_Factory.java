/*
 * Builds RecipeRepository objects for Dagger: get() takes a FirebaseDao from the held provider and
 * passes it to newInstance, which calls the constructor.
 */
package com.sollenex.recipetryout.db;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipeRepository_Factory implements Factory<RecipeRepository> {
  private final Provider<FirebaseDao> firebaseDaoProvider;

  public RecipeRepository_Factory(Provider<FirebaseDao> firebaseDaoProvider) {
    this.firebaseDaoProvider = firebaseDaoProvider;
  }

  @Override
  public RecipeRepository get() {
    // The provider is asked again on every call, so whether repositories share one dao depends on
    // how that provider is scoped.
    return newInstance(firebaseDaoProvider.get());
  }

  public static RecipeRepository_Factory create(Provider<FirebaseDao> firebaseDaoProvider) {
    return new RecipeRepository_Factory(firebaseDaoProvider);
  }

  public static RecipeRepository newInstance(FirebaseDao firebaseDao) {
    return new RecipeRepository(firebaseDao);
  }
}
