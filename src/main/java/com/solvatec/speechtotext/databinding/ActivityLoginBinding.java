/*
 * Exposes the activity_login layout as a back ImageView, an AppCompatCheckBox, two MaterialButtons
 * and a TextView under a CoordinatorLayout root. Inflating and binding are separate steps, so a
 * view inflated elsewhere can be passed straight to bind. bind looks up the five views in order,
 * stops at the first one missing and reports it by resource name. Only a complete set reaches the
 * private constructor, so every public field is non-null.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvatec.speechtotext.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each field is public and final, set once by the constructor, and holds the same View object
   * found in the tree, so changes made through a field show on that on-screen view.
   */
  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final AppCompatCheckBox viewCheck;

  @NonNull
  public final MaterialButton viewLogin;

  @NonNull
  public final MaterialButton viewLoginQQ;

  @NonNull
  public final TextView viewPolicy;

  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView viewBack,
      @NonNull AppCompatCheckBox viewCheck, @NonNull MaterialButton viewLogin,
      @NonNull MaterialButton viewLoginQQ, @NonNull TextView viewPolicy) {
    this.rootView = rootView;
    this.viewBack = viewBack;
    this.viewCheck = viewCheck;
    this.viewLogin = viewLogin;
    this.viewLoginQQ = viewLoginQQ;
    this.viewPolicy = viewPolicy;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching is a separate step after inflating with false, so bind always gets the layout
    // root; a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Example: if viewCheck is missing, viewBack is found, id is set to R.id.viewCheck, the null
    // check breaks out, and the last three lookups are skipped.
    missingId: {
      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      AppCompatCheckBox viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.viewLogin;
      MaterialButton viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      id = R.id.viewLoginQQ;
      MaterialButton viewLoginQQ = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginQQ == null) {
        break missingId;
      }

      id = R.id.viewPolicy;
      TextView viewPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewPolicy == null) {
        break missingId;
      }

      return new ActivityLoginBinding((CoordinatorLayout) rootView, viewBack, viewCheck, viewLogin,
          viewLoginQQ, viewPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
