package com.sollenex.recipetryout.ui;

/**
 * A Dagger component implements this to inject RecipeActivity's members.
 */
public interface RecipeActivity_GeneratedInjector {
  void injectRecipeActivity(RecipeActivity recipeActivity);
}
