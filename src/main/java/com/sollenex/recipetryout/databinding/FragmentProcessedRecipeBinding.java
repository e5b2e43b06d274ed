/*
 * Binds fragment_processed_recipe, whose ScrollView root contains a button and a LinearLayout.
 * bind finds the button first, then the layout, and builds the binding only when both exist.
 */
package com.sollenex.recipetryout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollenex.recipetryout.R;

public final class FragmentProcessedRecipeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnFinishCooking;

  @NonNull
  public final LinearLayout llRecipe;

  private FragmentProcessedRecipeBinding(@NonNull ScrollView rootView,
      @NonNull Button btnFinishCooking, @NonNull LinearLayout llRecipe) {
    this.rootView = rootView;
    this.btnFinishCooking = btnFinishCooking;
    this.llRecipe = llRecipe;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessedRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessedRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root even when a parent is given.
    // The parent then only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_processed_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root, attached or not, goes to bind, so both inflate paths apply identical checks.
    return bind(root);
  }

  @NonNull
  public static FragmentProcessedRecipeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btnFinishCooking;
      Button btnFinishCooking = rootView.findViewById(id);
      if (btnFinishCooking == null) {
        break missingId;
      }

      id = R.id.llRecipe;
      // Checked only after the button lookup succeeded; id now names this layout for any report
      // below.
      LinearLayout llRecipe = rootView.findViewById(id);
      if (llRecipe == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView.
      return new FragmentProcessedRecipeBinding((ScrollView) rootView, btnFinishCooking, llRecipe);
    }
    // For example, if llRecipe is absent, the message names the llRecipe id, since id was last set
    // to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
