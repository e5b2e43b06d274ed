package com.sollenex.recipetryout.ui.fragment;

/**
 * A Dagger component implements this to inject FinishedCookingFragment's members.
 */
public interface FinishedCookingFragment_GeneratedInjector {
  void injectFinishedCookingFragment(FinishedCookingFragment finishedCookingFragment);
}
