/*
 * Inflates the dialog_yi layout and binds a MaterialButton and a TextView under a LinearLayout
 * root. Both inflate overloads end in bind. bind builds the binding only after finding both views,
 * and otherwise throws a NullPointerException naming the missing id.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvatec.speechtotext.R;

public final class DialogYiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton viewConfirm;

  @NonNull
  public final TextView viewPolicy;

  @NonNull
  public static DialogYiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent LayoutParams and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards only when attachToParent is true. In
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_yi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogYiBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton viewConfirm,
      @NonNull TextView viewPolicy) {
    this.rootView = rootView;
    this.viewConfirm = viewConfirm;
    this.viewPolicy = viewPolicy;
  }

  @NonNull
  public static DialogYiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.viewConfirm;
      // The declared type is the cast target. The view with id viewConfirm in this layout must be
      // a MaterialButton, not the TextView that the same id denotes in DialogTimeBinding.
      MaterialButton viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.viewPolicy;
      TextView viewPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewPolicy == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed. The root must be a LinearLayout.
      return new DialogYiBinding((LinearLayout) rootView, viewConfirm, viewPolicy);
    }
    // For example, if viewPolicy is missing, the message ends in
    // com.solvatec.speechtotext:id/viewPolicy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
