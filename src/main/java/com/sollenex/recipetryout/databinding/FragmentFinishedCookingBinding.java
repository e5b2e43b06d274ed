/*
 * Binds the fragment_finished_cooking layout, rooted at a ScrollView, to eight typed fields
 * covering buttons, text inputs, an image, a container, a rating bar and labels. bind checks the
 * ids in field order. It calls the private constructor only after all eight are found; the first
 * absent id ends instead in a NullPointerException naming it. Both inflate overloads route through
 * bind, so this check runs for every instance.
 */
package com.sollenex.recipetryout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollenex.recipetryout.R;

public final class FragmentFinishedCookingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ScrollView so callers get the concrete
   * root without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etRecipeNote;

  @NonNull
  public final EditText etRecipeTitle;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final RelativeLayout llCamera;

  @NonNull
  public final RatingBar rbRecipeRating;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvRecipeRating;

  /**
   * Private, so bind is the only way to build an instance, and its checks ensure every argument
   * passed here is non-null.
   */
  private FragmentFinishedCookingBinding(@NonNull ScrollView rootView, @NonNull Button btnSave,
      @NonNull EditText etRecipeNote, @NonNull EditText etRecipeTitle, @NonNull ImageView ivPicture,
      @NonNull RelativeLayout llCamera, @NonNull RatingBar rbRecipeRating,
      @NonNull TextView textView, @NonNull TextView tvRecipeRating) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etRecipeNote = etRecipeNote;
    this.etRecipeTitle = etRecipeTitle;
    this.ivPicture = ivPicture;
    this.llCamera = llCamera;
    this.rbRecipeRating = rbRecipeRating;
    this.textView = textView;
    this.tvRecipeRating = tvRecipeRating;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishedCookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishedCookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the returned view is this layout's ScrollView root, not
    // the parent. The parent, when given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_finished_cooking, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishedCookingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etRecipeNote;
      EditText etRecipeNote = rootView.findViewById(id);
      if (etRecipeNote == null) {
        break missingId;
      }

      id = R.id.etRecipeTitle;
      EditText etRecipeTitle = rootView.findViewById(id);
      if (etRecipeTitle == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.llCamera;
      // llCamera is looked up as a RelativeLayout, so the view with this id must be one or the
      // assignment fails with ClassCastException.
      RelativeLayout llCamera = rootView.findViewById(id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.rbRecipeRating;
      RatingBar rbRecipeRating = rootView.findViewById(id);
      if (rbRecipeRating == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvRecipeRating;
      TextView tvRecipeRating = rootView.findViewById(id);
      if (tvRecipeRating == null) {
        break missingId;
      }

      // Every lookup above succeeded. The root must itself be a ScrollView for this cast to pass.
      return new FragmentFinishedCookingBinding((ScrollView) rootView, btnSave, etRecipeNote,
          etRecipeTitle, ivPicture, llCamera, rbRecipeRating, textView, tvRecipeRating);
    }
    // If, for example, the first six views exist but textView does not, id was last set to
    // R.id.textView and that name is reported; tvRecipeRating is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
