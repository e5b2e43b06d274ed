/*
 * Wraps the fragment_empty_recipe_list layout, a ConstraintLayout with a button, an image and two
 * text views, in an object with one public final field per view. inflate builds the view tree and
 * passes it to bind. bind resolves the four children in declaration order and throws on the first
 * absent one, so a returned binding never holds a null field.
 */
package com.sollenex.recipetryout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sollenex.recipetryout.R;

public final class FragmentEmptyRecipeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCta;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentEmptyRecipeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCta, @NonNull ImageView ivPicture, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCta = btnCta;
    this.ivPicture = ivPicture;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyRecipeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_empty_recipe_list, parent, false);
    if (attachToParent) {
      // Attaching after inflation, rather than inside the inflater call, keeps the inflater
      // returning this layout's root instead of the parent. bind needs that root as its rootView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyRecipeListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btnCta;
      // findViewById searches rootView and all its descendants, so the button may sit at any depth
      // under the root.
      Button btnCta = rootView.findViewById(id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root is cast to ConstraintLayout, which
      // fails if the layout's root is of another type.
      return new FragmentEmptyRecipeListBinding((ConstraintLayout) rootView, btnCta, ivPicture,
          tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full name from getResourceName, in package:type/entry form, for
    // example one ending in id/tvTitle when only the title view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
