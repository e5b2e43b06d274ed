/*
 * Binds item_past_recipe, a ConstraintLayout holding two nested ConstraintLayouts, an image, a
 * LinearLayout, a rating bar and two text views. inflate hands the tree to bind, which looks up
 * seven ids in order. The binding is built only when every id resolves; otherwise the first absent
 * id stops the search and is named in a NullPointerException. The nested ConstraintLayouts are
 * found by id, while the root comes in as the argument and is cast.
 */
package com.sollenex.recipetryout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sollenex.recipetryout.R;

public final class ItemPastRecipeBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout, distinct from the two nested ones, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clRecipeInfo;

  @NonNull
  public final ImageView ivRecipeImage;

  @NonNull
  public final LinearLayout llInstructions;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind after all seven lookups succeed, so no field here can be
   * null.
   */
  private ItemPastRecipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFeedback, @NonNull ConstraintLayout clRecipeInfo,
      @NonNull ImageView ivRecipeImage, @NonNull LinearLayout llInstructions,
      @NonNull RatingBar rbRating, @NonNull TextView tvNote, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clFeedback = clFeedback;
    this.clRecipeInfo = clRecipeInfo;
    this.ivRecipeImage = ivRecipeImage;
    this.llInstructions = llInstructions;
    this.rbRating = rbRating;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent shapes the root's layout parameters but does not receive it. Callers that add
    // the view themselves pass false for attachToParent.
    View root = inflater.inflate(R.layout.item_past_recipe, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastRecipeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.clFeedback;
      // findViewById also matches rootView itself, so a root carrying this id would be returned
      // here instead of a child.
      ConstraintLayout clFeedback = rootView.findViewById(id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.clRecipeInfo;
      ConstraintLayout clRecipeInfo = rootView.findViewById(id);
      if (clRecipeInfo == null) {
        break missingId;
      }

      id = R.id.ivRecipeImage;
      ImageView ivRecipeImage = rootView.findViewById(id);
      if (ivRecipeImage == null) {
        break missingId;
      }

      id = R.id.llInstructions;
      LinearLayout llInstructions = rootView.findViewById(id);
      if (llInstructions == null) {
        break missingId;
      }

      id = R.id.rbRating;
      RatingBar rbRating = rootView.findViewById(id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast fails with ClassCastException.
      return new ItemPastRecipeBinding((ConstraintLayout) rootView, clFeedback, clRecipeInfo,
          ivRecipeImage, llInstructions, rbRating, tvNote, tvTitle);
    }
    // If, for example, the first five views exist but tvNote is absent, id was last set to
    // R.id.tvNote, so that name is reported and tvTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
