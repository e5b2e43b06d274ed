package com.sollenex.recipetryout.ui.fragment;

/**
 * A Dagger component implements this to inject ProcessedRecipeFragment's members.
 */
public interface ProcessedRecipeFragment_GeneratedInjector {
  void injectProcessedRecipeFragment(ProcessedRecipeFragment processedRecipeFragment);
}
