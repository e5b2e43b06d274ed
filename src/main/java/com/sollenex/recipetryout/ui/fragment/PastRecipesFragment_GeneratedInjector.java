package com.sollenex.recipetryout.ui.fragment;

/**
 * A Dagger component implements this to inject PastRecipesFragment's members.
 */
public interface PastRecipesFragment_GeneratedInjector {
  void injectPastRecipesFragment(PastRecipesFragment pastRecipesFragment);
}
