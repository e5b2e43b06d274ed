/*
 * Binds fragment_past_recipes, a ConstraintLayout containing a floating add button and a
 * RecyclerView, for typed access. bind requires both children, looking up the button first, before
 * it builds the object through the private constructor.
 */
package com.sollenex.recipetryout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sollenex.recipetryout.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentPastRecipesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddRecipe;

  @NonNull
  public final RecyclerView rvPastRecipes;

  private FragmentPastRecipesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAddRecipe, @NonNull RecyclerView rvPastRecipes) {
    this.rootView = rootView;
    this.fabAddRecipe = fabAddRecipe;
    this.rvPastRecipes = rvPastRecipes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout's own root, which bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_past_recipes, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastRecipesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.fabAddRecipe;
      FloatingActionButton fabAddRecipe = rootView.findViewById(id);
      if (fabAddRecipe == null) {
        break missingId;
      }

      id = R.id.rvPastRecipes;
      // Reached only if the button was found. If both views are absent, only the button's id is
      // reported.
      RecyclerView rvPastRecipes = rootView.findViewById(id);
      if (rvPastRecipes == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentPastRecipesBinding((ConstraintLayout) rootView, fabAddRecipe,
          rvPastRecipes);
    }
    // Converts the last id tried into its package-qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
