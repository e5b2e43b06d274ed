/*
 * Gives typed access to the ad banner, fragment container and toolbar of the activity_recipe_main
 * layout, whose root is a ConstraintLayout. Both inflate overloads end in bind. bind looks up each
 * child by id and calls the private constructor only after all three lookups succeed, so an
 * instance always holds three non-null views.
 */
package com.sollenex.recipetryout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.sollenex.recipetryout.R;
import com.google.android.gms.ads.AdView;

public final class ActivityRecipeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FragmentContainerView fcRecipes;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRecipeMainBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull FragmentContainerView fcRecipes, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.fcRecipes = fcRecipes;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and comes back detached
    // from any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout parameters.
    // Attaching is the separate addView step, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recipe_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.fcRecipes;
      FragmentContainerView fcRecipes = rootView.findViewById(id);
      if (fcRecipes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityRecipeMainBinding((ConstraintLayout) rootView, adView, fcRecipes,
          toolbar);
    }
    // id still holds the lookup that failed. For example, if adView and fcRecipes are found but
    // the toolbar is absent, the toolbar's resource name is the one resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
