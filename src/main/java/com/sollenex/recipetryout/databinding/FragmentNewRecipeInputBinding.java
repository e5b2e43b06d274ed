/*
 * Holds the views of the fragment_new_recipe_input layout, a ScrollView with two buttons, two text
 * inputs and their two labels. inflate creates the tree with the inflater. bind then pulls out
 * each child by id in declaration order. A layout lacking any of the six ids therefore fails when
 * bound, not later when a field is first used.
 */
package com.sollenex.recipetryout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollenex.recipetryout.R;

public final class FragmentNewRecipeInputBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnProcess;

  @NonNull
  public final EditText etDirections;

  @NonNull
  public final EditText etIngredients;

  @NonNull
  public final TextView tvDirections;

  @NonNull
  public final TextView tvIngredients;

  /**
   * Only bind calls this, after confirming that all six views are present.
   */
  private FragmentNewRecipeInputBinding(@NonNull ScrollView rootView, @NonNull Button btnClear,
      @NonNull Button btnProcess, @NonNull EditText etDirections, @NonNull EditText etIngredients,
      @NonNull TextView tvDirections, @NonNull TextView tvIngredients) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnProcess = btnProcess;
    this.etDirections = etDirections;
    this.etIngredients = etIngredients;
    this.tvDirections = tvDirections;
    this.tvIngredients = tvIngredients;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewRecipeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewRecipeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout parameters here. Adding the view happens in the next
    // step, so that bind always receives the ScrollView root.
    View root = inflater.inflate(R.layout.fragment_new_recipe_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewRecipeInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btnClear;
      // findViewById covers rootView and its whole subtree, so nesting depth inside the scroll
      // view does not matter.
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnProcess;
      Button btnProcess = rootView.findViewById(id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.etDirections;
      EditText etDirections = rootView.findViewById(id);
      if (etDirections == null) {
        break missingId;
      }

      id = R.id.etIngredients;
      EditText etIngredients = rootView.findViewById(id);
      if (etIngredients == null) {
        break missingId;
      }

      id = R.id.tvDirections;
      TextView tvDirections = rootView.findViewById(id);
      if (tvDirections == null) {
        break missingId;
      }

      id = R.id.tvIngredients;
      TextView tvIngredients = rootView.findViewById(id);
      if (tvIngredients == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentNewRecipeInputBinding((ScrollView) rootView, btnClear, btnProcess,
          etDirections, etIngredients, tvDirections, tvIngredients);
    }
    // If btnClear and btnProcess exist but etDirections does not, id is left at R.id.etDirections
    // and that name goes into the message; the remaining three ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
